/*
 * Trade entry whose id and name come from JSON. The office id and the NCVT flag are set separately
 * through setters.
 */
package in.nic.bhopal.koushalam2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewTrade {
    @SerializedName("Trade_ID")
    @Expose
    private int id;
    @SerializedName("Trade_Name")
    @Expose
    private String name;
    private int officeId;
    private boolean isNCVT;

    public int getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public int getOfficeId() {
        return officeId;
    }
    public boolean isNCVT() {
        return isNCVT;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setNCVT(boolean NCVT) {
        isNCVT = NCVT;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setOfficeId(int officeId) {
        this.officeId = officeId;
    }

    @Override
    public String toString() {
        // Returns the name as the text form of the object, or null if the name was never set.
        return name;
    }
}
