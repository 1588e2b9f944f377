/*
 * A Gson model for a module: an int id and a name, set in the constructor and read through
 * getters. The serialized names accept several key spellings for each field.
 */
package in.nic.bhopal.koushalam2.model;

import com.google.gson.annotations.SerializedName;

/**
 * A module from the server's "Rows" list, stored in Msr_Module.
 */
public class Module {

    @SerializedName(value = "id", alternate = {"ID", "Id"})
    private int id;
    @SerializedName(value = "name", alternate = {"Name"})
    private String name;

    public Module(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
