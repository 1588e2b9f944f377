package in.nic.bhopal.koushalam2.model;

import r5.c_2;

public class Subject {
    /**
     * The id is a String here, not an int.
     */
    @c_2("ID") public String subjectId;
    @c_2("Subject_Name_EN") public String subjectName;
}
