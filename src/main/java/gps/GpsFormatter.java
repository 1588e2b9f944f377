/*
 * Converts signed decimal degrees to the text forms EXIF GPS tags expect. The value and its
 * hemisphere letter come from separate methods and are written as a pair.
 */
package gps;

/**
 * Coordinates as EXIF GPS text.
 */
public class GpsFormatter {

    /**
     * Degrees, minutes and seconds as EXIF rationals of the absolute value, e.g. 23.2599 gives
     * "23/1,15/1,3564/100".
     */
    public static String toExifCoordinate(double coordinate) {
        double value = Math.abs(coordinate);
        int degrees = (int) value;
        value = (value - degrees) * 60;
        int minutes = (int) value;
        value = (value - minutes) * 60;
        // Seconds keep two decimals as a /100 rational: 23.2599 leaves 0.2599 × 60 = 15 minutes,
        // then 0.594 × 60 = 35.64 s, giving 3564.
        int seconds = (int) Math.round(value * 100);
        return degrees + "/1," + minutes + "/1," + seconds + "/100";
    }

    /** "N" for 0 and above, "S" below. */
    public static String latitudeRef(double latitude) {
        // Zero counts as north; the same rule gives east for longitude below.
        return latitude < 0 ? "S" : "N";
    }

    /** "E" for 0 and above, "W" below. */
    public static String longitudeRef(double longitude) {
        return longitude < 0 ? "W" : "E";
    }
}
