/*
 * Describes one geo-tagged photo entry, as listed under "Rows" in WorkGeoTagPhotoByWorkID. Every
 * annotated field carries both @SerializedName and @Expose, so it binds even when Gson is set to
 * skip unexposed fields. Whether an image exists is worked out from the imageFile text, not taken
 * from a JSON key.
 */
package in.nic.bhopal.koushalam2.model.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RowPhoto {

    @SerializedName("Extension")
    @Expose
    private String extension;
    @SerializedName("GT_WorkID")
    @Expose
    private Integer gTWorkID;
    public boolean isImageAvailable;
    @SerializedName("ImageFile")
    @Expose
    private String imageFile;
    /**
     * This key is lowercase "lat", while "Long" below is capitalised, so both spellings must stay
     * as the server sends them.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("Long")
    @Expose
    private String _long;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("UploadDate")
    @Expose
    private String uploadDate;

    public String getExtension() {
        return extension;
    }

    public Integer getGTWorkID() {
        return gTWorkID;
    }

    /**
     * The result comes only from imageFile, which must be non-null. The exact text "Image Not
     * Available" gives false, and any other string gives true.
     */
    public boolean isImageAvailable() {
        return !imageFile.equals("Image Not Available");
    }

    public String getImageFile() {
        return imageFile;
    }

    public String getLat() {
        return lat;
    }

    public String getLong() {
        return _long;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setGTWorkID(Integer gTWorkID) {
        this.gTWorkID = gTWorkID;
    }

    public void setImageAvailable(boolean imageAvailable) {
        isImageAvailable = imageAvailable;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLong(String _long) {
        this._long = _long;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }
}
