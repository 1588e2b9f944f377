/*
 * Gson model whose public fields are filled from the JSON keys named in each @SerializedName. It
 * has no behaviour of its own.
 */
package in.nic.bhopal.koushalam2.model;

import com.google.gson.annotations.SerializedName;

public class Birthdays {

    @SerializedName("Name") public String name;
    @SerializedName("Office_Name") public String officeName;
    @SerializedName("DESIG_EN") public String designation;
    @SerializedName("Email") public String eMail;
    @SerializedName("Upload_File") public String uploadFile;
}
