/*
 * Gson model for one staff record. Public fields are filled from the JSON keys given, which must
 * match exactly, including QULIFICATION as written.
 */
package in.nic.bhopal.koushalam2.model;

import com.google.gson.annotations.SerializedName;

public class Staff {

    @SerializedName("Emp_ID") public int empID;
    @SerializedName("STAFF_NAME") public String name;
    @SerializedName("DESIGNATION") public String designation;
    @SerializedName("EMAIL") public String eMail;
    @SerializedName("QULIFICATION") public String qualification;
    @SerializedName("aadhar_ID") public String aadharNumber;
    @SerializedName("CADRE") public String cadre;
}
