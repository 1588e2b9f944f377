package in.nic.bhopal.koushalam2.model;

import r5.c_2;

/**
 * Id, count and coordinate fields are primitives, so a missing value reads as 0 or 0.0 rather than
 * null.
 */
public class CampaignEntry {
    @c_2("Activity_type_id")
    public int activityTypeId;
    @c_2("Persons")
    public int persons;
    @c_2("Remarks")
    public String remark;
    @c_2("Upload_date")
    public String uploadDate;
    @c_2("Activity")
    public String activity;
    @c_2("IMEI_NO")
    public String imei;
    @c_2("Place_Id")
    public int placeId;
    @c_2("Lat")
    public double lat;
    @c_2("Place")
    public String place;
    @c_2("Long")
    public double Lon;
    @c_2("Update_date")
    public String updateDate;
    @c_2("Status_ID")
    public String statusId;
    @c_2("CampaignDetails_ID")
    public int campaignID;
    @c_2("Diary_ID")
    public String diaryId;
    @c_2("Academic_Year_ID")
    public int academicYearId;

}
