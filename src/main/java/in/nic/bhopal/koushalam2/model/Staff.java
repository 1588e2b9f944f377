package in.nic.bhopal.koushalam2.model;

import r5.c_2;

public class Staff {

    /**
     * empID is an int, so a missing value reads as 0.
     */
    @c_2("Emp_ID") public int empID;
    @c_2("STAFF_NAME") public String name;
    @c_2("DESIGNATION") public String designation;
    @c_2("EMAIL") public String eMail;
    @c_2("QULIFICATION") public String qualification;
    @c_2("aadhar_ID") public String aadharNumber;
    @c_2("CADRE") public String cadre;
}
