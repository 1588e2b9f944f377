/*
 * Holds one trainee as Gson reads it from JSON: the batch id it belongs to, the candidate's name,
 * the father's name and the date of birth, all as strings. Equality and hashing use all four
 * fields. Unlike Batch and AssessmentPhoto, this class does not implement Serializable.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Trainee {

    @SerializedName("Batch_Id")
    @Expose
    private String batchId;
    @SerializedName("Candidate_Name")
    @Expose
    private String candidateName;
    @SerializedName("Father_Name")
    @Expose
    private String fatherName;
    /**
     * The date of birth stays as the raw JSON text and is never parsed here.
     */
    @SerializedName("DOB")
    @Expose
    private String dob;

    public String getBatchId() {
        return batchId;
    }

    public String getDob() {
        return dob;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getCandidateName() {
        return candidateName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Trainee))
            return false;
        Trainee that = (Trainee) other;
        // Intrinsics.areEqual counts two null strings as equal, so two trainees with the same null
        // fields are still equal.
        if (!Intrinsics.areEqual(batchId, that.batchId))
            return false;
        if (!Intrinsics.areEqual(candidateName, that.candidateName))
            return false;
        if (!Intrinsics.areEqual(fatherName, that.fatherName))
            return false;
        if (!Intrinsics.areEqual(dob, that.dob))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on all four strings directly, so a null in any of them throws
        // NullPointerException.
        int result = batchId.hashCode();
        result = 31 * result + candidateName.hashCode();
        result = 31 * result + fatherName.hashCode();
        result = 31 * result + dob.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints candidateName as name and fatherName as fname.
        return "Trainee(batchNo=" + batchId + ", name=" + candidateName + ", fname=" + fatherName + ", dob=" + dob
                + ")";
    }
}
