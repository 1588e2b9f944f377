package in.nic.bhopal.koushalam2.model.model;

import java.io.Serializable;

import r5.c_2;

/**
 * Same fields and keys as LoginResponse, but the accessors are named after the fields
 * (isApplicant, setApplicant, getLongg) rather than isIsApplicant or getLong. The two types cannot
 * be swapped at a call site without renaming those calls.
 */
public class LoginResponsee implements Serializable {

    /**
     * The int fields are primitive, so each starts at 0 and is never null. A stored 0 cannot be
     * told apart from a value that was never set.
     */
    @c_2("AcademicYearID")
    private int academicYearID;
    @c_2("DepartmentId")
    private int departmentId;
    @c_2("DisplayName")
    private String displayName;
    @c_2("DistrictId")
    private int districtId;
    @c_2("EmployeeID")
    private int employeeID;
    @c_2("InstituteId")
    private int instituteId;
    /**
     * The boolean flags are primitive and start at false. A missing flag reads the same as an
     * explicit false.
     */
    @c_2("IsApplicant")
    private boolean isApplicant;
    @c_2("IsAuthenticated")
    private boolean isAuthenticated;
    @c_2("IsDistrictUser")
    private boolean isDistrictUser;
    @c_2("IsInstitute")
    private boolean isInstitute;
    @c_2("IsSanctioningAuthority")
    private boolean isSanctioningAuthority;
    /**
     * Lat and Long are kept as text. Callers parse them and must handle null or non-numeric
     * values.
     */
    @c_2("Lat")
    private String lat;
    /**
     * The field is named longg because long is a Java keyword. Here its accessors keep that
     * spelling: getLongg and setLongg.
     */
    @c_2("Long")
    private String longg;
    @c_2("Message")
    private String message;
    @c_2("OfficeId")
    private int officeId;
    @c_2("OfficeTypeIdId")
    private int officeTypeIdId;
    @c_2("Role")
    private String role;
    @c_2("SchemeId")
    private int schemeId;
    @c_2("StateId")
    private int stateId;
    @c_2("TehsilId")
    private int tehsilId;
    @c_2("UserId")
    private int userId;
    @c_2("UserName")
    private String userName;

    public int getAcademicYearID() {
        return academicYearID;
    }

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

    public boolean isApplicant() {
        return isApplicant;
    }

    /**
     * The parameter is named applicant, not isApplicant, so the bare field name needs no this.
     * qualifier. The other boolean setters follow the same pattern.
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
     * Named getLongg, unlike getLong in LoginResponse and Rows. Renaming it breaks every caller of
     * this class.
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
