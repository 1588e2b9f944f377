/*
 * Pairs a photo type id and label, read from JSON through the annotated fields, with an image path
 * and coordinates that callers set later.
 */
package in.nic.bhopal.koushalam2.model;

import com.google.gson.annotations.SerializedName;

public class PhotoType {
    @SerializedName("Id")
    private int id;

    public int getId() {
        return id;
    }

    public String getPhotoType() {
        return photoType;
    }

    /**
     * Declared after the getters; its position does not affect mapping or access.
     */
    @SerializedName("Photo_Type")
    private String photoType;
    private String imagePath;
    private double lat, lon;

    /**
     * The only constructor sets the id and label. The image path stays null, and lat and lon stay
     * 0.0, until their setters run.
     */
    public PhotoType(int id, String photoType) {
        this.id = id;
        this.photoType = photoType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    @Override
    public String toString() {
        // Returns the label, so anything that renders these objects through toString shows the
        // photo type text.
        return photoType;
    }
}
