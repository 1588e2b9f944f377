/*
 * Gson model for one latest-upload item. The annotations bind each field to a JSON key, and
 * @Expose keeps every field included when Gson is built to require it.
 */
package in.nic.bhopal.koushalam2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LatestUploadData {

    @SerializedName("Display_Name")
    @Expose
    private String displayName;
    /**
     * Boxed Integer rather than int, so a missing key leaves null instead of 0. Unboxing getId()
     * or getInstituteId() into an int then throws NullPointerException.
     */
    @SerializedName("ID")
    @Expose
    private Integer id;
    @SerializedName("Institute_Id")
    @Expose
    private Integer instituteId;
    @SerializedName("LatestType")
    @Expose
    private String latestType;
    @SerializedName("Update_Time")
    @Expose
    private String updateTime;

    public String getDisplayName() {
        return displayName;
    }

    public Integer getId() {
        return id;
    }

    public Integer getInstituteId() {
        return instituteId;
    }

    public String getLatestType() {
        return latestType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInstituteId(Integer instituteId) {
        this.instituteId = instituteId;
    }

    public void setLatestType(String latestType) {
        this.latestType = latestType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
