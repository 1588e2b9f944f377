package in.nic.bhopal.koushalam2.model;

import java.util.List;

import r5.a_2;
import r5.c_2;

public class ViewMeetingResponse {
@a_2
@c_2("Result")
private ViewMeetingResult result;
/**
 * The annotation string contains a space. The list starts null rather than empty, so
 * getMeetingDetails can return null.
 */
@a_2
@c_2("Meeting Details")
private List<ViewMeetingDetail> meetingDetails = null;

public ViewMeetingResult getResult() {
return result;
}

public void setResult(ViewMeetingResult result) {
this.result = result;
}

public List<ViewMeetingDetail> getMeetingDetails() {
return meetingDetails;
}

public void setMeetingDetails(List<ViewMeetingDetail> meetingDetails) {
this.meetingDetails = meetingDetails;
}

}
