/*
 * Gson model mapping the JSON keys ID and Subject_Name_EN to two strings.
 */
package in.nic.bhopal.koushalam2.model;

import com.google.gson.annotations.SerializedName;

public class Subject {
    @SerializedName("ID") public String subjectId;
    @SerializedName("Subject_Name_EN") public String subjectName;
}
