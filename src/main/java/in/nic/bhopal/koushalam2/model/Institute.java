/*
 * Bean for one institute holding its ids, name, text coordinates and a zone number. It is
 * Serializable, so the whole object can be written through Java serialization.
 */
package in.nic.bhopal.koushalam2.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing a
 * field makes earlier serialized copies unreadable.
 */
public class Institute implements Serializable {
    private String insId, insName, inspectionId, lat, lon;
    private int zoneId;

    public String getInsId() {
        return insId;
    }

    public String getInsName() {
        return insName;
    }

    public String getInspectionId() {
        return inspectionId;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setInsId(String insId) {
        this.insId = insId;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public void setInspectionId(String inspectionId) {
        this.inspectionId = inspectionId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }
}
