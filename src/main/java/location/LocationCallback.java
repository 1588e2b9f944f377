/*
 * For each request it receives, fetchLocation calls exactly one of these methods, exactly once.
 */
package location;

/**
 * Result of a one-shot LocationHelper lookup: the coordinates, or why there are none.
 */
public interface LocationCallback {
    void onLocationReceived(double latitude, double longitude);

    void onLocationFailed(String message);
}
