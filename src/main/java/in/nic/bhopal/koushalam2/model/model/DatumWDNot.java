package in.nic.bhopal.koushalam2.model.model;

import r5.a_2;
import r5.c_2;

/**
 * Two accessor pairs share districtID. getDistrictID and getDistrictId return the same value, and
 * whichever setter runs last wins.
 */
public class DatumWDNot{

  @a_2
  @c_2("ApprovalDate")
  private String approvalDate;
  @a_2
  @c_2("District_ID")
  private Integer districtID;
  @a_2
  @c_2("DistrictName")
  private String districtName;
  @a_2
  @c_2("Institute_ID")
  private Integer instituteID;
  @a_2
  @c_2("Institute_Name")
  private String instituteName;
  /**
   * Latitude and longitude are kept as text, not numbers.
   */
  @a_2
  @c_2("Latitude")
  private String latitude;
  @a_2
  @c_2("Longitude")
  private String longitude;
  @a_2
  @c_2("Numero")
  private Integer numero;
  /**
   * Because this is an Integer, it cannot hold values above 2147483647. It reads null until set.
   */
  @a_2
  @c_2("ProjectCost")
  private Integer projectCost;
  @a_2
  @c_2("Work_Code")
  private Integer workCode;
  @a_2
  @c_2("Work_Description")
  private String workDescription;
  @a_2
  @c_2("WorkID")
  private Integer workID;
  @a_2
  @c_2("WorkPhoto")
  private String workPhoto;
  @a_2
  @c_2("WorkStatus")
  private String workStatus;
  @a_2
  @c_2("WorkType")
  private String workType;
  /**
   * This is text here, with a lowercase "s" in the name, unlike the Integer workStatusID in
   * DatumWD.
   */
  @a_2
  @c_2("WorkstatusID")
  private String workstatusID;

  public String getApprovalDate() {
    return this.approvalDate;
  }

  public Integer getDistrictID() {
    return this.districtID;
  }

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

  /**
   * This writes the same field as setDistrictID. It is an alias, not a second value.
   */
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
