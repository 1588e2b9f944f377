// Stand-in for com.google.android.gms.location.LocationCallback (play-services-location, which cannot run under Robolectric: there are no
// Play services). Only the members the app calls; fixes come from Android's LocationManager.
package com.google.android.gms.location;

/** Receives the fixes asked for with FusedLocationProviderClient.requestLocationUpdates. */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
