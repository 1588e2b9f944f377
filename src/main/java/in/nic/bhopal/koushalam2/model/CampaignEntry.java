/*
 * Plain Gson model for one campaign record. Each public field is read from, or written to, the
 * JSON key in its annotation, so renaming a field is harmless but changing a key string breaks the
 * mapping.
 */
package in.nic.bhopal.koushalam2.model;

import com.google.gson.annotations.SerializedName;

public class CampaignEntry {
    @SerializedName("Activity_type_id")
    public int activityTypeId;
    @SerializedName("Persons")
    public int persons;
    @SerializedName("Remarks")
    public String remark;
    @SerializedName("Upload_date")
    public String uploadDate;
    @SerializedName("Activity")
    public String activity;
    @SerializedName("IMEI_NO")
    public String imei;
    @SerializedName("Place_Id")
    public int placeId;
    @SerializedName("Lat")
    public double lat;
    @SerializedName("Place")
    public String place;
    /**
     * The JSON key Long maps to the field Lon, and both lat and Lon stay 0.0 when their keys are
     * absent.
     */
    @SerializedName("Long")
    public double Lon;
    @SerializedName("Update_date")
    public String updateDate;
    /**
     * Status and diary ids are kept as text while the other ids are ints, so comparisons on them
     * must use equals, not ==.
     */
    @SerializedName("Status_ID")
    public String statusId;
    @SerializedName("CampaignDetails_ID")
    public int campaignID;
    @SerializedName("Diary_ID")
    public String diaryId;
    @SerializedName("Academic_Year_ID")
    public int academicYearId;

}
