/*
 * Gson model for one class diary record. Every field is a String, including student counts, period
 * bounds and coordinates, so callers must parse any value they compute with.
 */
package in.nic.bhopal.koushalam2.model;

import com.google.gson.annotations.SerializedName;

public class ClassEntry {
    @SerializedName("DiaryDetail_ID")
    public String diaryDetailId;
    @SerializedName("Diary_ID")
    public String diaryId;
    /**
     * Absent and present counts arrive as text, for example "3" and "27". Adding them needs
     * Integer.parseInt first, which throws NumberFormatException on empty or non-numeric text.
     */
    @SerializedName("Absent")
    public String absentStu;
    @SerializedName("Present")
    public String presentStu;
    @SerializedName("Update_date")
    public String updateDate;
    @SerializedName("Upload_date")
    public String uploadDate;
    @SerializedName("Subject_ID")
    public String subjectId;
    @SerializedName("Topic_Description")
    public String topicDescription;
    @SerializedName("Trade_ID")
    public String tradeId;
    @SerializedName("Trade_Name")
    public String tradeName;
    @SerializedName("Trade_Type_ID")
    public String tradeTypeId;
    @SerializedName("Period_To")
    public String periodTo;
    @SerializedName("Period_From")
    public String periodFrom;
    @SerializedName("Unit_ID")
    public String unitId;
    @SerializedName("Activity_Name")
    public String activityName;
    @SerializedName("Activity_type_id")
    public String activityTypeId;
    @SerializedName("IP_Address")
    public String ipAddress;
    @SerializedName("IMEI_NO")
    public String imei;
    @SerializedName("Long")
    public String lon;
    @SerializedName("Lat")
    public String lat;
    /**
     * Unlike the other keys this one is camel case. The annotation string must match the JSON key
     * exactly.
     */
    @SerializedName("courseYearId")
    public String courseYearId;


}
