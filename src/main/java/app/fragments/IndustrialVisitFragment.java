/*
 * Presents the industrial-visit menu and opens the visit, meeting-list and DSC-meeting screens
 * once the stored login state, role and runtime permissions allow it. onCreateView inflates the
 * data-binding layout and sets the fragment as click listener. onClick checks the prefs from
 * BaseFragment and then either starts the target activity or shows an alert. When permissions are
 * missing, onClick records the target in pendingTarget and requests them.
 * onRequestPermissionsResult later reads pendingTarget to start that screen, so the two methods
 * share this field.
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

import androidx.databinding.DataBindingUtil;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.MoreServices;
import in.nic.bhopal.koushalam2.activity.dsc.RegisterDSCMeetingActivity;
import in.nic.bhopal.koushalam2.activity.dsc.ViewMettingActivity;
import in.nic.bhopal.koushalam2.activity.industrial.IndustrialVisitActivity;

import app.databinding.VisitMenuBindingBase;

import app.media.PermissionUtils;

public class IndustrialVisitFragment extends BaseFragment implements View.OnClickListener
{

    VisitMenuBindingBase binding;

    /**
     * Request code for both permission requests made in onClick; onRequestPermissionsResult
     * handles only results that carry this code.
     */
    private final int requestCode = 12;

    private static final String[] LEGACY_PERMS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    // Android 13+ permissions
    private static final String[] PERMS_API_33 = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA
    };

    /**
     * From API 33 the storage read and write permissions are replaced by READ_MEDIA_IMAGES; the
     * location and camera entries are the same in both sets.
     */
    private String[] permissionsForDevice() {
        return Build.VERSION.SDK_INT >= 33 ? PERMS_API_33 : LEGACY_PERMS;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.industrial_fragment_new, container, false);

        bindClickListeners();

        return binding.getRoot();
    }

    /**
     * This records which screen asked for permissions, so onRequestPermissionsResult can open it once they are granted.
     * Only "IV" and "DSC" are acted on.
     */
    String pendingTarget = "";

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults)
    {
        // The parameter shadows the field, so this.requestCode is needed to compare against the
        // fragment's own code; results with any other code go to the superclass.
        if (requestCode != this.requestCode) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // Starting from length > 0 makes an empty result array, which Android delivers when the
        // request is interrupted, count as not granted; every entry must then equal
        // PERMISSION_GRANTED for allGranted to stay true.
        boolean allGranted = grantResults.length > 0;

        for (int g : grantResults) {
            allGranted &= (g == PackageManager.PERMISSION_GRANTED);
        }

        if (!allGranted) {
            showAlert(getActivity(), "Alert",
                    "Camera, Storage and Location permission required to register photo", 0);
            return;
        }

        // Permissions granted: launch the pending screen
        Intent intent;

        if (pendingTarget.equals("IV")) {
            intent = new Intent(getActivity(), IndustrialVisitActivity.class);
        } else if (pendingTarget.equals("DSC")) {
            intent = new Intent(getActivity(), RegisterDSCMeetingActivity.class);
        } else {
            return;
        }

        startActivity(intent);
    }

    public void bindClickListeners()
    {
        binding.llRegisterIndustrialVisit.setOnClickListener(this);
        binding.llViewMeeting.setOnClickListener(this);
        binding.llRegisterDscMeeting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = null;

        switch (v.getId()) {
            case R.id.llRegisterIndustrialVisit: {
                // pendingTarget is set before the login and role checks, so it holds the last
                // tapped target even when that tap ends in an alert.
                pendingTarget = "IV";

                // Registration needs both a stored IsLoggedIn flag and a Role string containing
                // "IndustrialVisit"; a missing Role reads as empty and fails the check.
                if (prefs.getBoolean("IsLoggedIn", false)
                        && prefs.getString("Role", "").contains("IndustrialVisit")) {

                    // When PermissionUtils reports support and the permissions are not all held,
                    // the device-specific set is requested and the method returns; the activity
                    // then starts from onRequestPermissionsResult instead of at the end of
                    // onClick.
                    if (PermissionUtils.isSupported()) {
                        if (!PermissionUtils.hasAllPermissions(getActivity())) {
                            PermissionUtils.requestPermissions(this, requestCode, permissionsForDevice());
                            return;
                        }
                    }

                    intent = new Intent(getActivity(), IndustrialVisitActivity.class);

                } else {
                    showAlert(getActivity(), "Alert",
                            "Only Authorized user can register Industrial Visit", 0);
                    return;
                }
                break;
            }

            case R.id.llViewMetting:
                // Viewing meetings needs only the login flag, not the role.
                if (prefs.getBoolean("IsLoggedIn", false)) {
                    intent = new Intent(getActivity(), ViewMettingActivity.class);
                } else {
                    showAlert(getActivity(), "Alert", "if you see meetings list please login", 0);
                    return;
                }
                break;

            case R.id.llRegisterDSCMeeting: {
                pendingTarget = "DSC";

                // Same gate as industrial visit registration, including the "IndustrialVisit" role
                // text and the same alert message.
                if (prefs.getBoolean("IsLoggedIn", false)
                        && prefs.getString("Role", "").contains("IndustrialVisit")) {

                    if (PermissionUtils.isSupported()) {
                        if (!PermissionUtils.hasAllPermissions(getActivity())) {
                            PermissionUtils.requestPermissions(this, requestCode, permissionsForDevice());
                            return;
                        }
                    }

                    intent = new Intent(getActivity(), RegisterDSCMeetingActivity.class);

                } else {
                    showAlert(getActivity(), "Alert",
                            "Only Authorized user can register Industrial Visit", 0);
                    return;
                }
                break;
            }

            case R.id.llMoreServices:
                // The ScreenId "KOU109" is handed to MoreServices as an extra; MoreServices
                // decides what it shows.
                intent = new Intent(getActivity(), MoreServices.class);
                intent.putExtra("ScreenId", "KOU109");
                break;

            // Every other view id returns here, so intent is non-null whenever startActivity below
            // is reached.
            default:
                return;
        }

        startActivity(intent);
    }
}
