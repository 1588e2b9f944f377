// Stand-in for com.google.android.gms.location.LocationRequest (play-services-location, which cannot run under Robolectric: there are no
// Play services). Only the members the app calls; fixes come from Android's LocationManager.
package com.google.android.gms.location;

/** What fixes are wanted: accuracy priority, update interval and smallest displacement. */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    /**
     * Package-private here, public in the library.
     */
    static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private boolean explicitFastestInterval;
    private float smallestDisplacement;
    private boolean waitForAccurateLocation;

    private LocationRequest() {
    }

    /** A request with the library's defaults: balanced power, one fix an hour. */
    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        // Any value is kept; the library throws IllegalArgumentException for one that is not a
        // PRIORITY_ constant.
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        if (!explicitFastestInterval) {
            this.fastestInterval = millis / 6;
        }
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.explicitFastestInterval = true;
        this.fastestInterval = millis;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        // A negative distance is kept; the library throws IllegalArgumentException.
        this.smallestDisplacement = meters;
        return this;
    }

    public LocationRequest setWaitForAccurateLocation(boolean waitForAccurateLocation) {
        this.waitForAccurateLocation = waitForAccurateLocation;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public long getInterval() {
        return interval;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }

    public boolean isWaitForAccurateLocation() {
        return waitForAccurateLocation;
    }
}
