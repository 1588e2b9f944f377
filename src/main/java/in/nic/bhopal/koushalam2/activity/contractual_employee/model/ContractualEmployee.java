/*
 * Plain serializable holder for one contractual employee's ID, code, name, designation, joining
 * date and birth date, filled through setters and read by the detail screen's layout binding.
 */
package in.nic.bhopal.koushalam2.activity.contractual_employee.model;

import java.io.Serializable;

/**
 * Being Serializable lets instances travel as Intent or Bundle extras; each of the six fields has
 * a plain getter and setter with no checks.
 */
public class ContractualEmployee implements Serializable {
    private int employeeId;
    private String joiningDate;
    /**
     * Dates are kept as strings exactly as set; no format is parsed or checked.
     */
    private String dateOfBirth;
    private String name;
    private String employeeCode;
    private String designation;

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public String getJoiningDate() {
        return joiningDate;
    }

    public String getName() {
        return name;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public void setJoiningDate(String joiningDate) {
        this.joiningDate = joiningDate;
    }

    public void setName(String name) {
        this.name = name;
    }
}
