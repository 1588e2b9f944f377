// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location, which cannot run under Robolectric: there are no
// Play services). Only the members the app calls; fixes come from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

/** Fixes without a GoogleApiClient. */
public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** Delivers each fix to the callback on the looper's thread, replacing the callback's earlier request. */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        DeviceLocation.requestUpdates(context, callback, request, looper, location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
        // The returned task is already complete; the library's task completes only once Play
        // services has accepted the request, and it can fail.
        return Tasks.forResult(null);
    }

    /** Stops the fixes that the callback asked for. */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        DeviceLocation.removeUpdates(context, callback);
        return Tasks.forResult(null);
    }
}
