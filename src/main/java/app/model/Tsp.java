/*
 * Holds one TSP record as Gson reads it from JSON: an id, the TSP's name, a contact person and a
 * mobile number, all as strings. Getters cover everything except the id. The id still takes part
 * in equals, hashCode and toString.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Tsp {

    /**
     * The id is a String here, while Batch stores its TSP id as an int.
     */
    @SerializedName("TSPId")
    @Expose
    private String tspId;
    @SerializedName("Name_Of_TSP")
    @Expose
    private String nameOfTsp;
    @SerializedName("Name_Of_Contact_Person")
    @Expose
    private String contactPersonName;
    /**
     * The mobile number is kept as a String, so leading zeros and symbols survive as they were
     * sent.
     */
    @SerializedName("Mobile_No")
    @Expose
    private String mobileNo;

    public String getMobileNo() {
        return mobileNo;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public String getNameOfTsp() {
        return nameOfTsp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Tsp))
            return false;
        Tsp that = (Tsp) other;
        // Intrinsics.areEqual counts two nulls as equal, which matches the way hashCode below maps
        // a null field to 0.
        if (!Intrinsics.areEqual(tspId, that.tspId))
            return false;
        if (!Intrinsics.areEqual(nameOfTsp, that.nameOfTsp))
            return false;
        if (!Intrinsics.areEqual(contactPersonName, that.contactPersonName))
            return false;
        if (!Intrinsics.areEqual(mobileNo, that.mobileNo))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is checked for null and counts as 0 when it is null. So, unlike the other
        // model classes, this hashCode works with any field left empty in the JSON.
        int result = tspId != null ? tspId.hashCode() : 0;
        result = 31 * result + (nameOfTsp != null ? nameOfTsp.hashCode() : 0);
        result = 31 * result + (contactPersonName != null ? contactPersonName.hashCode() : 0);
        result = 31 * result + (mobileNo != null ? mobileNo.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the JSON key names as labels, under the class name TSP.
        return "TSP(TSPId=" + tspId + ", Name_Of_TSP=" + nameOfTsp + ", Name_Of_Contact_Person=" + contactPersonName
                + ", Mobile_No=" + mobileNo + ")";
    }
}
