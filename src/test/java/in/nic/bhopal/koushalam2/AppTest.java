package in.nic.bhopal.koushalam2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.pm.Signature;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.database.DistrictRepository;
import app.media.PreferenceHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import in.nic.bhopal.koushalam2.activity.DashboardActivity;
import in.nic.bhopal.koushalam2.activity.LoginActivity;
import in.nic.bhopal.koushalam2.activity.SplashActivity;
import stubs.server.PortalServer;

/**
 * Base of the job tests: the stand-in portal server (one per JVM, started before the app's URLs load), the
 * Android keystore a device has, and helpers that drive the app from its start as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final PortalServer SERVER;

    static {
        // The device's VM: Retrofit then hands its callbacks to the main thread, as on a phone.
        System.setProperty("java.vm.name", "Dalvik");
        // A spinner tells its listener of a pick once, after the next layout, as on a phone (Robolectric's own
        // spinner also tells it inside setSelection, so a list the listener loads was loaded twice).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            SERVER = PortalServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("portal.url", SERVER.baseUrl());
        AndroidKeyStoreProvider.install();
    }

    /**
     * A freshly started app process on a phone: no caches kept from an earlier test, a device id, mock locations
     * off and a back camera.
     */
    @Before
    public void freshProcess() {
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "prefs", null);
        ReflectionHelpers.setStaticField(DistrictRepository.class, "instance", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a71d03b8e46");
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, "0");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    protected Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Runs the main looper, with real time for the server's replies, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Grants what the splash asks for, as the user would in the permission dialog. */
    protected void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS);
    }

    /** A device on Wi-Fi, as the platform reports it (type name included). */
    protected void connectWifi() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
        ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }

    /** A device that has lost its network. */
    protected void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo ni : cm.getAllNetworkInfo()) {
            shadowOf(ni).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** The GPS fix the device would have. */
    protected void setLocation(double lat, double lon) {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(l);
    }

    /** Starts the launcher screen, installed and signed as on a device, and follows it to the dashboard. */
    protected DashboardActivity startDashboard() {
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).signatures =
                new Signature[] {new Signature("3082010a0282010100c0ffee")};
        grantPermissions();
        connectWifi();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.isFinishing());
        return (DashboardActivity) follow(splash, DashboardActivity.class);
    }

    /** Starts the activity the given one started, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Logs in from the dashboard footer with the given seed user, and returns to the dashboard. */
    protected DashboardActivity login(String user, String password) {
        DashboardActivity dashboard = startDashboard();
        dashboard.findViewById(R.id.btnLogin).performClick();
        LoginActivity login = follow(dashboard, LoginActivity.class);
        ((EditText) login.findViewById(R.id.etUserName)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLoginMain).performClick();
        waitForDialog();
        return dashboard;
    }

    /** Waits for the reply's dialog (not the progress dialog) and returns it. */
    protected static Dialog waitForDialog() {
        Dialog[] shown = new Dialog[1];
        waitUntil(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            shown[0] = latest;
            return latest != null && latest.isShowing() && !(latest instanceof ProgressDialog);
        });
        return shown[0];
    }

    /** Text of a shown dialog: the app's alert layout or a platform AlertDialog. */
    protected static String dialogText(Dialog d) {
        TextView t = d.findViewById(R.id.text_dialog);
        if (t == null) {
            t = d.findViewById(android.R.id.message);
        }
        return t.getText().toString();
    }

    /** The text of the reply dialog that the action brings. */
    protected static String reply(Runnable action) {
        ShadowDialog.reset();
        action.run();
        return dialogText(waitForDialog());
    }

    /** The list as the screen lays it out on a phone, so its rows exist as views. */
    protected static RecyclerView laidOut(Activity activity, int listId) {
        RecyclerView rv = activity.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** Taps the photo and waits for the image popup to show it, loaded and laid out full width; then closes it. */
    protected static void popupPicture(View tapped) {
        tapped.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing() && popup.findViewById(R.id.text_dialog) == null);
        ImageView shown = (ImageView) ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0);
        waitUntil(() -> shown.getDrawable() instanceof BitmapDrawable && shown.getWidth() > 0);
        popup.dismiss();
    }

    protected static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertTrue("view " + id + " shown", v != null);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
