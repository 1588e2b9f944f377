package in.nic.bhopal.koushalam2.model;

import r5.c_2;

/**
 * Every field is a String, ids, counts and coordinates included, so a missing value stays null and
 * numbers must be parsed before use.
 */
public class ClassEntry {
    @c_2("DiaryDetail_ID")
    public String diaryDetailId;
    @c_2("Diary_ID")
    public String diaryId;
    @c_2("Absent")
    public String absentStu;
    @c_2("Present")
    public String presentStu;
    @c_2("Update_date")
    public String updateDate;
    @c_2("Upload_date")
    public String uploadDate;
    @c_2("Subject_ID")
    public String subjectId;
    @c_2("Topic_Description")
    public String topicDescription;
    @c_2("Trade_ID")
    public String tradeId;
    @c_2("Trade_Name")
    public String tradeName;
    @c_2("Trade_Type_ID")
    public String tradeTypeId;
    @c_2("Period_To")
    public String periodTo;
    @c_2("Period_From")
    public String periodFrom;
    @c_2("Unit_ID")
    public String unitId;
    @c_2("Activity_Name")
    public String activityName;
    @c_2("Activity_type_id")
    public String activityTypeId;
    @c_2("IP_Address")
    public String ipAddress;
    @c_2("IMEI_NO")
    public String imei;
    @c_2("Long")
    public String lon;
    @c_2("Lat")
    public String lat;
    @c_2("courseYearId")
    public String courseYearId;


}
