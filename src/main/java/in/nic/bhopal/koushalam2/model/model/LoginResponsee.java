/*
 * Parses the same 21 JSON keys into the same field types as LoginResponse in this package, so one
 * login JSON object fills either class identically. Only the accessors differ. Boolean properties
 * use isApplicant()/setApplicant(...) style names, the "Long" value is reached through
 * getLongg/setLongg, and each getter sits beside its setter. Primitive fields fall back to 0 or
 * false when a key is absent or null. The class is Serializable, so an instance can travel through
 * Java serialization.
 */
package in.nic.bhopal.koushalam2.model.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LoginResponsee implements Serializable {

    /**
     * A field binds only through its annotation string, so the key text, not the field name, must
     * match the server's JSON exactly.
     */
    @SerializedName("AcademicYearID")
    private int academicYearID;
    @SerializedName("DepartmentId")
    private int departmentId;
    @SerializedName("DisplayName")
    private String displayName;
    @SerializedName("DistrictId")
    private int districtId;
    @SerializedName("EmployeeID")
    private int employeeID;
    @SerializedName("InstituteId")
    private int instituteId;
    @SerializedName("IsApplicant")
    private boolean isApplicant;
    @SerializedName("IsAuthenticated")
    private boolean isAuthenticated;
    @SerializedName("IsDistrictUser")
    private boolean isDistrictUser;
    @SerializedName("IsInstitute")
    private boolean isInstitute;
    @SerializedName("IsSanctioningAuthority")
    private boolean isSanctioningAuthority;
    /**
     * Coordinates are held as strings, and a numeric JSON value is kept as its text, so callers
     * must parse it before using it as a number.
     */
    @SerializedName("Lat")
    private String lat;
    /**
     * "Long" cannot be a field name because long is a keyword, so the annotation carries the real
     * key.
     */
    @SerializedName("Long")
    private String longg;
    @SerializedName("Message")
    private String message;
    @SerializedName("OfficeId")
    private int officeId;
    @SerializedName("OfficeTypeIdId")
    private int officeTypeIdId;
    @SerializedName("Role")
    private String role;
    @SerializedName("SchemeId")
    private int schemeId;
    @SerializedName("StateId")
    private int stateId;
    @SerializedName("TehsilId")
    private int tehsilId;
    @SerializedName("UserId")
    private int userId;
    @SerializedName("UserName")
    private String userName;

    public int getAcademicYearID() {
        return academicYearID;
    }

    /**
     * Setters copy values in unchecked, so a negative id or a null name is stored as is.
     */
    public void setAcademicYearID(int academicYearID) {
        this.academicYearID = academicYearID;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(int employeeID) {
        this.employeeID = employeeID;
    }

    public int getInstituteId() {
        return instituteId;
    }

    public void setInstituteId(int instituteId) {
        this.instituteId = instituteId;
    }

    /**
     * These names follow the bean style for a boolean property named applicant, unlike the
     * isIsApplicant form in LoginResponse. Gson ignores both forms, because it works on fields.
     */
    public boolean isApplicant() {
        return isApplicant;
    }

    /**
     * Because the parameter name differs from the field name, no this. qualifier is needed.
     */
    public void setApplicant(boolean applicant) {
        isApplicant = applicant;
    }

    public boolean isAuthenticated() {
        return isAuthenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        isAuthenticated = authenticated;
    }

    public boolean isDistrictUser() {
        return isDistrictUser;
    }

    public void setDistrictUser(boolean districtUser) {
        isDistrictUser = districtUser;
    }

    public boolean isInstitute() {
        return isInstitute;
    }

    public void setInstitute(boolean institute) {
        isInstitute = institute;
    }

    public boolean isSanctioningAuthority() {
        return isSanctioningAuthority;
    }

    public void setSanctioningAuthority(boolean sanctioningAuthority) {
        isSanctioningAuthority = sanctioningAuthority;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Unlike LoginResponse, this accessor keeps the field's spelling, so code switching between
     * the two classes must call getLongg here instead of getLong.
     */
    public String getLongg() {
        return longg;
    }

    public void setLongg(String longg) {
        this.longg = longg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getOfficeId() {
        return officeId;
    }

    public void setOfficeId(int officeId) {
        this.officeId = officeId;
    }

    public int getOfficeTypeIdId() {
        return officeTypeIdId;
    }

    public void setOfficeTypeIdId(int officeTypeIdId) {
        this.officeTypeIdId = officeTypeIdId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public int getTehsilId() {
        return tehsilId;
    }

    public void setTehsilId(int tehsilId) {
        this.tehsilId = tehsilId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
