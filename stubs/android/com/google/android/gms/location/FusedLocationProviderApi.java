// Stand-in for com.google.android.gms.location.FusedLocationProviderApi (play-services-location, which cannot run under Robolectric: there are no
// Play services). Only the members the app calls; fixes come from Android's LocationManager.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/** Fixes through a GoogleApiClient built with LocationServices.API. */
public interface FusedLocationProviderApi {
    /** The freshest last known fix of the device, or null. */
    Location getLastLocation(GoogleApiClient client);

    /** Delivers fixes to the listener on the main looper, replacing its earlier request. */
    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
            LocationListener listener);
}
