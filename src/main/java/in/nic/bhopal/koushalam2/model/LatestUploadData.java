package in.nic.bhopal.koushalam2.model;

import r5.a_2;
import r5.c_2;

/**
 * The ids are boxed Integers, so they stay null when absent instead of reading as 0; unboxing a
 * null one throws NullPointerException.
 */
public class LatestUploadData {

    @c_2("Display_Name")
    @a_2
    private String displayName;
    @c_2("ID")
    @a_2
    private Integer id;
    @c_2("Institute_Id")
    @a_2
    private Integer instituteId;
    @c_2("LatestType")
    @a_2
    private String latestType;
    @c_2("Update_Time")
    @a_2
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
