/*
 * A Gson model for a district with an int id and a name. The alternate names let either field be
 * read from several key spellings in the server JSON.
 */
package in.nic.bhopal.koushalam2.model;

import com.google.gson.annotations.SerializedName;

/**
 * A district from the server's "Rows" list, stored in Msr_districts. The spinner shows its name.
 */
public class District {

    @SerializedName(value = "id", alternate = {"ID", "Id", "District_ID"})
    private int id;
    @SerializedName(value = "name", alternate = {"Name", "District_Name"})
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
