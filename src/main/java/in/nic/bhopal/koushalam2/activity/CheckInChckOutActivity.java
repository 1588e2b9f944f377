/*
 * Lets a logged-in user record check-in, check-out and leave requests from one screen, with each
 * record sent to a remote attendance service. On creation the screen binds its views, asks for
 * location permission and starts a location fetch whose callback stores the device position in the
 * latitude and longitude fields. Check-in and check-out compare that position with the institution
 * location saved in preferences and go ahead only when the rounded distance from distanceInKm is
 * at most 1 km. Check-in first asks for confirmation in a dialog; check-out sends straight away.
 * Leave requests are built from the spinner and the two date fields, turned into XML and sent with
 * an HTTP GET, and the server's reply is shown in an alert dialog.
 */
package in.nic.bhopal.koushalam2.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;


import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.CheckIn;
import in.nic.bhopal.koushalam2.model.ToXML;
import in.nic.bhopal.koushalam2.model.XMLModel;

import app.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONObject;

import location.LocationCallback;
import location.LocationHelper;


import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;


import app.media.ApiUrls;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Acts as the click listener for the leave buttons bound in bindViews; onClick runs shared guards
 * and then dispatches on the view ID.
 */
public class CheckInChckOutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Current device position in degrees, written only through setCoordinates. Both start at 0.0,
     * and checkIn and checkOut treat any non-positive value as no position yet, so those actions
     * stop with an alert until the location callback has delivered a result.
     */
    double latitude, longitude;



    TextView titleView;
    final int limit = 100;
    /**
     * The flipper is switched to child 1 when llApplyLeave is tapped.
     */
    ViewFlipper leaveFlipper;
    Spinner leaveTypeSpinner;
    /**
     * The date fields hold dd-MM-yyyy text written by the date pickers set up in onCreate; the
     * btnApplyLeave case tokenises and parses them in that format.
     */
    EditText leaveFromField, leaveToField, leaveReasonField;
    Button applyLeaveButton, cancelLeaveButton, leaveFromButton, leaveToButton;

    /**
     * Runs three checks in order: the institution location is on record, a device position exists,
     * and the two are at most 1 km apart. Only then does it open the confirmation dialog that
     * actually sends the check-in.
     */
    private void checkIn() {

        CheckIn checkIn = new CheckIn();

        try {

            // The institution coordinates are stored as strings. The "0.0" default makes a missing
            // entry fail the lat <= 0 test below, and a non-numeric value throws into the catch at
            // the end.
            double lat = Double.parseDouble(prefs.getString("Lat", "0.0"));
            double lon = Double.parseDouble(prefs.getString("Lon", "0.0"));


            if (lat <= 0) {
                showCustomDialog(CheckInChckOutActivity.this, "Alert", "आपके संस्था की लोकेशन पोर्टल पर दर्ज नहीं है, कृपया क्लेम लोकेशन मोड्यूल में जाकर लोकेशन दर्ज करें", 0);
                return;
            }

            if (latitude <= 0 || longitude <= 0) {
                showCustomDialog(CheckInChckOutActivity.this, "Alert", "आपकी वर्तमान लोकेशन प्राप्त नही हो पा रही है ", 0);
                return;
            }

            // distanceInKm rounds to whole kilometres, so this test passes below 1.5 km. For
            // example, 1.4 km rounds to 1 and passes, while 1.6 km rounds to 2 and is rejected.
            double distanceKm = distanceInKm(lat, lon, latitude, longitude);
            if (distanceKm > 1) {
                showCustomDialog(CheckInChckOutActivity.this, "Alert", "अगर आप अपनी संस्था से " + 1 + " की.मी. से अधिक दूरी पर है तो उपस्थिती दर्ज नहीं कर सकते, जबकि आप वर्तमान लोकेशन के अनुसार अपनी संस्था से लगभग " + distanceKm + " की.मी. दूर है, यदि ये जानकारी गलत है तो सही लोकेशन प्राप्त करने के लिए दुबारा प्रयत्न करें|", 1);
                return;
            }

            double distance = distanceInKm(lat, lon, latitude, longitude);

            String value = String.format("%.2f", distance);
            Log.v("Log", distance + "");

            // The current latitude and longitude are passed in here, so the confirm button sends
            // the position that passed the distance check, even if a later location result changes
            // the fields before the user confirms.
            showConfirmDialog("आप अपनी संस्था से लगभग " + distance + " की.मी. दूर है, क्या चेक इन करना करना चाहते है", latitude, longitude);

        } catch (Exception e) {
            // Any exception in the checks above, such as an unparsable stored coordinate, ends
            // here with a location-unavailable alert.
            showCustomDialog(CheckInChckOutActivity.this, "Alert", "लोकेशन उपलब्ध नहीं है", 0);
        }

    }

    /**
     * Applies the same three location checks as checkIn, but builds and sends the check-out record
     * at once, with no confirmation dialog.
     */
    private void checkOut() {
        CheckIn checkIn = new CheckIn();

        try {

            double lat = Double.parseDouble(prefs.getString("Lat", "0.0"));
            double lon = Double.parseDouble(prefs.getString("Lon", "0.0"));



            if (lat <= 0) {
                showCustomDialog(CheckInChckOutActivity.this, "Alert", "आपके संस्था की लोकेशन पोर्टल पर दर्ज नहीं है, कृपया क्लेम लोकेशन मोड्यूल में जाकर लोकेशन दर्ज करें", 0);
                return;
            }

            if (latitude <= 0 || longitude <= 0) {
                showCustomDialog(CheckInChckOutActivity.this, "Alert", "आपकी वर्तमान लोकेशन प्राप्त नही हो पा रही है ", 0);
                return;
            }

            double distanceKm = distanceInKm(lat, lon, latitude, longitude);
            if (distanceKm > 1) {
                showCustomDialog(CheckInChckOutActivity.this, "Alert", "अगर आप अपनी संस्था से " + 1 + " की.मी. से अधिक दूरी पर है तो उपस्थिती दर्ज नहीं कर सकते, जबकि आप वर्तमान लोकेशन के अनुसार अपनी संस्था से लगभग " + distanceKm + " की.मी. दूर है, यदि ये जानकारी गलत है तो सही लोकेशन प्राप्त करने के लिए दुबारा प्रयत्न करें|", 1);
                return;
            }

                double distance = distanceInKm(lat, lon, latitude, longitude);

                String value = String.format("%.2f", distance);
                Log.v("Log", distance + "");

                // Check-out record: type 18, an empty check-in time, and both the check-out time
                // and the record date set to the current time in whole Unix seconds. The division
                // by 1000 truncates the milliseconds.
                checkIn.setEmpId(buildEmpId());
                checkIn.setLeaveTypeId(18);
                checkIn.setLeaveFrom("");
                checkIn.setLeaveTo("");
                checkIn.setLeaveReason("");
                checkIn.setCheckInTime("");
                checkIn.setCheckOutTime(System.currentTimeMillis() / 1000L + "");
                checkIn.setLeaveDate(System.currentTimeMillis() / 1000L + "");
                checkIn.setCrudById(prefs.getInt("UserId", 0) + "");
                checkIn.setLat(latitude);
                checkIn.setLon(longitude);
                checkIn.setUploadReqTime(0);
                checkIn.setImei(deviceId);


                // When offline, the record is dropped and only a toast is shown.
                if (isWifiOrMobileConnected()) {
                    sendAttendance(checkIn);
                } else {
                    Toast.makeText(CheckInChckOutActivity.this, "Check Internet connection", Toast.LENGTH_LONG).show();
                }



        } catch (Exception e) {
            showCustomDialog(CheckInChckOutActivity.this, "Alert", "लोकेशन उपलब्ध नहीं है", 0);
        }
    }

    /**
     * Starts a fetch through LocationHelper. A result overwrites the shared coordinates. A failure
     * is ignored and leaves the previous values in place, which are 0.0 before any result has
     * arrived.
     */
    private void requestLocation() {

        LocationHelper helper = new LocationHelper();
        helper.fetchLocation(this, new LocationCallback() {
            @Override
            public void onLocationReceived(double lat, double lng) {
                setCoordinates(lat, lng);
            }

            @Override
            public void onLocationFailed(String errorMessage) {

            }
        });
    }

    private void setCoordinates(double lat, double lng) {
        latitude = lat;
        longitude = lng;

    }


    /**
     * Called from onCreate. That placement matters because the Activity Result API accepts a
     * registerForActivityResult call only before the activity is started.
     */
    private void requestLocationPermission() {

        requestLocation();

        // Asks for both fine and coarse location. The location fetch starts before this request
        // and is started again once the request returns.
        registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    onLocationPermissionResult(result);
                    requestLocation();
                }
        ).launch(new String[]{
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
        });
    }

    /**
     * Reads the raw Map from RequestMultiplePermissions. Map.getOrDefault exists only from API 24
     * (N), so on older versions both flags stay null and the no-access toast appears whatever was
     * granted. Fine access takes precedence over coarse when both are granted.
     */
    private void onLocationPermissionResult(Map result) {

        Boolean fineLocationGranted = null;
        Boolean coarseLocationGranted = null;


        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fineLocationGranted = (Boolean) result.getOrDefault(
                    android.Manifest.permission.ACCESS_FINE_LOCATION, false);
            coarseLocationGranted = ((Boolean) result.getOrDefault
                    (android.Manifest.permission.ACCESS_COARSE_LOCATION, false));

        }

        if (fineLocationGranted != null && fineLocationGranted) {
            Toast.makeText(this, "  Precise location access granted.", Toast.LENGTH_SHORT).show();
        } else if (coarseLocationGranted != null && coarseLocationGranted) {
            Toast.makeText(this, "  Only approximate location access granted.", Toast.LENGTH_SHORT).show();

        } else {
            //No location access granted.
            Toast.makeText(this, "No location access granted.", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Turns the leave record into XML with ToXML and sends it as the XMLString query parameter of
     * a GET to registerAttendanceUrl. The request has a 15-second timeout, and the progress dialog
     * shown before it is hidden by both callbacks.
     */
    public void submitLeave(CheckIn checkIn) {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        List<XMLModel> xmlModels = new ArrayList<>();
        // EmployeeId is the last seven characters of the composite id, which for leave is the
        // zero-padded user id: with UserId 4521 the id ends in 0004521. The full composite id goes
        // in UniqueIdForAttendace. An id shorter than seven characters makes substring throw.
        xmlModels.add(new XMLModel("EmployeeId", checkIn.getEmpId().substring(checkIn.getEmpId().length() - 7)));
        xmlModels.add(new XMLModel("UniqueIdForAttendace", checkIn.getEmpId()));
        xmlModels.add(new XMLModel("LeaveFrom", checkIn.getLeaveFrom()));
        xmlModels.add(new XMLModel("LeaveTo", checkIn.getLeaveTo()));
        xmlModels.add(new XMLModel("LeaveReason", checkIn.getLeaveReason()));
        xmlModels.add(new XMLModel("LeaveTypeID", checkIn.getLeaveTypeId() + ""));

        // CheckTime carries the record's leave date, which for leave requests is the submission
        // time in seconds.
        xmlModels.add(new XMLModel("CheckTime", checkIn.getLeaveDate()));

        xmlModels.add(new XMLModel("CrudBy", checkIn.getCrudById()));
        xmlModels.add(new XMLModel("Lat", checkIn.getLat() + ""));
        xmlModels.add(new XMLModel("Long", checkIn.getLon() + ""));
        // The IMEI is read again through loadDeviceId rather than taken from the value stored in
        // the record with setImei.
        xmlModels.add(new XMLModel("IMEI", loadDeviceId(this)));

        ToXML toXML = new ToXML(xmlModels);
        String xml = toXML.convertToXml(); // xml is out put

        params.put("XMLString", xml);

        showProgressDialog(CheckInChckOutActivity.this, "Please wait...");
        client.setTimeout(15000);
        client.get(ApiUrls.registerAttendanceUrl, params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable exception) {

                hideProgressDialog();

                try {
                    // A non-null error body must be JSON with a "FAIL" key; otherwise, or with
                    // no body, the generic network message appears.
                    if (errorResponse != null) {

                        JSONObject jsonObject = new JSONObject(errorResponse);
                        showCustomDialog(CheckInChckOutActivity.this, "Alert", jsonObject.getString("FAIL"), 0);
                    } else {
                        showCustomDialog(CheckInChckOutActivity.this, "Alert", "नेटवर्क त्रुटी, दुबारा प्रयत्न करें", 0);
                    }
                } catch (Exception e) {
                    showCustomDialog(CheckInChckOutActivity.this, "Alert", "नेटवर्क त्रुटी, दुबारा प्रयत्न करें", 0);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {

                hideProgressDialog();

                try {

                    // The key is looked up only after a substring test on the raw text. A reply
                    // that contains the text but has no SUCCESS key, or any reply that fails to
                    // parse, falls to the catch and shows the network-error message.
                    if (res != null && res.contains("SUCCESS")) {
                        JSONObject jsonObject = new JSONObject(res);
                        showCustomDialog(CheckInChckOutActivity.this, "Alert", jsonObject.getString("SUCCESS"), 1);
                    } else {
                        JSONObject jsonObject = new JSONObject(res);
                        showCustomDialog(CheckInChckOutActivity.this, "Alert", jsonObject.getString("FAIL"), 0);
                    }

                } catch (Exception e) {
                    showCustomDialog(CheckInChckOutActivity.this, "Alert", "नेटवर्क त्रुटी, दुबारा प्रयत्न करें", 0);
                }

            }

        });
    }

    /**
     * Computes the haversine great-circle distance on a sphere of radius 6371 km and rounds it to
     * the nearest whole kilometre before returning it as a float. Example: points 0.01° of
     * latitude apart give c ≈ 0.0001745 rad and e ≈ 1.11 km, returned as 1. At 0.02° the result is
     * e ≈ 2.22, returned as 2, which checkIn rejects. The distance shown in the dialogs is this
     * whole number.
     */
    public float distanceInKm(double startLat, double startLon, double endLat,
                                      double endLon) {
        int R = 6371; // km
        double dLat = Math.toRadians(startLat - endLat);
        double dLon = Math.toRadians(startLon - endLon);
        double x = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(startLat)) * Math.cos(Math.toRadians(endLat)) *
                        Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(x), Math.sqrt(1 - x));
        double e = R * c;
        return Math.round(e);
    }




    /**
     * Parses a dd-MM-yyyy string as midnight in the device's default time zone and returns Unix
     * seconds. If parsing fails, the stack trace is printed and date stays null, so the return
     * line throws NullPointerException.
     */
    public long toEpochSeconds(String dateInString)  {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        try {
            date = formatter.parse(dateInString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date.getTime()/1000;
    }

    /**
     * Static entry point that lets code holding an activity reference push a new position into
     * that instance's coordinate fields.
     */
    static void updateLocation(CheckInChckOutActivity activity, double lat, double lng) {
        activity.setCoordinates(lat, lng);
    }



    /**
     * Assigns the leave-form widgets and registers this activity as their click listener. onCreate
     * later replaces the listeners on leaveFromButton and leaveToButton, so those two buttons open
     * date pickers instead of reaching onClick.
     */
    public void bindViews() {

        leaveFlipper = findViewById(R.id.flipperLeave);
        leaveTypeSpinner = findViewById(R.id.spinLeaveType);
        leaveFromField = findViewById(R.id.etLeaveFrom);
        leaveToField = findViewById(R.id.etLeaveTo);
        leaveReasonField = findViewById(R.id.etLeaveReason);
        applyLeaveButton = findViewById(R.id.btnApplyLeave);
        applyLeaveButton.setOnClickListener(this);
        cancelLeaveButton = findViewById(R.id.btnCancelLeave);
        cancelLeaveButton.setOnClickListener(this);

        leaveFromButton = findViewById(R.id.btnLeaveFrom);
        leaveFromButton.setOnClickListener(this);
        leaveToButton = findViewById(R.id.btnLeaveTo);
        leaveToButton.setOnClickListener(this);
    }

    /**
     * Shows a non-cancelable dialog. Only its confirm button builds and sends the check-in record,
     * and both buttons dismiss it.
     */
    public void showConfirmDialog(String message, double lat, double lng) {

        //custom dialog
        final Dialog dialog = new Dialog(CheckInChckOutActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert_check_in);

        TextView text_dialog = dialog.findViewById(R.id.text_dialog);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);

        text_dialog.setText(message);

        tvTitle.setText("Alert");

        Button btn_dialog = dialog.findViewById(R.id.btn_dialog);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);


        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Check-in record: type 14, the check-in time and record date set to the current
                // time in whole seconds, and an empty check-out time.
                CheckIn checkIn = new CheckIn();
                checkIn.setEmpId(buildEmpId());
                checkIn.setLeaveTypeId(14);
                checkIn.setLeaveFrom("");
                checkIn.setLeaveTo("");
                checkIn.setLeaveReason("");
                checkIn.setCheckInTime(System.currentTimeMillis() / 1000L + "");
                checkIn.setCheckOutTime("");
                checkIn.setLeaveDate(System.currentTimeMillis() / 1000L + "");
                checkIn.setCrudById(prefs.getInt("UserId", 0) +"");
                checkIn.setLat(lat);
                checkIn.setLon(lng);
                checkIn.setUploadReqTime(0);
                checkIn.setImei(deviceId);


                if (isWifiOrMobileConnected()) {
                    sendAttendance(checkIn);
                } else {
                    // When offline, nothing is sent or stored, and the user is told so. The dialog is
                    // dismissed in either case.
                    Toast.makeText(CheckInChckOutActivity.this, "Check Internet connection", Toast.LENGTH_LONG).show();
                }

                dialog.dismiss();


            }
        });


        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Three guards run before any case, in this order: mock location, the login flag, then
     * connectivity. They apply to every ID, including the flipper switch, and each one stops the
     * click with a message.
     */
    @Override
    public void onClick(View view) {

        view.startAnimation(fadeAnimation);

        if (isMockLocationEnabled()) {
            Toast.makeText(this, "Please disable Mock Location on your device", Toast.LENGTH_LONG).show();
            return;
        }

        if (!prefs.getBoolean("IsLoggedIn", false)) {
            showCustomDialog(this, "Alert", "Please login", 2);
            return;
        }


        if (!isWifiOrMobileConnected()) {
            showCustomDialog(this, "Alert", "Please check internet connection", 0);
            return;
        }

        CheckIn chkn = new CheckIn();

        switch (view.getId()) {

            case R.id.llApplyLeave:

                leaveFlipper.setDisplayedChild(1);
                break;

            case R.id.btnApplyLeave:

                // Only the type spinner and the two dates are validated, so the reason may be
                // empty.
                if (validateSpinner(leaveTypeSpinner)  && validateRequiredField(leaveFromField) && validateRequiredField(leaveToField)) {

                    CheckIn checkIn = new CheckIn();

                    String d, m, y;

                    // The From text is split on '-' into day, month and year. It must contain at
                    // least three tokens or nextToken throws; the pickers' dd-MM-yyyy output does.
                    StringTokenizer st = new StringTokenizer(leaveFromField.getText().toString(), "-");

                    d = st.nextToken();
                    m = st.nextToken();
                    y = st.nextToken();

                    // Pads the user id to seven digits: UserId 4521 gives "00000004521", whose
                    // last seven characters are "0004521". The composite id is the yyyyMMdd form
                    // of the From date followed by those digits. A user id longer than seven
                    // digits keeps only its last seven.
                    String padded = "0000000" + prefs.getInt("UserId", 0);
                    checkIn.setEmpId(y + "" + m + "" + d + padded.substring(padded.length() - 7));
                    // The leave type sent is the spinner's position index, so the order of the
                    // spinner entries decides the LeaveTypeID.
                    checkIn.setLeaveTypeId(leaveTypeSpinner.getSelectedItemPosition());
                    checkIn.setLeaveFrom(toEpochSeconds(leaveFromField.getText().toString()) + "");
                    checkIn.setLeaveTo(toEpochSeconds(leaveToField.getText().toString()) + "");
                    checkIn.setLeaveReason(leaveReasonField.getText().toString());
                    checkIn.setCheckInTime("");
                    checkIn.setCheckOutTime("");
                    checkIn.setLeaveDate(System.currentTimeMillis() / 1000L + "");
                    checkIn.setCrudById(prefs.getInt("UserId", 0) +"");
                    // Leave records carry whatever position is current, without a distance check,
                    // and send 0.0 if no location result has arrived.
                    checkIn.setLat(latitude);
                    checkIn.setLon(longitude);
                    checkIn.setUploadReqTime(0);
                    checkIn.setImei(deviceId);

                    if (isWifiOrMobileConnected()) {
                        submitLeave(checkIn);
                    } else {
                        Toast.makeText(getApplicationContext(), "Check internet connection", Toast.LENGTH_LONG).show();
                    }
                }

                break;


            case R.id.llCheckIn:

                checkIn();

                break;
            case R.id.llCheckOut:

                checkOut();

                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in_chck_out);

        Toolbar toolbar = findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_logo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        findViewById(R.id.btnLogin).setVisibility(View.GONE);

        titleView.setText(buildVersionText());

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        // bindViews must come before the listener calls below, which dereference the buttons it
        // assigns.
        bindViews();

        requestLocationPermission();

        // Opens a date picker set to today. The chosen date is written as dd-MM-yyyy, the format
        // that btnApplyLeave tokenises and toEpochSeconds parses.
        leaveFromButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                DatePickerDialog picker = new DatePickerDialog(CheckInChckOutActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // DatePicker months are zero-based like Calendar.MONTH, so
                                // monthOfYear is stored unchanged.
                                Calendar myCalendar = Calendar.getInstance();
                                myCalendar.set(Calendar.YEAR, year);
                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                myCalendar.set(Calendar.MONTH, monthOfYear);

                                String myFormat = "dd-MM-yyyy";
                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

                                leaveFromField.setText(sdf.format(myCalendar.getTime()));

                            }
                        }, year, month, day);
                picker.show();
            }
        });

        // Works like the From picker but fills the To field, which toEpochSeconds turns into
        // LeaveTo.
        leaveToButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                DatePickerDialog picker = new DatePickerDialog(CheckInChckOutActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                Calendar myCalendar = Calendar.getInstance();
                                myCalendar.set(Calendar.YEAR, year);
                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                myCalendar.set(Calendar.MONTH, monthOfYear);

                                String myFormat = "dd-MM-yyyy";
                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

                                leaveToField.setText(sdf.format(myCalendar.getTime()));

                            }
                        }, year, month, day);
                picker.show();
            }
        });

    }

}
