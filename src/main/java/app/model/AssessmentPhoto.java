/*
 * Holds one assessment photo record as Gson reads it from JSON, with each private field filled
 * from the key named in its SerializedName annotation. Serializable lets the whole record be
 * handed on as a single value. Equality and hashing cover all five fields, so two records match
 * only when every field matches.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AssessmentPhoto implements Serializable {

    @SerializedName("Batch_Id")
    @Expose
    private String batchId;
    @SerializedName("Photo_Id")
    @Expose
    private int photoId;
    @SerializedName("Photo_Type_Id")
    @Expose
    private int photoTypeId;
    @SerializedName("Remark")
    @Expose
    private String remark;
    @SerializedName("Pres_Candidates")
    @Expose
    private int presCandidates;

    public int getPhotoId() {
        return photoId;
    }

    public int getPhotoTypeId() {
        return photoTypeId;
    }

    public int getPresCandidates() {
        return presCandidates;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // The instanceof test also returns false for null, so equals(null) never gets as far as
        // the cast.
        if (!(other instanceof AssessmentPhoto))
            return false;
        AssessmentPhoto that = (AssessmentPhoto) other;
        // Intrinsics.areEqual counts two null strings as equal, while the int fields are compared
        // directly with !=.
        if (!Intrinsics.areEqual(batchId, that.batchId))
            return false;
        if (photoId != that.photoId)
            return false;
        if (photoTypeId != that.photoTypeId)
            return false;
        if (!Intrinsics.areEqual(remark, that.remark))
            return false;
        if (presCandidates != that.presCandidates)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on batchId and remark directly, so it throws NullPointerException when
        // either is null.
        int result = batchId.hashCode();
        // Folds in the fields in the same order that equals checks them, so equal records always
        // give equal hashes.
        result = 31 * result + photoId;
        result = 31 * result + photoTypeId;
        result = 31 * result + remark.hashCode();
        result = 31 * result + presCandidates;
        return result;
    }

    @Override
    public String toString() {
        // The labels are the JSON key names, except batchNo, which stands for batchId.
        return "AssessmentPhoto(batchNo=" + batchId + ", Photo_Id=" + photoId + ", Photo_Type_Id=" + photoTypeId
                + ", Remark=" + remark + ", Pres_Candidates=" + presCandidates + ")";
    }
}
