// Part of the stand-in for play-services-location (which cannot run under Robolectric: there are no Play
// services): the fused provider's work done with Android's LocationManager, which Robolectric serves and a
// test feeds as a device would (gps and network providers).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

final class DeviceLocation {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    /** Per LocationManager, the platform listener registered for each app listener or callback. */
    private static final Map<LocationManager, Map<Object, android.location.LocationListener>> REGISTERED =
            new WeakHashMap<>();

    private DeviceLocation() {
    }

    private static LocationManager manager(Context context) {
        return (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known fix among the gps and network providers, or null. */
    static Location lastLocation(Context context) {
        LocationManager manager = manager(context);
        List<String> providers = manager.getAllProviders();
        Location best = null;
        // The fused provider returns its own fused fix; this picks the newest by fix time, so a
        // newer network fix wins over an older gps one.
        for (String provider : PROVIDERS) {
            if (!providers.contains(provider)) {
                continue;
            }
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /**
     * Registers for fixes from the gps and network providers at the request's interval and smallest
     * displacement; a key (the app's listener or callback) that asked before has its earlier request replaced.
     */
    static synchronized void requestUpdates(Context context, Object key, LocationRequest request, Looper looper,
            final Consumer<Location> sink) {
        LocationManager manager = manager(context);
        removeUpdates(context, key);
        Map<Object, android.location.LocationListener> registered = REGISTERED.get(manager);
        if (registered == null) {
            registered = new HashMap<>();
            REGISTERED.put(manager, registered);
        }
        android.location.LocationListener listener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                sink.accept(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        List<String> providers = manager.getAllProviders();
        for (String provider : PROVIDERS) {
            if (providers.contains(provider)) {
                // Only the interval and smallest displacement reach the platform: the priority,
                // fastest interval, update count and expiration are not applied, and each
                // provider's fixes are delivered unfused.
                manager.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(),
                        listener, looper);
            }
        }
        registered.put(key, listener);
    }

    /** Ends the updates that the key (the app's listener or callback) asked for, if any. */
    static synchronized void removeUpdates(Context context, Object key) {
        Map<Object, android.location.LocationListener> registered = REGISTERED.get(manager(context));
        android.location.LocationListener listener = registered == null ? null : registered.remove(key);
        if (listener != null) {
            manager(context).removeUpdates(listener);
        }
    }

    /**
     * Checks the providers' settings against the requests: high accuracy needs gps on, any other priority
     * gps or network on. If they fall short, the status asks for a resolution that opens the location
     * settings screen.
     */
    static LocationSettingsResult checkSettings(Context context, LocationSettingsRequest request) {
        LocationManager manager = manager(context);
        List<String> providers = manager.getAllProviders();
        boolean gps = providers.contains(LocationManager.GPS_PROVIDER)
                && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = providers.contains(LocationManager.NETWORK_PROVIDER)
                && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean satisfied = true;
        for (LocationRequest locationRequest : request.locationRequests) {
            // Only each request's priority is checked here, and an empty list of requests counts
            // as satisfied.
            if (locationRequest.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY ? !gps : !(gps || network)) {
                satisfied = false;
            }
        }
        LocationSettingsStates states = new LocationSettingsStates(gps, network);
        if (satisfied) {
            return new LocationSettingsResult(new Status(CommonStatusCodes.SUCCESS), states);
        }
        // Play services resolves with its own dialog for turning location on; this resolution
        // opens the system location settings screen instead.
        PendingIntent resolution = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return new LocationSettingsResult(
                new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are off", resolution), states);
    }
}
