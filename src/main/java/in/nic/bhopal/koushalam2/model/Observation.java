/*
 * A read-only question row that Gson fills from JSON or that code builds through the constructor;
 * it has no setters, so its fields are set only when it is constructed or deserialized.
 */
package in.nic.bhopal.koushalam2.model;

import com.google.gson.annotations.SerializedName;

/**
 * An observation question of a module (parentId is the module id), stored in
 * msr_observation_questions.
 */
public class Observation {

    @SerializedName(value = "id", alternate = {"ID", "Id"})
    private int id;
    /**
     * Any of the keys parent_id, Parent_ID or ParentId fills this field.
     */
    @SerializedName(value = "parent_id", alternate = {"Parent_ID", "ParentId"})
    private int parentId;
    @SerializedName(value = "name", alternate = {"Name"})
    private String name;

    public Observation(int id, int parentId, String name) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }
}
