// Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location, which cannot run under Robolectric: there are no
// Play services). Only the members the app calls; fixes come from Android's LocationManager.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Response;

/** A settings check that succeeded (SettingsClient). */
public class LocationSettingsResponse extends Response<LocationSettingsResult> {
    public LocationSettingsResponse(LocationSettingsResult result) {
        super(result);
    }
}
