/*
 * Holds the login-style JSON object in boxed types: Integer and Boolean in place of int and
 * boolean. Gson therefore leaves a field null when its key is absent or null, so "not sent" can be
 * told apart from 0 or false. Every field carries @SerializedName and @Expose, so it still binds
 * when Gson is built to exclude unexposed fields. The keys match LoginResponse and Rows, but
 * unlike those classes this one is not Serializable.
 */
package in.nic.bhopal.koushalam2.model.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RowsData {

    /**
     * Because the type is Integer, the value may be null. Assigning a getter result to an int
     * unboxes it and throws NullPointerException when the key was missing.
     */
    @SerializedName("AcademicYearID")
    @Expose
    private Integer academicYearID;
    @SerializedName("DepartmentId")
    @Expose
    private Integer departmentId;
    @SerializedName("DisplayName")
    @Expose
    private String displayName;
    @SerializedName("DistrictId")
    @Expose
    private Integer districtId;
    @SerializedName("EmployeeID")
    @Expose
    private Integer employeeID;
    @SerializedName("InstituteId")
    @Expose
    private Integer instituteId;
    /**
     * These flags are Boolean, not boolean, so a missing key gives null. Testing getIsApplicant()
     * directly in an if unboxes it and throws when the value is null.
     */
    @SerializedName("IsApplicant")
    @Expose
    private Boolean isApplicant;
    @SerializedName("IsAuthenticated")
    @Expose
    private Boolean isAuthenticated;
    @SerializedName("IsDistrictUser")
    @Expose
    private Boolean isDistrictUser;
    @SerializedName("IsInstitute")
    @Expose
    private Boolean isInstitute;
    @SerializedName("IsSanctioningAuthority")
    @Expose
    private Boolean isSanctioningAuthority;
    /**
     * Coordinates are strings, and a numeric JSON value is held as its text, so callers parse it
     * themselves.
     */
    @SerializedName("Lat")
    @Expose
    private String lat;
    /**
     * The field is _long because long is a keyword. The annotation maps it to the JSON key "Long".
     */
    @SerializedName("Long")
    @Expose
    private String _long;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("OfficeId")
    @Expose
    private Integer officeId;
    /**
     * The doubled "IdId" in this key must stay, because it is the exact key text that Gson looks
     * for.
     */
    @SerializedName("OfficeTypeIdId")
    @Expose
    private Integer officeTypeIdId;
    @SerializedName("Role")
    @Expose
    private String role;
    @SerializedName("SchemeId")
    @Expose
    private Integer schemeId;
    @SerializedName("StateId")
    @Expose
    private Integer stateId;
    @SerializedName("TehsilId")
    @Expose
    private Integer tehsilId;
    @SerializedName("UserId")
    @Expose
    private Integer userId;
    @SerializedName("UserName")
    @Expose
    private String userName;

    public Integer getAcademicYearID() {
        return academicYearID;
    }

    /**
     * Setters accept null and store it, which puts the field back in the "not sent" state.
     */
    public void setAcademicYearID(Integer academicYearID) {
        this.academicYearID = academicYearID;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Integer getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
    }

    public Integer getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(Integer employeeID) {
        this.employeeID = employeeID;
    }

    public Integer getInstituteId() {
        return instituteId;
    }

    public void setInstituteId(Integer instituteId) {
        this.instituteId = instituteId;
    }

    /**
     * Boolean getters here use the get prefix instead of is, so code moved over from LoginResponse
     * must change isIsApplicant() to getIsApplicant() and handle null.
     */
    public Boolean getIsApplicant() {
        return isApplicant;
    }

    public void setIsApplicant(Boolean isApplicant) {
        this.isApplicant = isApplicant;
    }

    public Boolean getIsAuthenticated() {
        return isAuthenticated;
    }

    public void setIsAuthenticated(Boolean isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
    }

    public Boolean getIsDistrictUser() {
        return isDistrictUser;
    }

    public void setIsDistrictUser(Boolean isDistrictUser) {
        this.isDistrictUser = isDistrictUser;
    }

    public Boolean getIsInstitute() {
        return isInstitute;
    }

    public void setIsInstitute(Boolean isInstitute) {
        this.isInstitute = isInstitute;
    }

    public Boolean getIsSanctioningAuthority() {
        return isSanctioningAuthority;
    }

    public void setIsSanctioningAuthority(Boolean isSanctioningAuthority) {
        this.isSanctioningAuthority = isSanctioningAuthority;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLong() {
        return _long;
    }

    public void setLong(String _long) {
        this._long = _long;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getOfficeId() {
        return officeId;
    }

    public void setOfficeId(Integer officeId) {
        this.officeId = officeId;
    }

    public Integer getOfficeTypeIdId() {
        return officeTypeIdId;
    }

    public void setOfficeTypeIdId(Integer officeTypeIdId) {
        this.officeTypeIdId = officeTypeIdId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public Integer getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(Integer schemeId) {
        this.schemeId = schemeId;
    }

    public Integer getStateId() {
        return stateId;
    }

    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public Integer getTehsilId() {
        return tehsilId;
    }

    public void setTehsilId(Integer tehsilId) {
        this.tehsilId = tehsilId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
