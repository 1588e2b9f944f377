package in.nic.bhopal.koushalam2.model;

import r5.c_2;

public class Student {
    @c_2("Student_ID") public int studentId;
    @c_2("Name") public String name;
    /**
     * Kept as a String, unlike studentId and currentSem, which default to 0.
     */
    @c_2("AADHAR_CARD_NO") public String aadharCardNumber;
    @c_2("current_sem") public int currentSem;
    @c_2("Enrollment") public String enrollment;

}
