package in.nic.bhopal.koushalam2.model;

import r5.a_2;
import r5.c_2;

public class TrainingOfficer {
    @c_2("Unique_EMP_Code")
    @a_2
    private String empCode;
    @c_2("Name")
    @a_2
    private String name;
    /**
     * Not annotated like empCode and name; defaults to 0 until setOfficeId runs.
     */
    private int officeId;

    public String getEmpCode() {
        return empCode;
    }
    public String getName() {
        return name;
    }
    public int getOfficeId() {
        return officeId;
    }
    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setOfficeId(int officeId) {
        this.officeId = officeId;
    }

    /**
     * Shows only the name, or null if none was set.
     */
    @Override
    public String toString() {
        return name;
    }
}
