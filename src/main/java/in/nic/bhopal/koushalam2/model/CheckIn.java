/*
 * Mutable bean holding one check-in or leave entry: times, leave period and reason, employee and
 * device ids, coordinates and an upload marker. Callers fill it through setters and read it back
 * through getters. Nothing is validated or derived, so every date and time stays in whatever text
 * form the caller stored.
 */
package in.nic.bhopal.koushalam2.model;

public class CheckIn{

    /**
     * Starts at 0 and changes only when setID is called.
     */
    private int ID;
    private String imei, empId, leaveDate, checkInTime, leaveFrom, leaveTo, leaveReason, crudById, checkOutTime;
    private int leaveTypeId;
    /**
     * Primitive doubles default to 0.0, so an unset location cannot be told apart from a real 0,0
     * reading.
     */
    private double lat, lon;
    /**
     * Starts false for every new object and changes only through setUploaded.
     */
    private boolean isUploaded = false;
    /**
     * Stored as a long with no unit enforced here, and 0 until set.
     */
    private long uploadReqTime;

    public String getCheckInTime() {
        return checkInTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public String getCrudById() {
        return crudById;
    }

    public String getEmpId() {
        return empId;
    }

    public int getID() {
        return ID;
    }

    public String getImei() {
        return imei;
    }

    public double getLat() {
        return lat;
    }

    public String getLeaveDate() {
        return leaveDate;
    }

    public String getLeaveFrom() {
        return leaveFrom;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public String getLeaveTo() {
        return leaveTo;
    }

    public int getLeaveTypeId() {
        return leaveTypeId;
    }

    public double getLon() {
        return lon;
    }

    public long getUploadReqTime() {
        return uploadReqTime;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public void setCrudById(String crudById) {
        this.crudById = crudById;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    public void setLeaveFrom(String leaveFrom) {
        this.leaveFrom = leaveFrom;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public void setLeaveTo(String leaveTo) {
        this.leaveTo = leaveTo;
    }

    public void setLeaveTypeId(int leaveTypeId) {
        this.leaveTypeId = leaveTypeId;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setUploadReqTime(long uploadReqTime) {
        this.uploadReqTime = uploadReqTime;
    }

    /**
     * Follows bean naming: isUploaded() reads the flag and this setter drops the "is" prefix.
     */
    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }
}
