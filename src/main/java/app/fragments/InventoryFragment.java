/*
 * An inventory menu with three cards: two start the QR reader to register inventory and one lists
 * the user's own inventory. Every card requires a logged-in user whose role contains Employee, and
 * a single alert after the switch covers any failure. Before opening the QR reader the code checks
 * runtime permissions and the network. If permissions are missing it requests them and resumes in
 * onRequestPermissionsResult, which opens the reader when all are granted.
 */
package app.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.DashboardActivity;
import in.nic.bhopal.koushalam2.activity.QRReaderActivity;
import in.nic.bhopal.koushalam2.activity.inventory.ViewMyInventory;

import app.databinding.AbstractThreeCardBinding;

import app.media.DebugLog;
import app.media.PermissionUtils;

public class InventoryFragment extends BaseFragment implements View.OnClickListener {

    AbstractThreeCardBinding binding;
    /**
     * Tag for the permission request; onRequestPermissionsResult handles results only for this
     * value and passes others to the base class.
     */
    private final int requestCode = 12;

    /**
     * Permission set for devices below API 33, which still use the broad storage permissions.
     */
    private static final String[] legacyPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * From API 33 (Android 13), reading images needs READ_MEDIA_IMAGES instead of the storage
     * permissions, so this set replaces them.
     */
    private static final String[] modernPermissions = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA
    };

    private String[] getRequiredPermissions() {
        return (android.os.Build.VERSION.SDK_INT >= 33) ? modernPermissions : legacyPermissions;
    }

    DashboardActivity dashboardActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a DashboardActivity or this cast throws; it is the context for the QR
        // intent and for the dialogs.
        dashboardActivity = (DashboardActivity) getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.inventory_fragment_new, container, false);
        bindClickListeners();
        return binding.getRoot();
    }

    public void bindClickListeners(){

        binding.llRegisterInventory.setOnClickListener(this);
        binding.llRegisterInventoryPhoto.setOnClickListener(this);
        binding.llViewInventoryPhoto.setOnClickListener(this);
        // Logs the stored UserId, which reads as 0 when none is saved.
        DebugLog.log('e',"onCreate:UserId ", String.valueOf(prefs.getInt("UserId", 0)));

    }

    private void openQrReader() {
        Intent mIntent = new Intent(dashboardActivity, QRReaderActivity.class);
        mIntent.putExtra("INVENTORY_QR", 101);
        startActivity(mIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == this.requestCode) {
            // Every requested permission must have been granted
            boolean isPermitted = grantResults.length > 0;
            for (int permission : grantResults) {
                isPermitted &= permission == PackageManager.PERMISSION_GRANTED;
            }
            if (isPermitted) {
                // The reader opens straight away here, without the network check that onClick
                // performs.
                openQrReader();
            } else {
                showBlockingDialog(dashboardActivity, "Alert",
                        "Camera, Storage and Location permission required to register photo",
                        0);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Set by any of the three cases whose login or role check fails, so one alert covers all
        // of them.
        boolean shouldShow = false;
        switch (view.getId()) {
            case R.id.llRegisterInventory:

                // contains is case-sensitive, so a Role of "Employee" or any text that includes it
                // passes; the default "" never does.
                if (prefs.getBoolean("IsLoggedIn", false) && prefs.getString("Role", "").contains("Employee")) {

                    // When isSupported returns false, the reader opens with no permission or
                    // network check.
                    if (PermissionUtils.isSupported()) {
                        if (PermissionUtils.hasAllPermissions(dashboardActivity)) {
                            if (isNetworkConnected()) {
                                openQrReader();
                            } else {
                                showAlert(dashboardActivity, "सूचना",
                                        "कृपया नेटवर्क कनेक्शन चेक करें ", 0);
                            }
                        } else {
                            // The click ends here, and the outcome arrives later in
                            // onRequestPermissionsResult.
                            PermissionUtils.requestPermissions(this, requestCode,
                                    getRequiredPermissions());
                        }
                    } else {
                        openQrReader();
                    }
                } else {
                    shouldShow = true;
                }
                break;

            case R.id.llRegisterInventoryPhoto:
                // This follows the same flow as the card above, so both cards end in the same QR
                // reader launch.
                if (prefs.getBoolean("IsLoggedIn", false) && prefs.getString("Role", "")
                        .contains("Employee")) {

                    if (PermissionUtils.isSupported()) {
                        if (PermissionUtils.hasAllPermissions(dashboardActivity)) {
                            if (isNetworkConnected()) {
                                openQrReader();
                            } else {
                                showAlert(dashboardActivity, "सूचना",
                                        "कृपया नेटवर्क कनेक्शन चेक करें ", 0);
                            }
                        } else {
                            PermissionUtils.requestPermissions(this, requestCode,
                                    getRequiredPermissions());
                        }
                    } else {
                        openQrReader();
                    }
                } else {
                    shouldShow = true;
                }
                break;

            case R.id.llViewInventoryPhoto:
                if (prefs.getBoolean("IsLoggedIn", false) && prefs.getString("Role", "")
                        .contains("Employee")) {

                    intent = new Intent(getActivity(), ViewMyInventory.class);
                    getActivity().startActivity(intent);
                } else {
                    shouldShow = true;
                }
                break;
        }

        if (shouldShow)
            showBlockingDialog(dashboardActivity, "Alert",
                    "Only Authorized user can register Inventory", 0);

    }

}
