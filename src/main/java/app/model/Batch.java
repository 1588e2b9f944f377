/*
 * Holds one training batch as Gson reads it from JSON: its status, sector, job role, start and end
 * times, candidate count and the ids that link it to a TSP and a user. Getters cover everything
 * except tspId and userId. Those two are still part of equals, hashCode and toString, so two
 * batches that differ only there are unequal. Serializable lets a Batch be passed on as a single
 * value.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Batch implements Serializable {

    @SerializedName("BatchId")
    @Expose
    private String batchId;
    @SerializedName("BatchStatus")
    @Expose
    private String batchStatus;
    @SerializedName("Sector_Name")
    @Expose
    private String sector;
    @SerializedName("QP_Job_Role_Name")
    @Expose
    private String jobProfile;
    /**
     * Start and end times stay as the raw JSON text, with no parsing. Callers must parse them
     * before comparing or doing arithmetic on them.
     */
    @SerializedName("Batch_Start_Date_Time")
    @Expose
    private String batchStartDate;
    @SerializedName("Batch_End_Date_Time")
    @Expose
    private String batchEndDate;
    @SerializedName("Candidate_Count")
    @Expose
    private int candidateCount;
    @SerializedName("TSP_Id")
    @Expose
    private int tspId;
    @SerializedName("userId")
    @Expose
    private int userId;
    /**
     * Filled from the Rec_Status key even though the field is called batchReceivedId. Renaming the
     * field is harmless, but changing the SerializedName value stops it from being filled.
     */
    @SerializedName("Rec_Status")
    @Expose
    private int batchReceivedId;

    public String getBatchEndDate() {
        return batchEndDate;
    }

    public String getBatchId() {
        return batchId;
    }

    public int getBatchReceivedId() {
        return batchReceivedId;
    }

    public String getBatchStartDate() {
        return batchStartDate;
    }

    public String getBatchStatus() {
        return batchStatus;
    }

    public int getCandidateCount() {
        return candidateCount;
    }

    public String getJobProfile() {
        return jobProfile;
    }

    public String getSector() {
        return sector;
    }

    /**
     * Compares all ten fields. The six strings go through Intrinsics.areEqual, where two nulls
     * count as equal, and the four ints are compared with !=.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Batch))
            return false;
        Batch that = (Batch) other;
        if (!Intrinsics.areEqual(batchId, that.batchId))
            return false;
        if (!Intrinsics.areEqual(batchStatus, that.batchStatus))
            return false;
        if (!Intrinsics.areEqual(sector, that.sector))
            return false;
        if (!Intrinsics.areEqual(jobProfile, that.jobProfile))
            return false;
        if (!Intrinsics.areEqual(batchStartDate, that.batchStartDate))
            return false;
        if (!Intrinsics.areEqual(batchEndDate, that.batchEndDate))
            return false;
        if (candidateCount != that.candidateCount)
            return false;
        if (tspId != that.tspId)
            return false;
        if (userId != that.userId)
            return false;
        if (batchReceivedId != that.batchReceivedId)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on each of the six string fields directly, so any null among them throws
        // NullPointerException. The ints are added as they are.
        int result = batchId.hashCode();
        // Each step multiplies by 31 before adding, so the same values in a different field order
        // give a different hash.
        result = 31 * result + batchStatus.hashCode();
        result = 31 * result + sector.hashCode();
        result = 31 * result + jobProfile.hashCode();
        result = 31 * result + batchStartDate.hashCode();
        result = 31 * result + batchEndDate.hashCode();
        result = 31 * result + candidateCount;
        result = 31 * result + tspId;
        result = 31 * result + userId;
        result = 31 * result + batchReceivedId;
        return result;
    }

    @Override
    public String toString() {
        // Prints batchId under the label batchNo. Every other label matches its field name.
        return "Batch(batchNo=" + batchId + ", batchStatus=" + batchStatus + ", sector=" + sector + ", jobProfile="
                + jobProfile + ", batchStartDate=" + batchStartDate + ", batchEndDate=" + batchEndDate
                + ", candidateCount=" + candidateCount + ", tspId=" + tspId + ", userId=" + userId
                + ", batchReceivedId=" + batchReceivedId + ")";
    }
}
