// Stand-in for com.google.android.gms.location.LocationSettingsResult (play-services-location, which cannot run under Robolectric: there are no
// Play services). Only the members the app calls; fixes come from Android's LocationManager.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** The outcome of a settings check: SUCCESS, or RESOLUTION_REQUIRED with the intent that fixes it. */
public final class LocationSettingsResult implements Result {
    private final Status status;
    private final LocationSettingsStates states;

    public LocationSettingsResult(Status status, LocationSettingsStates states) {
        this.status = status;
        this.states = states;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return states;
    }
}
