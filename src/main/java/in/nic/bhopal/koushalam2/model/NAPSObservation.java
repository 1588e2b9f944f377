/*
 * A Gson model for an observation parameter with an int id and a name, both set in the constructor
 * and read through getters. Gson fills the fields from any of the listed key spellings, and name
 * can also come from Parameter_Name.
 */
package in.nic.bhopal.koushalam2.model;

import com.google.gson.annotations.SerializedName;

/**
 * A NAPS visit parameter from the server's "Rows" list, stored in NAPS_Observations. Its id is
 * sent back as Parameter_id when its checkbox is ticked.
 */
public class NAPSObservation {

    @SerializedName(value = "id", alternate = {"ID", "Id"})
    private int id;
    @SerializedName(value = "name", alternate = {"Name", "Parameter_Name"})
    private String name;

    public NAPSObservation(int id, String name) {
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
