package in.nic.bhopal.koushalam2.model;

import r5.c_2;

/**
 * Every field is a String, so absent values stay null.
 */
public class Birthdays {

    @c_2("Name") public String name;
    @c_2("Office_Name") public String officeName;
    @c_2("DESIG_EN") public String designation;
    @c_2("Email") public String eMail;
    @c_2("Upload_File") public String uploadFile;
}
