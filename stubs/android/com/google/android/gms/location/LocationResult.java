// Stand-in for com.google.android.gms.location.LocationResult (play-services-location, which cannot run under Robolectric: there are no
// Play services). Only the members the app calls; fixes come from Android's LocationManager.
package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

/** The fixes of one delivery, oldest first. */
public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(Collections.unmodifiableList(locations));
    }

    public List<Location> getLocations() {
        return locations;
    }
}
