// Stand-in for com.google.android.gms.location.LocationListener (play-services-location, which cannot run under Robolectric: there are no
// Play services). Only the members the app calls; fixes come from Android's LocationManager.
package com.google.android.gms.location;

import android.location.Location;

/** Receives the fixes asked for with FusedLocationProviderApi.requestLocationUpdates. */
public interface LocationListener {
    void onLocationChanged(Location location);
}
