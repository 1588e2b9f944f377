/*
 * Tracks the device's position while the screen is visible and keeps the newest fix in latitude
 * and longitude for subclasses to read. onCreate builds the fused-location client, the request and
 * the callback. onResume starts updates, asking for fine and coarse location first when either is
 * missing, and onRequestPermissionsResult starts them once a grant arrives. onStop removes them
 * again. The requestingLocationUpdates flag links these steps so that the callback is registered
 * at most once per start.
 */
package in.nic.bhopal.koushalam2.activity.trainee_attendance;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;

import app.base.BaseActivity;

public class LocationChangeActivity extends BaseActivity {

    // location updates interval - 12sec
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 12 * 1000;

    // fastest updates interval - 2 sec
    // location updates will be received if another app is requesting the locations
    // than your app can handle
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 2 * 1000;
    /**
     * Both stay 0.0 until the first fix arrives and keep their last values after updates stop;
     * subclasses treat a non-positive value as no fix yet.
     */
    protected double latitude;
    protected double longitude;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * with other codes are ignored there.
     */
    final int locationPermissionRequestCode = 100;
    /**
     * True between a registration and onStop, so onResume does not register the same callback
     * twice.
     */
    private boolean requestingLocationUpdates = false;
    private LocationRequest locationRequest;
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;

    private void startLocationUpdates() {
        // Updates start only when both permissions are held; otherwise the system dialog is shown
        // and registration continues in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Callbacks are delivered on the main thread, so the coordinate fields are written on
            // the same thread that handles clicks.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
            requestingLocationUpdates = true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    locationPermissionRequestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        // A smallest displacement of 0 delivers fixes even when the device has not moved; waiting
        // for an accurate location can delay the first fix.
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL_IN_MILLISECONDS)
                .setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS)
                .setWaitForAccurateLocation(true)
                .setSmallestDisplacement(0);


        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // One result can carry several locations; each one overwrites the fields, so the
                // last in the list is what remains.
                for (Location location : locationResult.getLocations()) {
                    System.out.println("New Location Received");

                    Log.e("location", String.format("lat: %s, lon: %s",
                            location.getLatitude(), location.getLongitude()));

                    latitude = location.getLatitude();
                    longitude = location.getLongitude();

                }
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == locationPermissionRequestCode) {
            // Only the first entry is checked, which is fine location because it is listed first
            // in the request.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Returns only when neither permission is held, so a grant of coarse location
                // alone still registers the callback.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
                requestingLocationUpdates = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start location updates unless they are already running
        if (!requestingLocationUpdates) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onStop() {
        // Removing the callback before super.onStop and clearing the flag makes the next onResume
        // register again; the stored coordinates are kept.
        locationClient.removeLocationUpdates(locationCallback);
        requestingLocationUpdates = false;
        super.onStop();
    }
}
