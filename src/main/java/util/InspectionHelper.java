/*
 * A gate that is called before a capture or save. It returns true only when fine location and
 * camera are granted and GPS or network location is on. Otherwise it starts the single step the
 * user must take next and returns false, and the activity retries once that step's result arrives.
 */
package util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks what an inspection capture or save needs: location and camera permission, and location
 * services switched on.
 */
public class InspectionHelper {

    /** Request code of the location settings screen; the activity's result handler checks it. */
    public static final int REQUEST_LOCATION_SETTINGS = 123;
    /**
     * Request code of the combined location and camera permission request.
     */
    public static final int REQUEST_PERMISSIONS = 124;

    private Activity activity;

    public InspectionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when everything is in place. Otherwise the missing permissions are asked for, or the
     * location settings are opened (REQUEST_LOCATION_SETTINGS), and false is returned.
     */
    public boolean checkPrerequisites() {
        if (activity == null)
            return false;
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Asks for both permissions even when only one is missing, and stops at the first
                // denial it finds.
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSIONS);
                return false;
            }
        }
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Either provider being on is enough; a missing location manager counts as off.
        if (lm == null || !(lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS);
            return false;
        }
        return true;
    }

    /** Releases the activity; later checks return false. */
    public void close() {
        activity = null;
    }
}
