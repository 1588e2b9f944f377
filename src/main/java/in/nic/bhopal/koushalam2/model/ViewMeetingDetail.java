package in.nic.bhopal.koushalam2.model;

import r5.a_2;
import r5.c_2;

/**
 * Every field is a reference type, so each reads null until set. Unboxing districtId or meetingId
 * to int throws NullPointerException when it is null.
 */
public class ViewMeetingDetail {
/**
 * The annotation strings and field names keep the spellings "Actinable" and "Extenstion". The
 * field is typed Object, so callers must check its runtime type before casting.
 */
@a_2
@c_2("Actinable")
private Object actinable;
@a_2
@c_2("Agenda")
private String agenda;
@a_2
@c_2("Date_Time")
private String dateTime;
@a_2
@c_2("DistrictId")
private Integer districtId;
@a_2
@c_2("Doc")
private String doc;
@a_2
@c_2("Extenstion")
private String extenstion;
@a_2
@c_2("Meeting_Chaired")
private String meetingChaired;
@a_2
@c_2("MeetingId")
private Integer meetingId;
@a_2
@c_2("Meeting_Location")
private String meetingLocation;
@a_2
@c_2("Meeting_Time")
private String meetingTime;
/**
 * photo and photo1 are independent fields. Setting one never fills the other.
 */
@a_2
@c_2("photo")
private String photo;
@a_2
@c_2("photo1")
private String photo1;

public Object getActinable() {
return actinable;
}

public void setActinable(Object actinable) {
this.actinable = actinable;
}

public String getAgenda() {
return agenda;
}

public void setAgenda(String agenda) {
this.agenda = agenda;
}

public String getDateTime() {
return dateTime;
}

public void setDateTime(String dateTime) {
this.dateTime = dateTime;
}

public Integer getDistrictId() {
return districtId;
}

public void setDistrictId(Integer districtId) {
this.districtId = districtId;
}

public String getDoc() {
return doc;
}

public void setDoc(String doc) {
this.doc = doc;
}

public String getExtenstion() {
return extenstion;
}

public void setExtenstion(String extenstion) {
this.extenstion = extenstion;
}

public String getMeetingChaired() {
return meetingChaired;
}

public void setMeetingChaired(String meetingChaired) {
this.meetingChaired = meetingChaired;
}

public Integer getMeetingId() {
return meetingId;
}

public void setMeetingId(Integer meetingId) {
this.meetingId = meetingId;
}

public String getMeetingLocation() {
return meetingLocation;
}

public void setMeetingLocation(String meetingLocation) {
this.meetingLocation = meetingLocation;
}

public String getMeetingTime() {
return meetingTime;
}

public void setMeetingTime(String meetingTime) {
this.meetingTime = meetingTime;
}

public String getPhoto() {
return photo;
}

public void setPhoto(String photo) {
this.photo = photo;
}

public String getPhoto1() {
return photo1;
}

public void setPhoto1(String photo1) {
this.photo1 = photo1;
}

}
