/*
 * Gson model for one student. Student_ID and current_sem become ints and default to 0 when
 * missing, while the string fields stay null.
 */
package in.nic.bhopal.koushalam2.model;

import com.google.gson.annotations.SerializedName;

public class Student {
    @SerializedName("Student_ID") public int studentId;
    @SerializedName("Name") public String name;
    @SerializedName("AADHAR_CARD_NO") public String aadharCardNumber;
    @SerializedName("current_sem") public int currentSem;
    @SerializedName("Enrollment") public String enrollment;

}
