/*
 * Holds one login reply that Gson parses from JSON. Each field is bound to a capitalised JSON key
 * through @SerializedName, and the getters and setters only read and write those fields. Gson
 * reads and writes the fields directly, so accessor names such as isIsApplicant have no effect on
 * which key is used. The number and flag fields are primitives, so a key that is missing or null
 * leaves 0 or false, and callers cannot tell that apart from a real 0 or false. The class is
 * Serializable, so a whole instance can be passed through Java serialization.
 */
package in.nic.bhopal.koushalam2.model.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LoginResponse implements Serializable {

    /**
     * Each key string must match the server's spelling and case exactly, including the doubled
     * "OfficeTypeIdId". Renaming a Java field is harmless, but editing an annotation string
     * silently stops that value from being filled.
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
     * Lat and Long are kept as text, so a JSON number here is stored as its digits, and callers
     * must parse it before doing arithmetic.
     */
    @SerializedName("Lat")
    private String lat;
    /**
     * long is a Java keyword and cannot name a field, so the field is longg and the annotation
     * maps it back to the JSON key "Long".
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

    public int getDepartmentId() {
        return departmentId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public int getEmployeeID() {
        return employeeID;
    }

    public int getInstituteId() {
        return instituteId;
    }

    /**
     * The doubled "isIs" prefix comes from the field being named isApplicant. The same pattern
     * applies to the four boolean getters after this one.
     */
    public boolean isIsApplicant() {
        return isApplicant;
    }

    public boolean isIsAuthenticated() {
        return isAuthenticated;
    }

    public boolean isIsDistrictUser() {
        return isDistrictUser;
    }

    public boolean isIsInstitute() {
        return isInstitute;
    }

    public boolean isIsSanctioningAuthority() {
        return isSanctioningAuthority;
    }

    public String getLat() {
        return lat;
    }

    /**
     * Exposes longg under the name getLong, matching the JSON key rather than the field name.
     */
    public String getLong() {
        return longg;
    }

    public String getMessage() {
        return message;
    }

    public int getOfficeId() {
        return officeId;
    }

    public int getOfficeTypeIdId() {
        return officeTypeIdId;
    }

    public String getRole() {
        return role;
    }

    public int getSchemeId() {
        return schemeId;
    }

    public int getStateId() {
        return stateId;
    }

    public int getTehsilId() {
        return tehsilId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Setters store values as given with no range or null checks, so a 0 id or a null string
     * passes straight through.
     */
    public void setAcademicYearID(int academicYearID) {
        this.academicYearID = academicYearID;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setEmployeeID(int employeeID) {
        this.employeeID = employeeID;
    }

    public void setInstituteId(int instituteId) {
        this.instituteId = instituteId;
    }

    public void setIsApplicant(boolean isApplicant) {
        this.isApplicant = isApplicant;
    }

    public void setIsAuthenticated(boolean isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
    }

    public void setIsDistrictUser(boolean isDistrictUser) {
        this.isDistrictUser = isDistrictUser;
    }

    public void setIsInstitute(boolean isInstitute) {
        this.isInstitute = isInstitute;
    }

    public void setIsSanctioningAuthority(boolean isSanctioningAuthority) {
        this.isSanctioningAuthority = isSanctioningAuthority;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLong(String longg) {
        this.longg = longg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOfficeId(int officeId) {
        this.officeId = officeId;
    }

    public void setOfficeTypeIdId(int officeTypeIdId) {
        this.officeTypeIdId = officeTypeIdId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setTehsilId(int tehsilId) {
        this.tehsilId = tehsilId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
