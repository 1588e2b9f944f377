/*
 * Gives the app's screens one shared base: onCreate opens the login preferences, reads the device
 * id and loads the fade animation, and the later methods read that state. Form checks mark a
 * failing EditText or Spinner in place and return false, so a caller can stop before sending
 * anything. Device checks read Build fields, fixed file paths, system settings and network
 * interfaces. Attendance runs from a CheckIn through buildXml, a Retrofit post and, on a success
 * reply, saveCheckTime, which records the day in prefs; onCreate must have run first, since these
 * paths use prefs and deviceId.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Xml;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.media.AlertDialogHelper;
import app.media.ApiUrls;
import app.media.DateFormatUtils;
import app.media.PreferenceHelper;
import app.media.ProgressDialogHelper;
import app.network.ApiClient;
import app.network.ApiService;
import cz.msebera.android.httpclient.Header;
import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.CheckIn;

/**
 * Base of the app's activities: the login preferences, the device id and the shared dialog,
 * progress, validation and device-check helpers. The activity-side twin of BaseFragment.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The encrypted "LoginPreference" store, the same object as PreferenceHelper.getPrefs. Null
     * if the store cannot be opened.
     */
    public SharedPreferences prefs;
    /** ANDROID_ID, read in onCreate and again by loadDeviceId. */
    public String deviceId;
    /** Started on tapped views. */
    public Animation fadeAnimation;
    /** Anchor for SnackbarUtils messages; a subclass sets it to its root view. */
    public View contentView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any subclass body that calls super.onCreate first; when prefs is null,
        // buildEmployeeXml falls back to user id 0.
        prefs = PreferenceHelper.getPrefs(this);
        // The returned id is dropped; the call is made so that deviceId is filled.
        loadDeviceId(this);
        fadeAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
    }

    /**
     * Build fields as an emulator image reports them.
     */
    public static boolean isEmulator() {
        // The checks are ORed, so evaluation stops at the first field that matches and any single
        // match returns true.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || Build.PRODUCT.contains("sdk_gphone");
    }

    /**
     * A test-keys build, or an su binary or Superuser app on the device.
     */
    public static boolean isDeviceRooted(Context context) {
        String tags = Build.TAGS;
        // A null TAGS value skips to the file checks instead of failing.
        if (tags != null && tags.contains("test-keys"))
            return true;
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        // Only existence is tested; the first path found returns true, and none found falls
        // through to false.
        for (String path : paths) {
            if (new File(path).exists())
                return true;
        }
        return false;
    }

    /**
     * Action 1 finishes this activity on OK; any other action only dismisses.
     */
    public void showCustomDialog(Context context, String title, String message, int action) {
        AlertDialogHelper.showAlertDialog(context, title, message, action);
    }

    public void showProgressDialog(Activity activity, String message) {
        ProgressDialogHelper.showProgress(activity, message);
    }

    public void hideProgressDialog() {
        ProgressDialogHelper.hideProgress();
    }

    /**
     * Connected if any network of type WIFI or MOBILE is connected, as BaseFragment.isNetworkConnected.
     */
    public boolean isWifiOrMobileConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network is scanned, not only the active one, so a connected WIFI entry with MOBILE
        // down still returns true.
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        boolean isWifiConn = false, isMobileConn = false;
        for (NetworkInfo ni : netInfo) {
            // Type names are matched ignoring case; any type name other than WIFI or MOBILE never
            // counts.
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    isWifiConn = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    isMobileConn = true;
        }
        return isWifiConn || isMobileConn;
    }

    /**
     * Blank means empty or whitespace-only. A blank field shows an error and takes focus.
     */
    public boolean validateRequiredField(EditText editText) {
        // Trimming first makes a field of only spaces, such as "   ", count as blank.
        if (editText.getText().toString().trim().length() == 0) {
            editText.setError("Enter Value");
            // Focus moves to the failing field so its error is shown next to it.
            editText.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Position 0 is the placeholder entry and -1 no selection; both fail, as BaseFragment.validateSpinner.
     */
    public boolean validateSpinner(Spinner spinner) {
        int position = spinner.getSelectedItemPosition();
        if (position == 0) {
            // The selected view is cast to TextView, so the spinner's item layout must have a
            // TextView at its root.
            TextView errorText = (TextView) spinner.getSelectedView();
            errorText.setError("");
            errorText.setTextColor(android.graphics.Color.RED);
            errorText.setText("Select a value");
            return false;
        }
        // -1 is AdapterView.INVALID_POSITION, as with an empty adapter; it fails without marking
        // anything.
        return position != -1;
    }

    /**
     * As validateRequiredField, and a failing field is also scrolled into view.
     */
    public boolean validateFieldWithScroll(final EditText editText, final ScrollView scrollView) {
        if (validateRequiredField(editText))
            return true;
        // Posting defers the scroll until after the pending layout, when getTop holds the field's
        // laid-out position.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // getTop is relative to the field's parent, so the target is exact only when that
                // parent is the ScrollView's direct child.
                scrollView.smoothScrollTo(0, editText.getTop());
            }
        });
        return false;
    }

    /**
     * The version label shown in toolbars, e.g. "Version 1.0".
     */
    public String buildVersionText() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return "Version " + info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the label is empty, and setupToolbar then shows an empty title.
            return "";
        }
    }

    /**
     * Installs the layout's toolbar as the action bar with the logo, a back arrow that finishes
     * the screen and the version title. The login button shows only when showLogin is true.
     */
    public void setupToolbar(boolean showLogin) {
        // R.id.toolbar must exist in the activity's layout; the title and login button inside it
        // are optional and checked for null.
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        Button loginButton = toolbar.findViewById(R.id.btnLogin);
        if (loginButton != null)
            loginButton.setVisibility(showLogin ? View.VISIBLE : View.GONE);
        // The action bar exists only after setSupportActionBar, so the getSupportActionBar calls
        // below must follow it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_logo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        if (title != null)
            title.setText(buildVersionText());
        // The back arrow finishes this activity instead of navigating up to a declared parent.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /** Today's device date as dd-MM-yyyy. */
    public String getCurrentDate() {
        return DateFormatUtils.getCurrentDate();
    }

    /**
     * Reads ANDROID_ID into deviceId and returns it.
     */
    public String loadDeviceId(Context context) {
        // The assignment inside return both updates the field and hands back the same value.
        return (deviceId = ProgressDialogHelper.getAndroidId(context));
    }

    /** True when the GPS or the network location provider is on. */
    public boolean isLocationEnabled() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as location off; either provider being on is enough.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * The device's allow-mock-location setting, as BaseFragment.isMockLocationEnabled. An unset
     * value counts as off.
     */
    public boolean isMockLocationEnabled() {
        String isMock = Settings.Secure.getString(getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
        // Any stored value other than "0", such as "1", counts as on.
        return isMock != null && !isMock.equals("0");
    }

    /**
     * Reports this device as using a fake location: sends the employee XML as form field
     * XMLString to registerFakeEmpUrl, as BaseFragment.submitXml. The reply is not acted on.
     */
    public void sendEmployeeXml() {
        try {
            TextHttpResponseHandler handler = new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
                }
            };
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("XMLString", buildEmployeeXml());
            // client.get sends the params in the URL query string, so the XML travels URL-encoded
            // as XMLString.
            client.get(ApiUrls.registerFakeEmpUrl, params, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String buildEmployeeXml() {
        // A null prefs or a missing UserId both give "0".
        String employeeId = String.valueOf(prefs != null ? prefs.getInt("UserId", 0) : 0);
        // For UserId 42 and deviceId "abc" this yields ROOT with Employeeid "42", Is_Fake "1" and
        // Remark "Imei:abc", and no child elements.
        return "<ROOT Employeeid=\"" + employeeId + "\"\n Is_Fake=\"1\"\n Remark=\"Imei:" + deviceId + "\">\n </ROOT>";
    }

    /**
     * The XML a form screen uploads; screens with a form override it. The base has no form.
     */
    public String buildXmlPayload() {
        return "";
    }

    /**
     * The XML of a status update; screens that send one override it. The base has none.
     */
    public String getRequestXml() {
        return "";
    }

    /**
     * The file's bytes as Base64 text, or "" when the file cannot be read.
     */
    public String encodeImageToBase64(String path) {
        try {
            File file = new File(path);
            // The buffer is sized from the file's length, read once before the file is opened.
            byte[] bytes = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            int read = 0;
            // read can return fewer bytes than asked, so the loop repeats until the buffer is full
            // or the stream ends.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                // A stream that ends early, as when the file shrinks after sizing, stops the loop,
                // and only the bytes read are encoded.
                if (n < 0)
                    break;
                read += n;
            }
            in.close();
            // Base64.DEFAULT wraps the output with line breaks, so the text spans several lines
            // for larger files.
            return Base64.encodeToString(bytes, 0, read, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            // A missing or unreadable path, like any other exception here, gives "" rather than an
            // error.
            return "";
        }
    }

    /**
     * The device's first non-loopback IPv4 address, or "" when it has none.
     */
    public String getIpAddress2() {
        try {
            // Interfaces and addresses are checked in the order the system lists them, and the
            // first match wins.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // A 4-byte raw address is IPv4 and a 16-byte one IPv6, so the length test
                    // skips IPv6; the loopback address is skipped too.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4)
                        return address.getHostAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // ---- the attendance record (check-in, check-out), sent by the employee's and the trainee's check-in

    /**
     * Builds one ROWS element inside ROOT, carrying every field as an attribute.
     */
    private String buildXml(CheckIn checkIn) {

        // A fresh serializer and StringWriter per call, so no state is shared between records.
        XmlSerializer xmlSerializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        try {

            // No startDocument call is made, so the text has no XML declaration and begins with
            // the ROOT tag.
            xmlSerializer.setOutput(writer);

            // Start Building XML here
            xmlSerializer.startTag("", "ROOT");
            xmlSerializer.startTag("", "ROWS");

            // Assign Key/Value Attributes to the ROWS tag
            xmlSerializer.attribute("", "EmployeeId", checkIn.getEmpId().substring(checkIn.getEmpId().length() - 7));
            // With an emp id from buildEmpId, EmployeeId above gets its last seven characters, the
            // padded user id such as "0000042", while this attribute carries the whole value.
            xmlSerializer.attribute("", "UniqueIdForAttendace", checkIn.getEmpId() + "");

            // Appending "" turns each value into text; a null value becomes the four letters null.
            xmlSerializer.attribute("", "LeaveFrom", checkIn.getLeaveFrom() + "");
            xmlSerializer.attribute("", "LeaveTo", checkIn.getLeaveTo() + "");
            // LeaveReason is always sent empty, whatever the CheckIn holds.
            xmlSerializer.attribute("", "LeaveReason", "");

            xmlSerializer.attribute("", "LeaveTypeID", checkIn.getLeaveTypeId() + "");

            // CheckTime carries leaveDate, which every caller sets to the current epoch seconds.
            xmlSerializer.attribute("", "CheckTime", checkIn.getLeaveDate());

            xmlSerializer.attribute("", "CrudBy", checkIn.getCrudById());

            xmlSerializer.attribute("", "Lat", String.valueOf(checkIn.getLat()));
            xmlSerializer.attribute("", "Long", String.valueOf(checkIn.getLon()));

            // IMEI is read with loadDeviceId here, not taken from checkIn.
            xmlSerializer.attribute("", "IMEI", loadDeviceId(this));

            xmlSerializer.endTag("", "ROWS");
            xmlSerializer.endTag("", "ROOT");
            // endDocument flushes the output. If the serializer fails, whatever text was written
            // so far is returned.
            xmlSerializer.endDocument();

        } catch (IllegalArgumentException | IOException | IllegalStateException e) {
            e.printStackTrace();
        }
        return writer.toString();

    }

    /**
     * Posts the buildXml output through ApiService.registerAttendance. The progress dialog is
     * hidden in both the response and failure callbacks.
     */
    public void sendAttendance(CheckIn checkIn) {

        showProgressDialog(BaseActivity.this, "Please wait...");

        // A service is created from ApiClient's Retrofit instance on every send.
        ApiService apiService =
                ApiClient.getApiClient().create(ApiService.class);

        // buildXml runs here on the calling thread, before the request is queued.
        Call<ResponseBody> call = apiService.registerAttendance(buildXml(checkIn));
        // enqueue returns at once; Retrofit on Android runs the callbacks on the main thread, so
        // they can show dialogs and toasts.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                hideProgressDialog();

                try {

                    // body() is null for a non-2xx reply, so string() then throws and the catch
                    // shows the network-error dialog; string() reads the whole body once.
                    String res = response.body().string();

                    // The branch is chosen by a plain text search, then the reply is parsed as
                    // JSON: {"SUCCESS":"Saved"} shows "Saved".
                    if (res != null && res.contains("SUCCESS")) {
                        JSONObject jsonObject = new JSONObject(res);
                        showCustomDialog(BaseActivity.this, "Alert", jsonObject.getString("SUCCESS"), 0);
                        // Only a success response records the day in prefs.
                        saveCheckTime(checkIn);
                    } else {
                        JSONObject jsonObject = new JSONObject(res);
                        // A reply without SUCCESS must carry a FAIL key; otherwise getString
                        // throws and the network-error dialog appears instead.
                        showCustomDialog(BaseActivity.this, "Alert", jsonObject.getString("FAIL"), 0);
                    }
                } catch (Exception e) {
                    // Every exception above, from a null body, non-JSON text or a missing key,
                    // ends in this fixed Hindi message.
                    showCustomDialog(BaseActivity.this, "Alert", "नेटवर्क त्रुटी, दुबारा प्रयत्न करें", 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                hideProgressDialog();
                // onFailure covers transport errors such as no connection; the throwable's message
                // is shown once and nothing is retried.
                Toast.makeText(BaseActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });


    }

    /**
     * An empty check-in time marks a check-out, and anything else marks a check-in. The value
     * stored is getCurrentDate.
     */
    public void saveCheckTime(CheckIn checkIn) {

        // prefs must be non-null here, since edit() is called on it directly.
        SharedPreferences.Editor prefsEdit = prefs.edit();
        // equalsIgnoreCase("") is true only for the empty string; getCheckInTime must not return
        // null.
        if (checkIn.getCheckInTime().equalsIgnoreCase("")) {
            // Only the day is stored, so a second check-out on the same day writes the same value
            // again.
            prefsEdit.putString("checkOutDate", getCurrentDate());
        } else {
            prefsEdit.putString("checkInDate", getCurrentDate());
        }

        prefsEdit.apply();
    }

    /**
     * Returns yyyyMMdd for today followed by the 7-digit padded user id, for example the 8-digit
     * day plus "0000042" for UserId 42. When UserId is 0, the stored default, it shows a toast and
     * returns null.
     */
    public String buildEmpId() {

        String userId = String.valueOf(prefs.getInt("UserId", 0));
        // A store without UserId reads as 0 through getInt's default, so it is rejected here too.
        if (userId.contains("null") || Integer.parseInt(userId) == 0) {
            Toast.makeText(BaseActivity.this, "आपकी एम्प्लोयी प्रोफाइल पूर्ण नहीं है कृपया पोर्टल पर प्रोफाइल अपडेट करें", Toast.LENGTH_LONG).show();
            return null;
        }


        // Locale.US keeps the digits ASCII on any device language; the day follows the device's
        // time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String date = simpleDateFormat.format(Calendar.getInstance().getTime());


        // Prefix seven zeros, then keep the last seven characters. UserId 42 gives "0000000042"
        // and then "0000042". An id longer than seven digits keeps only its last seven, so
        // 12345678 becomes "2345678".
        String padded = "0000000" + prefs.getInt("UserId", 0);

        // The result is always fifteen characters for a non-negative id: eight for the day and
        // seven for the id.
        return date + padded.substring(padded.length() - 7);


    }
}
