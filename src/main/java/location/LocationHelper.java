/*
 * Answers a single location request in stages. It checks permission, then checks for an enabled
 * provider, then uses a recent cached location, and otherwise listens to every enabled provider
 * while a timeout runs. The static helpers do the permission, provider and cached-location lookups
 * and can also be called on their own. The listener and the timeout share a one-element flag, so
 * whichever runs first gives the only answer. Both run on the main looper, so they never overlap.
 */
package location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * One-shot lookup of the device position through the GPS and network providers.
 */
public class LocationHelper {

    /** Request code used when the location permission is asked for. */
    public static final int LOCATION_PERMISSION_REQUEST = 1001;
    /** A last known fix younger than this is used at once. */
    private static final long MAX_FIX_AGE_MS = 2 * 60 * 1000;
    /** How long to wait for a new fix before falling back to the last known one. */
    private static final long TIMEOUT_MS = 30 * 1000;

    /**
     * Reports one position to the callback on the main thread: a recent last known fix at once,
     * otherwise the first new fix from an enabled provider. Without permission (which is then
     * asked for when context is an Activity), with every provider off, or with no fix before the
     * timeout and none known, onLocationFailed is called instead.
     */
    public void fetchLocation(Context context, final LocationCallback callback) {
        if (!hasPermission(context)) {
            if (context instanceof Activity)
                ActivityCompat.requestPermissions((Activity) context, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        LOCATION_PERMISSION_REQUEST);
            // This fails at once even when the permission dialog is shown. The user's answer goes
            // to the Activity's permission result, so the caller must call fetchLocation again
            // after a grant.
            callback.onLocationFailed("Location permission not granted");
            return;
        }
        final LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        final List<String> providers = enabledProviders(lm);
        if (providers.isEmpty()) {
            callback.onLocationFailed("Location services are disabled");
            return;
        }
        final Location lastKnown = lastKnownLocation(lm, providers);
        // Example: a cached location taken 90 seconds ago is within the 120000 ms limit and is
        // returned at once. One taken 5 minutes ago goes on to live updates and is kept only as
        // the timeout's fallback.
        if (lastKnown != null && System.currentTimeMillis() - lastKnown.getTime() <= MAX_FIX_AGE_MS) {
            callback.onLocationReceived(lastKnown.getLatitude(), lastKnown.getLongitude());
            return;
        }

        final Handler handler = new Handler(Looper.getMainLooper());
        // An array, so that both the anonymous listener and the runnable can change it; whichever
        // reports first sets it.
        final boolean[] done = {false};
        final LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (done[0])
                    return;
                done[0] = true;
                // Stops every provider and cancels the pending timeout, so no second answer
                // follows.
                lm.removeUpdates(this);
                handler.removeCallbacksAndMessages(null);
                callback.onLocationReceived(location.getLatitude(), location.getLongitude());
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
        try {
            // Zero minimum time and zero minimum distance, so the first location any provider
            // delivers is taken.
            for (String provider : providers)
                lm.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            callback.onLocationFailed(e.getMessage());
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (done[0])
                    return;
                done[0] = true;
                lm.removeUpdates(listener);
                // After 30 seconds with no new location, the cached one is reported even though it
                // is older than two minutes.
                if (lastKnown != null)
                    callback.onLocationReceived(lastKnown.getLatitude(), lastKnown.getLongitude());
                else
                    callback.onLocationFailed("Current location not found");
            }
        }, TIMEOUT_MS);
    }

    /** Fine or coarse location is granted. */
    public static boolean hasPermission(Context context) {
        // Either grant is enough, so a grant of coarse location alone passes here.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** The GPS and network providers that are on; none without a location manager. */
    public static List<String> enabledProviders(LocationManager lm) {
        List<String> providers = new ArrayList<>();
        if (lm != null) {
            // Only these two providers are checked, GPS first; no other provider is ever returned.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (lm.isProviderEnabled(provider))
                    providers.add(provider);
            }
        }
        return providers;
    }

    /** The newest last known fix of the given providers, or null. */
    public static Location lastKnownLocation(LocationManager lm, List<String> providers) {
        Location best = null;
        for (String provider : providers) {
            try {
                Location location = lm.getLastKnownLocation(provider);
                // Keeps the location with the largest timestamp; when the times are equal, the
                // provider checked earlier (GPS) is kept.
                if (location != null && (best == null || location.getTime() > best.getTime()))
                    best = location;
            } catch (SecurityException e) {
                // A provider whose lookup is refused is skipped, and the remaining providers are
                // still tried.
                e.printStackTrace();
            }
        }
        return best;
    }
}
