/*
 * A mutable holder that is created empty and then filled through its setters. Coordinates are
 * doubles; distance, name and district are kept as the strings the caller sets.
 */
package in.nic.bhopal.koushalam2.model;

/**
 * A position on the map: the device, or an institute within the radius with its distance, name
 * and district.
 */
public class Point {

    private double lat;
    private double lon;
    /**
     * Held as text rather than a number, so its unit and rounding are whatever the setter was
     * given.
     */
    private String distance;
    private String estName;
    private String districtName;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEstName() {
        return estName;
    }

    public void setEstName(String estName) {
        this.estName = estName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
