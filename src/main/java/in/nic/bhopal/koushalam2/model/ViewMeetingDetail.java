/*
 * Maps one meeting record between JSON and Java through Gson. Each @SerializedName gives the
 * exact, case-sensitive JSON key for its field, such as Date_Time or Meeting_Location, and each
 * accessor only reads or writes that field. All fields are reference or wrapper types, so a key
 * missing from the JSON leaves its field null rather than 0.
 */
package in.nic.bhopal.koushalam2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewMeetingDetail {
/**
 * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a string, number,
 * list or map. Callers must check the runtime type before casting.
 */
@Expose
@SerializedName("Actinable")
private Object actinable;
@Expose
@SerializedName("Agenda")
private String agenda;
/**
 * Date and time values arrive and stay as raw Strings; no date parsing happens in this class.
 */
@Expose
@SerializedName("Date_Time")
private String dateTime;
@Expose
@SerializedName("DistrictId")
private Integer districtId;
/**
 * Doc, Extenstion, photo and photo1 are kept as the strings received, and nothing here decodes or
 * checks them.
 */
@Expose
@SerializedName("Doc")
private String doc;
@Expose
@SerializedName("Extenstion")
private String extenstion;
@Expose
@SerializedName("Meeting_Chaired")
private String meetingChaired;
@Expose
@SerializedName("MeetingId")
private Integer meetingId;
@Expose
@SerializedName("Meeting_Location")
private String meetingLocation;
@Expose
@SerializedName("Meeting_Time")
private String meetingTime;
@Expose
@SerializedName("photo")
private String photo;
@Expose
@SerializedName("photo1")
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
