/*
 * Computes the distance between two latitude/longitude points given in degrees; it is one static
 * method with no shared state.
 */
package app.media;

/**
 * Distances between coordinates.
 */
public class GeoUtils {

    /**
     * Great-circle (haversine) distance in kilometres on a 6371 km sphere, not rounded.
     */
    public static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        // x is the haversine term, between 0 and 1; c is the central angle in radians, so 6371 × c
        // gives kilometres.
        double x = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(x), Math.sqrt(1 - x));
        return 6371 * c;
    }
}
