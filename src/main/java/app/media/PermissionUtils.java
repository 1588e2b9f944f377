/*
 * Checks and requests Android runtime permissions. hasAllPermissions chooses one of two fixed
 * permission sets by API level and returns false at the first entry that is not granted. The
 * request methods only forward to the platform, and hasCameraPermission checks the camera on its
 * own.
 */
package app.media;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permission checks for the permissions the app needs: location, camera and image
 * storage (READ_MEDIA_IMAGES from API 33, the two storage permissions before).
 */
public class PermissionUtils {

    /**
     * Set used below API 33: storage read and write, both location permissions, and the camera.
     */
    private static final String[] legacyPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Shares the location and camera entries with the legacy set, so a newly needed permission
     * must be added to both arrays.
     */
    private static final String[] mediaPermissions = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA
    };

    /** Runtime permissions apply from API 23 (M). */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** True when every permission the app needs on this API level is granted. */
    public static boolean hasAllPermissions(Context context) {
        // 33 is the TIRAMISU level. One denied entry, such as coarse location, makes the whole
        // check false.
        String[] required = Build.VERSION.SDK_INT >= 33 ? mediaPermissions : legacyPermissions;
        for (String permission : required) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /** The answer comes to the activity's onRequestPermissionsResult with requestCode. */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        // The private sets above are not used here; callers pass the permissions to ask for.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** The answer comes to the fragment's onRequestPermissionsResult with requestCode. */
    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        // Goes through the fragment's own request so the result reaches that fragment and not only
        // its activity.
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * Looks only at CAMERA, independent of the API-level sets above.
     */
    public static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
