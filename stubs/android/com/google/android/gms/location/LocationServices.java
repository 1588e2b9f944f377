// Stand-in for com.google.android.gms.location.LocationServices (play-services-location, which cannot run under Robolectric: there are no
// Play services). Only the members the app calls; fixes come from Android's LocationManager.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

/** Entry points of the location APIs. */
public class LocationServices {
    private static final Api.ClientKey<LocationApiClient> CLIENT_KEY = new Api.ClientKey<>();

    /** The API to add to a GoogleApiClient; its client connects at once (no Play services to bind). */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<LocationApiClient, Api.ApiOptions.NoOptions>() {
                @Override
                public LocationApiClient buildClient(Context context, Looper looper,
                        com.google.android.gms.common.internal.ClientSettings settings,
                        Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new LocationApiClient(looper, callbacks);
                }
            }, CLIENT_KEY);

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            return DeviceLocation.lastLocation(client.getContext());
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                final LocationListener listener) {
            // Works on a client that is not connected and always delivers on the main looper; the
            // library throws IllegalStateException before the client connects and delivers on the
            // calling thread's looper, which that thread must have.
            DeviceLocation.requestUpdates(client.getContext(), listener, request, Looper.getMainLooper(),
                    listener::onLocationChanged);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    };

    public static final SettingsApi SettingsApi = new SettingsApi() {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                LocationSettingsRequest request) {
            return PendingResults.immediatePendingResult(DeviceLocation.checkSettings(client.getContext(), request));
        }
    };

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }
}
