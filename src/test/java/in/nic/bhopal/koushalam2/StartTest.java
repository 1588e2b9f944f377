/*
 * Drives the app's start and account flows in Robolectric: the splash's privacy dialog, permission
 * request and device checks, logging in and out through LoginActivity, the dashboard's tiles and
 * district download, and the report sent when mock location is allowed. openDashboard works like
 * startDashboard but keeps the ActivityController in the dashboard field. logIn pauses that same
 * dashboard and backToDashboard resumes it, so these two work only after openDashboard. Results
 * are checked through shared preferences, dialogs and toasts, the fragment in the dashboard's
 * container, and the records the SERVER test server keeps.
 */
package in.nic.bhopal.koushalam2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.net.ServerSocket;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.database.dao.DistrictDao;
import app.fragments.ConstructionWorkFragment;
import app.fragments.DashboardFragment;
import app.fragments.HomeFragment;
import app.fragments.IndustrialVisitFragment;
import app.fragments.InspectionFragment;
import app.fragments.InstituteFragment;
import app.fragments.InventoryFragment;
import app.fragments.LeaveFragment;
import app.fragments.StudentFragment;
import app.fragments.TrainingFragment;
import app.media.PreferenceHelper;
import app.network.ApiClient;
import in.nic.bhopal.koushalam2.activity.DashboardActivity;
import in.nic.bhopal.koushalam2.activity.LoginActivity;
import in.nic.bhopal.koushalam2.activity.SplashActivity;
import in.nic.bhopal.koushalam2.model.District;

/** Start, log in, log out, dashboard, mock-location report. */
public class StartTest extends AppTest {

    /**
     * Set by openDashboard and used by logIn and backToDashboard. Tests that call startDashboard
     * never call those two.
     */
    private ActivityController<DashboardActivity> dashboard;

    /** Installed and signed as on a device, on Wi-Fi. */
    private void install() {
        // Gives the installed package a signature, as a package on a device has. connectWifi then
        // makes the network available.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).signatures =
                new Signature[] {new Signature("3082010a0282010100c0ffee")};
        connectWifi();
    }

    /** As startDashboard, keeping the dashboard's controller so the user can leave and return to it. */
    private DashboardActivity openDashboard() {
        install();
        grantPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash waits before starting the dashboard, so the clock is moved two seconds. The
        // dashboard is then built from the exact intent the splash started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        dashboard = Robolectric.buildActivity(DashboardActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        return dashboard.get();
    }

    private SharedPreferences prefs() {
        return PreferenceHelper.getPrefs(app());
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Every shown text under the view, in screen order. */
    static List<String> texts(View v, List<String> into) {
        // A hidden view is skipped together with everything under it, and so are empty texts, so
        // the list holds only what a user sees.
        if (v.getVisibility() != View.VISIBLE) {
            return into;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            into.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), into);
            }
        }
        return into;
    }

    /** Footer Login -> LoginActivity -> the reply's alert; the dashboard is paused meanwhile. */
    private LoginActivity logIn(String user, String password, boolean remember) {
        click(dashboard.get(), R.id.btnLogin);
        // The dashboard is paused as it would be under LoginActivity. backToDashboard resumes it,
        // so its resume step runs again and can show the login.
        dashboard.pause();
        LoginActivity login = follow(dashboard.get(), LoginActivity.class);
        ((EditText) login.findViewById(R.id.etUserName)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        ((CheckBox) login.findViewById(R.id.cbRemember)).setChecked(remember);
        click(login, R.id.btnLoginMain);
        return login;
    }

    /** The alert's OK, then back from the login screen to the dashboard. */
    private void backToDashboard(LoginActivity login) {
        // Dismisses the reply's alert, finishes the login screen by hand, resumes the dashboard
        // and runs the work it posted.
        waitForDialog().findViewById(R.id.btn_dialog).performClick();
        login.finish();
        dashboard.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- start

    @Test
    public void privacyPolicyAgreeAsksPermissionsThenDashboard() {
        install();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog policy = ShadowDialog.getLatestDialog();
        Button agree = policy.findViewById(R.id.buttonAgree);
        // Agree starts disabled. A click on it only shows a toast: nothing is stored and no
        // permission is requested.
        assertFalse(agree.isEnabled());
        agree.performClick();
        assertEquals("please checked the  Privacy policy", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("is_accepted_privacy_policy", false));
        assertNull(shadowOf(splash).getLastRequestedPermission());

        ((CheckBox) policy.findViewById(R.id.checkBox)).setChecked(true);
        // Ticking the box enables Agree. Then acceptance is stored, the dialog is dismissed and
        // four permissions are requested, in this order, with code 12.
        assertTrue(agree.isEnabled());
        agree.performClick();
        assertTrue(prefs().getBoolean("is_accepted_privacy_policy", false));
        assertFalse(policy.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(12, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA),
                Arrays.asList(request.requestedPermissions));

        grantPermissions();
        // new int[n] is all zeros, which is PERMISSION_GRANTED for every entry. Two seconds later
        // the splash finishes and starts the dashboard.
        splash.onRequestPermissionsResult(12, request.requestedPermissions, new int[request.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.isFinishing());
        follow(splash, DashboardActivity.class);
    }

    @Test
    public void declineClosesAndDeniedPermissionStaysOnSplash() {
        install();
        SplashActivity declined = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonDecline).performClick();
        assertTrue(declined.isFinishing());
        assertFalse(prefs().getBoolean("is_accepted_privacy_policy", false));

        // Decline stored nothing, so a new splash shows the policy dialog again.
        SplashActivity denied = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog policy = ShadowDialog.getLatestDialog();
        ((CheckBox) policy.findViewById(R.id.checkBox)).setChecked(true);
        policy.findViewById(R.id.buttonAgree).performClick();
        String[] asked = shadowOf(denied).getLastRequestedPermission().requestedPermissions;
        int[] answers = new int[asked.length];
        // Only the first answer is a denial and the rest stay granted. Even so, the splash stays
        // open and opens the permission request again instead of the dashboard.
        answers[0] = PackageManager.PERMISSION_DENIED;
        denied.onRequestPermissionsResult(12, asked, answers);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(denied.isFinishing());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(denied).getNextStartedActivity().getAction());
        // getNextStartedActivity removes the intent it returns, so null here shows no further
        // activity, such as the dashboard, was started.
        assertNull(shadowOf(denied).getNextStartedActivity());
    }

    @Test
    public void emulatorIsStoppedAndRootedDeviceWarned() {
        install();
        grantPermissions();
        // An emulator-style fingerprint makes the splash show a toast and finish without showing
        // the policy dialog.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys");
        SplashActivity emulator = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Using App in Emulator is prohibited", ShadowToast.getTextOfLatestToast());
        assertTrue(emulator.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        // A release fingerprint passes the emulator check, but test-keys tags mark the device as
        // rooted. The splash stays open behind an alert until its positive button is clicked.
        ShadowBuild.setFingerprint("maker/phone/phone:14/UP1A/1:user/release-keys");
        ShadowBuild.setTags("test-keys");
        SplashActivity rooted = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(rooted.getString(R.string.rootedDevice), shadowOf(alert).getMessage().toString());
        assertFalse(rooted.isFinishing());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rooted.isFinishing());
    }

    // ---- log in

    @Test
    public void loginWithRememberMeStoresProfileAndShowsName() {
        DashboardActivity dashboard = openDashboard();
        LoginActivity login = logIn("emp1", "emp@123", true);
        // The display name and the message are joined with no space between them.
        assertEquals("Welcome Ravi SharmaLogin successfully !", text(waitForDialog().findViewById(R.id.text_dialog)));
        // The password goes in the request's body, not in a URL that server and proxy logs keep.
        assertFalse(SERVER.accessLog().stream().anyMatch(line -> line.contains("Passwd")));
        // The profile fields come from the server's login reply. With remember-me set, the user
        // name and password are stored too.
        SharedPreferences p = prefs();
        assertTrue(p.getBoolean("IsLoggedIn", false));
        assertEquals(1001, p.getInt("UserId", 0));
        assertEquals(501, p.getInt("EmployeeID", 0));
        assertEquals("Employee", p.getString("Role", ""));
        assertEquals("Ravi Sharma", p.getString("DisplayName", ""));
        assertEquals(1, p.getInt("DistrictId", 0));
        assertEquals("77.4126", p.getString("Lon", ""));
        assertTrue(p.getBoolean("IsRemember", false));
        assertEquals("emp1", p.getString("User", ""));
        assertEquals("emp@123", p.getString("Password", ""));

        backToDashboard(login);
        // After the resume, the same button reads Logout and the profile card shows the name.
        assertEquals("Logout", text(dashboard.findViewById(R.id.btnLogin)));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.cvProfile).getVisibility());
        assertEquals("Ravi Sharma", text(dashboard.findViewById(R.id.txtDisplayName)));
    }

    @Test
    public void loginRejectsEmptyFieldAndWrongPassword() {
        DashboardActivity dashboard = openDashboard();
        LoginActivity login = logIn("emp1", "", false);
        // The empty-password dialog appears without waiting for a reply. The wrong-password
        // message, by contrast, is awaited with waitForDialog.
        Dialog empty = ShadowDialog.getLatestDialog();
        assertEquals("Invalid userId or password", text(empty.findViewById(R.id.text_dialog)));
        empty.findViewById(R.id.btn_dialog).performClick();

        ((EditText) login.findViewById(R.id.etPassword)).setText("wrong");
        click(login, R.id.btnLoginMain);
        assertEquals("INVALID CREDIANTIALS !\n FAIL! check user id and password and try again",
                text(waitForDialog().findViewById(R.id.text_dialog)));
        // A failed login stores neither the flag nor any profile field.
        assertFalse(prefs().getBoolean("IsLoggedIn", false));
        assertFalse(prefs().contains("Role"));
    }

    // ---- log out

    @Test
    public void logoutClearsPrefsAndName() {
        DashboardActivity dashboard = openDashboard();
        backToDashboard(logIn("emp1", "emp@123", true));
        assertEquals("Logout", text(dashboard.findViewById(R.id.btnLogin)));

        // While logged in, the same button logs out instead of opening LoginActivity. Every
        // preference is cleared, remember-me fields included, and no activity is started.
        click(dashboard, R.id.btnLogin);
        assertEquals("Login", text(dashboard.findViewById(R.id.btnLogin)));
        assertTrue(prefs().getAll().isEmpty());
        assertEquals(View.GONE, dashboard.findViewById(R.id.cvProfile).getVisibility());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    // ---- dashboard

    @Test
    public void dashboardStoresDistrictsShowsUploadsAndOpensTiles() throws Exception {
        // another user's upload: an inspection reported for Govt ITI Bhopal
        new URL(SERVER.baseUrl() + "WebServices/MobileApp.asmx/Inspection_Insert?InstituteID=101&Crud_By=1003")
                .openStream().close();
        DashboardActivity dashboard = startDashboard();
        View slider = dashboard.findViewById(R.id.uploadSlider);
        // Waits for the districts in the local database and for the slider to show the institute
        // of the inspection inserted above. texts() counts only visible names.
        waitUntil(() -> DistrictDao.getInstance().getDistricts(app()).size() > 1
                && texts(slider, new ArrayList<>()).contains("Govt ITI Bhopal"));
        List<District> districts = DistrictDao.getInstance().getDistricts(app());
        // The stored list starts with a "Select District" placeholder, then the three fetched
        // districts.
        assertEquals(Arrays.asList("Select District", "Bhopal", "Sehore", "Indore"),
                Arrays.asList(districts.get(0).getName(), districts.get(1).getName(), districts.get(2).getName(),
                        districts.get(3).getName()));
        assertEquals(4, districts.size());

        int[] tiles = {R.id.imgAttendance, R.id.imgNaps, R.id.imgInspections, R.id.imgInstitutes, R.id.imgStudents,
                R.id.imgTraining, R.id.imgCMS, R.id.imgCivil, R.id.imgInventory};
        Class<?>[] opened = {LeaveFragment.class, IndustrialVisitFragment.class, InspectionFragment.class,
                InstituteFragment.class, StudentFragment.class, TrainingFragment.class, HomeFragment.class,
                ConstructionWorkFragment.class, InventoryFragment.class};
        // tiles[i] must put opened[i] in the container and show the back image. Even indexes
        // return through that image and odd ones through system back, so both routes must restore
        // DashboardFragment.
        for (int i = 0; i < tiles.length; i++) {
            click(dashboard, tiles[i]);
            assertEquals(opened[i], shown(dashboard).getClass());
            assertEquals(View.VISIBLE, dashboard.findViewById(R.id.imgBack).getVisibility());
            if (i % 2 == 0) {
                click(dashboard, R.id.imgBack);
            } else {
                dashboard.onBackPressed();
                // The fragment pop is posted, so the looper is idled before the check.
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(DashboardFragment.class, shown(dashboard).getClass());
        }
    }

    @Test
    public void dashboardLeftBeforeItsUploadsFailKeepsRunning() throws Exception {
        DashboardActivity dashboard = startDashboard();
        int closedPort;
        // Port 0 gets a free port, and closing the socket leaves nothing listening there, so every
        // call to it fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The portal cannot be reached from now on; the app learns it once the reply is handed to the main thread.
        boolean[] answered = {false};
        Handler main = new Handler(Looper.getMainLooper());
        // Swaps ApiClient's static client for one aimed at the closed port. Its callback executor
        // posts each reply to the main looper and records that one came, so the test can wait for
        // the failure to be delivered.
        ReflectionHelpers.setStaticField(ApiClient.class, "apiClient", new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + closedPort + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(reply -> main.post(() -> {
                    answered[0] = true;
                    reply.run();
                }))
                .build());
        try {
            // Institutes is opened, left with back and opened again before the failure arrives.
            // executePendingTransactions applies each change at once.
            click(dashboard, R.id.imgInstitutes);
            dashboard.onBackPressed();
            dashboard.getSupportFragmentManager().executePendingTransactions();
            dashboard.findViewById(R.id.imgInstitutes).performClick();
            dashboard.getSupportFragmentManager().executePendingTransactions();

            waitUntil(() -> answered[0]);
            // Once the failure is handed over, the dashboard must still show InstituteFragment.
            assertEquals(InstituteFragment.class, shown(dashboard).getClass());
        } finally {
            // In finally, so later tests never use the closed-port client, even when an assertion
            // fails.
            ReflectionHelpers.setStaticField(ApiClient.class, "apiClient", null);
        }
    }

    private static Fragment shown(DashboardActivity dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.FrameConatiner);
    }

    // ---- mock-location report

    @Test
    public void mockLocationIsReportedToServer() {
        // Mock location is allowed before the splash runs, so the splash's check sees it too.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, "1");
        // Counted first, so that only reports this test adds are awaited.
        int before = SERVER.records("fakeReports").size();
        DashboardActivity dashboard = openDashboard();
        backToDashboard(logIn("emp1", "emp@123", false));
        click(dashboard, R.id.imgAttendance);
        click(dashboard, R.id.llAttendance);
        // Attendance is refused with a toast and no activity is started.
        assertEquals("Please disable Mock Location on your device", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // At least two new reports: one from the splash and one from the Attendance tile.
        waitUntil(() -> SERVER.records("fakeReports").size() >= before + 2);
        // Each report's remark is the device's ANDROID_ID after an "Imei:" prefix. The employee id
        // is 0 before login and the user's 1001 after it.
        String device = Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID);
        List<String> reports = new ArrayList<>();
        for (JsonElement e : SERVER.records("fakeReports")) {
            JsonObject r = e.getAsJsonObject();
            reports.add(r.get("Employeeid").getAsString() + " " + r.get("Is_Fake").getAsString() + " "
                    + r.get("Remark").getAsString());
        }
        // the splash's report (nobody logged in yet) and the Attendance tile's report of the user
        assertTrue(reports.toString(), reports.contains("0 1 Imei:" + device));
        assertTrue(reports.toString(), reports.contains("1001 1 Imei:" + device));
    }
}
