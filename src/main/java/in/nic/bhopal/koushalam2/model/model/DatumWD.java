/*
 * Maps one civil-work record from JSON through Gson, binding each field to the exact key in its
 * @SerializedName. The record covers district and institute, sanction and revised sanction order
 * numbers and dates, and the work's name, description, order date, status and expected completion.
 * Accessors only read or write one field each, with no parsing or cross-field checks.
 */
package in.nic.bhopal.koushalam2.model.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatumWD{

  /**
   * Every field is a String or an Integer wrapper, so a key absent from the JSON, or sent as null,
   * leaves its field null. Unboxing a null Integer into an int throws NullPointerException.
   */
  @Expose
  @SerializedName("District_Name")
  private String districtName;
  @Expose
  @SerializedName("Expected_Completion_Date")
  private String expectedCompletionDate;
  /**
   * The JSON key here is lowercase id, unlike the capitalised keys around it. Gson matches keys
   * case-sensitively, so a reply that sends ID leaves this field null.
   */
  @Expose
  @SerializedName("id")
  private Integer id;
  @Expose
  @SerializedName("Institute_ID")
  private Integer instituteID;
  @Expose
  @SerializedName("Institute_Name")
  private String instituteName;
  @Expose
  @SerializedName("Numero")
  private Integer numero;
  @Expose
  @SerializedName("Revised_Sanction_Order_NO")
  private String revisedSanctionOrderNO;
  /**
   * The amount is kept as a String and is not parsed here, so summing amounts needs a conversion
   * that can fail on non-numeric text.
   */
  @Expose
  @SerializedName("Sanction_Amount")
  private String sanctionAmount;
  /**
   * The sanction, work order and expected completion dates are all raw Strings, in whatever format
   * the reply uses.
   */
  @Expose
  @SerializedName("Sanction_Order_Date")
  private String sanctionOrderDate;
  @Expose
  @SerializedName("Sanction_Order_NO")
  private String sanctionOrderNO;
  @Expose
  @SerializedName("Work_Description")
  private String workDescription;
  @Expose
  @SerializedName("Work_Name")
  private String workName;
  @Expose
  @SerializedName("Work_Order_Date")
  private String workOrderDate;
  /**
   * Status arrives twice, as display text in workStatus and as a number in workStatusID, and
   * nothing here keeps the two in step.
   */
  @Expose
  @SerializedName("Work_Status")
  private String workStatus;
  @Expose
  @SerializedName("Work_Status_ID")
  private Integer workStatusID;
  @Expose
  @SerializedName("WorkType_ID")
  private Integer workTypeID;
  @Expose
  @SerializedName("Year_ID")
  private Integer yearID;

  public String getDistrictName() {
    return this.districtName;
  }

  public String getExpectedCompletionDate() {
    return this.expectedCompletionDate;
  }

  public Integer getId() {
    return this.id;
  }

  public Integer getInstituteID() {
    return this.instituteID;
  }

  public String getInstituteName() {
    return this.instituteName;
  }

  public Integer getNumero() {
    return this.numero;
  }

  public String getRevisedSanctionOrderNO() {
    return this.revisedSanctionOrderNO;
  }

  public String getSanctionAmount() {
    return this.sanctionAmount;
  }

  public String getSanctionOrderDate() {
    return this.sanctionOrderDate;
  }

  public String getSanctionOrderNO() {
    return this.sanctionOrderNO;
  }

  public String getWorkDescription() {
    return this.workDescription;
  }

  public String getWorkName() {
    return this.workName;
  }

  public String getWorkOrderDate() {
    return this.workOrderDate;
  }

  public String getWorkStatus() {
    return this.workStatus;
  }

  public Integer getWorkStatusID() {
    return this.workStatusID;
  }

  public Integer getWorkTypeID() {
    return this.workTypeID;
  }

  public Integer getYearID() {
    return this.yearID;
  }

  public void setDistrictName(String str) {
    this.districtName = str;
  }

  public void setExpectedCompletionDate(String str) {
    this.expectedCompletionDate = str;
  }

  public void setId(Integer num) {
    this.id = num;
  }

  public void setInstituteID(Integer num) {
    this.instituteID = num;
  }

  public void setInstituteName(String str) {
    this.instituteName = str;
  }

  public void setNumero(Integer num) {
    this.numero = num;
  }

  public void setRevisedSanctionOrderNO(String str) {
    this.revisedSanctionOrderNO = str;
  }

  public void setSanctionAmount(String str) {
    this.sanctionAmount = str;
  }

  public void setSanctionOrderDate(String str) {
    this.sanctionOrderDate = str;
  }

  public void setSanctionOrderNO(String str) {
    this.sanctionOrderNO = str;
  }

  public void setWorkDescription(String str) {
    this.workDescription = str;
  }

  public void setWorkName(String str) {
    this.workName = str;
  }

  public void setWorkOrderDate(String str) {
    this.workOrderDate = str;
  }

  public void setWorkStatus(String str) {
    this.workStatus = str;
  }

  public void setWorkStatusID(Integer num) {
    this.workStatusID = num;
  }

  public void setWorkTypeID(Integer num) {
    this.workTypeID = num;
  }

  public void setYearID(Integer num) {
    this.yearID = num;
  }
}
