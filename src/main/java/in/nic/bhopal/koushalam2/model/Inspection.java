/*
 * Mutable bean for one inspection record with an attached image: institute and officer ids, date,
 * coordinates, image name, path, extension and id, plus an upload marker. It only stores values
 * passed to its setters and computes nothing. Every String field is null and both ints are 0 until
 * set.
 */
package in.nic.bhopal.koushalam2.model;

public class Inspection {

    /**
     * Coordinates are kept as strings, not doubles, so turning them into numbers is left to the
     * caller.
     */
    private String instituteId, instituteName, inspectionId, insOfficerId, crudBy, insDate, latitude, longitude, imgExt, imgPath, imageName;
    /**
     * isUploaded is a String, not a boolean, so checks must compare text and handle null rather
     * than test a flag.
     */
    private String imageId, isUploaded;
    /**
     * Package-private ints that stay 0 until setRecordId or setZoneId runs.
     */
    int recordId, zoneId;

    public String getCrudBy() {
        return crudBy;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImgExt() {
        return imgExt;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getInsDate() {
        return insDate;
    }

    public String getInsOfficerId() {
        return insOfficerId;
    }

    public String getInspectionId() {
        return inspectionId;
    }

    public String getInstituteId() {
        return instituteId;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public String getIsUploaded() {
        return isUploaded;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setCrudBy(String crudBy) {
        this.crudBy = crudBy;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImgExt(String imgExt) {
        this.imgExt = imgExt;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setInsDate(String insDate) {
        this.insDate = insDate;
    }

    public void setInsOfficerId(String insOfficerId) {
        this.insOfficerId = insOfficerId;
    }

    public void setInspectionId(String inspectionId) {
        this.inspectionId = inspectionId;
    }

    public void setInstituteId(String instituteId) {
        this.instituteId = instituteId;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    /**
     * Stores whatever text is passed; no set of allowed values is enforced here.
     */
    public void setIsUploaded(String isUploaded) {
        this.isUploaded = isUploaded;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }
}
