/*
 * Wraps a meeting-list reply: Gson reads the Result object, and the array under the key Meeting
 * Details into meetingDetails.
 */
package in.nic.bhopal.koushalam2.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.nic.bhopal.koushalam2.model.inventory.Result;

public class ViewMeetingResponse {
@Expose
@SerializedName("Result")
private Result result;
/**
 * The space in the key must match the JSON exactly. A reply without this key leaves the list null,
 * not empty.
 */
@Expose
@SerializedName("Meeting Details")
private List<ViewMeetingDetail> meetingDetails = null;

public Result getResult() {
return result;
}

public void setResult(Result result) {
this.result = result;
}

public List<ViewMeetingDetail> getMeetingDetails() {
return meetingDetails;
}

public void setMeetingDetails(List<ViewMeetingDetail> meetingDetails) {
this.meetingDetails = meetingDetails;
}

}
