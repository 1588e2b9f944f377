/*
 * Officer entry whose code and name come from JSON, plus an office id that is set only through its
 * setter.
 */
package in.nic.bhopal.koushalam2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainingOfficer {
    @SerializedName("Unique_EMP_Code")
    @Expose
    private String empCode;
    @SerializedName("Name")
    @Expose
    private String name;
    private int officeId;

    public String getEmpCode() {
        return empCode;
    }
    public String getName() {
        return name;
    }
    public int getOfficeId() {
        return officeId;
    }
    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setOfficeId(int officeId) {
        this.officeId = officeId;
    }

    @Override
    public String toString() {
        // Returns the name, or null if the name was never set.
        return name;
    }
}
