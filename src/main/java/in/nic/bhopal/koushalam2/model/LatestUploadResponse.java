/*
 * Gson wrapper that pairs a Result object with the list of LatestUploadData items found under the
 * key "Meeting Details", which contains a space.
 */
package in.nic.bhopal.koushalam2.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.nic.bhopal.koushalam2.model.inventory.Result;

public class LatestUploadResponse {

    @SerializedName("Result")
    @Expose
    private Result result;
    @SerializedName("Meeting Details")
    @Expose
    private List<LatestUploadData> meetingDetails = null;

    public List<LatestUploadData> getMeetingDetails() {
        return meetingDetails;
    }

    public Result getResult() {
        return result;
    }

    public void setMeetingDetails(List<LatestUploadData> meetingDetails) {
        this.meetingDetails = meetingDetails;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
