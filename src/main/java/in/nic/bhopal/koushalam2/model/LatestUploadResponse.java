package in.nic.bhopal.koushalam2.model;

import java.util.List;

import r5.a_2;
import r5.c_2;

public class LatestUploadResponse {

    @c_2("Result")
    @a_2
    private LatestUploadResult result;
    /**
     * Starts null, so callers must check for null before iterating when no list was set.
     */
    @c_2("Meeting Details")
    @a_2
    private List<LatestUploadData> meetingDetails = null;

    public List<LatestUploadData> getMeetingDetails() {
        return meetingDetails;
    }

    public LatestUploadResult getResult() {
        return result;
    }

    public void setMeetingDetails(List<LatestUploadData> meetingDetails) {
        this.meetingDetails = meetingDetails;
    }

    public void setResult(LatestUploadResult result) {
        this.result = result;
    }
}
