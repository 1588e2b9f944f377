// Stand-in for com.google.android.gms.location.SettingsClient (play-services-location, which cannot run under Robolectric: there are no
// Play services). Only the members the app calls; fixes come from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Checks the device's location settings against requests (Task style). */
public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    /**
     * Succeeds when the settings meet the requests; otherwise fails with a ResolvableApiException whose
     * resolution opens the device's location settings.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationSettingsResult result = DeviceLocation.checkSettings(context, request);
        if (result.getStatus().getStatusCode() == CommonStatusCodes.SUCCESS) {
            return Tasks.forResult(new LocationSettingsResponse(result));
        }
        // Every failure, SETTINGS_CHANGE_UNAVAILABLE too, is resolvable here; the library gives a
        // plain ApiException when no dialog can fix it.
        return Tasks.forException(new ResolvableApiException(result.getStatus()));
    }
}
