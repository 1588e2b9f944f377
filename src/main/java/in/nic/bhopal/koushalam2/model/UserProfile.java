/*
 * Holds one user's profile as a plain mutable bean: identity and display name, numeric ids for
 * state, district, tehsil, office, office type, department, institute, scheme and academic year, a
 * role string, a set of boolean flags, a message and a location pair. Each field has one getter
 * and one setter that read or write it directly. There are no checks, conversions or links between
 * fields, so callers must keep related values consistent themselves. Because the class is
 * Serializable, a whole profile can pass through Java serialization in one piece.
 */
package in.nic.bhopal.koushalam2.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class's shape. Adding,
 * removing or retyping a field changes that id, and profiles serialized before the change then
 * fail to deserialize.
 */
public class UserProfile implements Serializable {
    /**
     * Every int id starts at 0 and stays 0 until its setter runs, so 0 also stands for a value
     * that was never set.
     */
    private int academicYearID;
    private int departmentId;
    private String displayName;
    private int districtId;
    private int EmployeeID;
    private int instituteId;
    private boolean isApplicant;
    private boolean isAuthenticated;
    private boolean isDistrictUser;
    private boolean isInstitute;
    /**
     * The explicit false matches the default that every other boolean field here gets implicitly.
     */
    private boolean isLoggedIn = false;
    private boolean isSanctionAuthority;
    /**
     * Latitude and longitude are kept as Strings exactly as given, and both are null until set.
     * Nothing here parses or range-checks them.
     */
    private String lat;
    private String lon;
    private String message;
    private int officeId;
    private int officeTypeId;
    private String role;
    private int schemeId;
    private int stateId;
    private int tehsilId;
    private int userId;
    private String userName;

    public int getAcademicYearID() {
        return this.academicYearID;
    }

    public int getDepartmentId() {
        return this.departmentId;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public int getDistrictId() {
        return this.districtId;
    }

    public int getEmployeeID() {
        return this.EmployeeID;
    }

    public int getInstituteId() {
        return this.instituteId;
    }

    public String getLat() {
        return this.lat;
    }

    public String getLon() {
        return this.lon;
    }

    public String getMessage() {
        return this.message;
    }

    public int getOfficeId() {
        return this.officeId;
    }

    public int getOfficeTypeId() {
        return this.officeTypeId;
    }

    public String getRole() {
        return this.role;
    }

    public int getSchemeId() {
        return this.schemeId;
    }

    public int getStateId() {
        return this.stateId;
    }

    public int getTehsilId() {
        return this.tehsilId;
    }

    public int getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    /**
     * The boolean accessors reuse the field names, while their setters drop the is prefix. For
     * example, setApplicant(true) followed by isApplicant() returns true, and under JavaBeans
     * naming the property is applicant.
     */
    public boolean isApplicant() {
        return this.isApplicant;
    }

    public boolean isAuthenticated() {
        return this.isAuthenticated;
    }

    public boolean isDistrictUser() {
        return this.isDistrictUser;
    }

    public boolean isInstitute() {
        return this.isInstitute;
    }

    public boolean isLoggedIn() {
        return this.isLoggedIn;
    }

    public boolean isSanctionAuthority() {
        return this.isSanctionAuthority;
    }

    public void setAcademicYearID(int academicYearID) {
        this.academicYearID = academicYearID;
    }

    public void setApplicant(boolean applicant) {
        this.isApplicant = applicant;
    }

    public void setAuthenticated(boolean authenticated) {
        this.isAuthenticated = authenticated;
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

    public void setDistrictUser(boolean districtUser) {
        this.isDistrictUser = districtUser;
    }

    /**
     * This writes the field EmployeeID, whose capital E differs from the other fields, but the
     * getter and setter names still pair as getEmployeeID and setEmployeeID.
     */
    public void setEmployeeID(int employeeID) {
        this.EmployeeID = employeeID;
    }

    public void setInstitute(boolean institute) {
        this.isInstitute = institute;
    }

    public void setInstituteId(int instituteId) {
        this.instituteId = instituteId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.isLoggedIn = loggedIn;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOfficeId(int officeId) {
        this.officeId = officeId;
    }

    public void setOfficeTypeId(int officeTypeId) {
        this.officeTypeId = officeTypeId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSanctionAuthority(boolean sanctionAuthority) {
        this.isSanctionAuthority = sanctionAuthority;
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
