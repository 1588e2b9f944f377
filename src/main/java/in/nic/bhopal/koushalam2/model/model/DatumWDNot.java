/*
 * Maps one civil-work record of a second reply shape from JSON through Gson, binding each field to
 * the exact key in its @SerializedName. The record covers approval date, district, institute,
 * coordinates, project cost, work code and id, description, photo, status and type. Accessors read
 * or write single fields, except that two getter/setter pairs share one field.
 */
package in.nic.bhopal.koushalam2.model.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatumWDNot{

  @Expose
  @SerializedName("ApprovalDate")
  private String approvalDate;
  @Expose
  @SerializedName("District_ID")
  private Integer districtID;
  @Expose
  @SerializedName("DistrictName")
  private String districtName;
  @Expose
  @SerializedName("Institute_ID")
  private Integer instituteID;
  @Expose
  @SerializedName("Institute_Name")
  private String instituteName;
  /**
   * Latitude and Longitude stay as Strings; nothing here parses or range-checks them.
   */
  @Expose
  @SerializedName("Latitude")
  private String latitude;
  @Expose
  @SerializedName("Longitude")
  private String longitude;
  @Expose
  @SerializedName("Numero")
  private Integer numero;
  /**
   * ProjectCost is an Integer, so a JSON value with a fractional part, such as 1500.5, makes Gson
   * throw during parsing rather than round.
   */
  @Expose
  @SerializedName("ProjectCost")
  private Integer projectCost;
  @Expose
  @SerializedName("Work_Code")
  private Integer workCode;
  @Expose
  @SerializedName("Work_Description")
  private String workDescription;
  @Expose
  @SerializedName("WorkID")
  private Integer workID;
  /**
   * WorkPhoto is kept as the string received, and nothing here decodes or loads it.
   */
  @Expose
  @SerializedName("WorkPhoto")
  private String workPhoto;
  @Expose
  @SerializedName("WorkStatus")
  private String workStatus;
  @Expose
  @SerializedName("WorkType")
  private String workType;
  /**
   * Unlike the Integer ids here, this status id is a String, so Gson reads a numeric JSON value as
   * its text (3 becomes "3"). Comparing it with an int needs parsing.
   */
  @Expose
  @SerializedName("WorkstatusID")
  private String workstatusID;

  public String getApprovalDate() {
    return this.approvalDate;
  }

  public Integer getDistrictID() {
    return this.districtID;
  }

  /**
   * getDistrictId and getDistrictID return the same field, and setDistrictId writes it too, so
   * each naming sees the other's writes. For example, setDistrictId(5) followed by getDistrictID()
   * gives 5.
   */
  public Integer getDistrictId() {
    return this.districtID;
  }

  public String getDistrictName() {
    return this.districtName;
  }

  public Integer getInstituteID() {
    return this.instituteID;
  }

  public String getInstituteName() {
    return this.instituteName;
  }

  public String getLatitude() {
    return this.latitude;
  }

  public String getLongitude() {
    return this.longitude;
  }

  public Integer getNumero() {
    return this.numero;
  }

  public Integer getProjectCost() {
    return this.projectCost;
  }

  public Integer getWorkCode() {
    return this.workCode;
  }

  public String getWorkDescription() {
    return this.workDescription;
  }

  public Integer getWorkID() {
    return this.workID;
  }

  public String getWorkPhoto() {
    return this.workPhoto;
  }

  public String getWorkStatus() {
    return this.workStatus;
  }

  public String getWorkType() {
    return this.workType;
  }

  public String getWorkstatusID() {
    return this.workstatusID;
  }

  public void setApprovalDate(String str) {
    this.approvalDate = str;
  }

  public void setDistrictID(Integer num) {
    this.districtID = num;
  }

  public void setDistrictId(Integer num) {
    this.districtID = num;
  }

  public void setDistrictName(String str) {
    this.districtName = str;
  }

  public void setInstituteID(Integer num) {
    this.instituteID = num;
  }

  public void setInstituteName(String str) {
    this.instituteName = str;
  }

  public void setLatitude(String str) {
    this.latitude = str;
  }

  public void setLongitude(String str) {
    this.longitude = str;
  }

  public void setNumero(Integer num) {
    this.numero = num;
  }

  public void setProjectCost(Integer num) {
    this.projectCost = num;
  }

  public void setWorkCode(Integer num) {
    this.workCode = num;
  }

  public void setWorkDescription(String str) {
    this.workDescription = str;
  }

  public void setWorkID(Integer num) {
    this.workID = num;
  }

  public void setWorkPhoto(String str) {
    this.workPhoto = str;
  }

  public void setWorkStatus(String str) {
    this.workStatus = str;
  }

  public void setWorkType(String str) {
    this.workType = str;
  }

  public void setWorkstatusID(String str) {
    this.workstatusID = str;
  }
}
