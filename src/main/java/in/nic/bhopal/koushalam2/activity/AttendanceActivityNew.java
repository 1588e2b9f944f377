/*
 * Lets the signed-in user record a day's diary: either a status with a free-text remark, or, for
 * the class status, one or more class register entries, each with location and an optional photo.
 * On start it fetches the status list, the server's date and the institute's courses. Once the
 * date arrives it looks up what is already recorded for that day and locks the form to it. A
 * three-page ViewFlipper moves the user from the status page (0) to the class form (1) and then to
 * a preview-and-photo page (2). New records are sent as an XML text part plus an optional image
 * part; edits of listed entries go through getUpdateDiary. The text of nextButton ("Next>>" or
 * "Update") is the shared flag that tells the listeners, the subject loader and the Next handler
 * whether a new entry or an existing one is being filled in.
 */
package in.nic.bhopal.koushalam2.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ClassEntryAdapter;
import app.base.BaseActivity;
import app.database.InspectionDbHelper;
import app.databinding.ClassReportBindingBase;
import gps.GpsFormatter;
import location.LocationHelper;
import location.LocationCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.media.ImagePickerSheet;
import app.media.ApiUrls;
import app.media.DebugLog;
import app.media.ImageUtils;
import app.media.ViewMessageCallback;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.ClassEntry;
import in.nic.bhopal.koushalam2.model.MyActivity;
import in.nic.bhopal.koushalam2.model.Subject;
import in.nic.bhopal.koushalam2.model.ToXML;
import in.nic.bhopal.koushalam2.model.Trade;
import in.nic.bhopal.koushalam2.model.XMLModel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Click handling for every button goes through the single onClick below, which dispatches on the
 * view id. The ViewMessageCallback method is implemented with an empty body.
 */
public class AttendanceActivityNew extends BaseActivity implements ViewMessageCallback, View.OnClickListener {

    private ClassReportBindingBase binding;
    /**
     * Request code for ActivityCompat.requestPermissions on fine location;
     * onRequestPermissionsResult matches it to re-enable the register button.
     */
    final int locationPermissionRequest = 100;
    /**
     * Matched in onRequestPermissionsResult, where a grant prepares a temp JPEG file under
     * external storage.
     */
    final int storagePermissionRequest = 101;
    /**
     * Matched in onRequestPermissionsResult, where a grant launches the camera into captureFile.
     */
    final int cameraRequest = 102;
    LinearLayout detailsLayout,registerLayout;
    EditText details, reportingDate;
    Button registerDetailButton, classEntryButton, registerFormButton, capturePhotoButton, cancelButton, nextButton,refreshDiaryButton;
    List<Trade> trades;
    List<in.nic.bhopal.koushalam2.model.Subject> subjects;
    List<ClassEntry> classEntries;
    List<MyActivity> activities;
    /**
     * A pair of 0 and 0 means no fix yet: both register buttons fetch a location instead of
     * submitting while both are zero, and a failed fetch puts them back to zero so the next tap
     * tries again.
     */
    double latitude = 0, longitude = 0;
    /**
     * Set by onPhotoCaptured (or to a prepared temp file). submitRegistration attaches it as the
     * "Image" part only when it is non-null and non-empty.
     */
    String imagePath;
    ImageView imageView;
    File photoFile = null;
    File captureFile = null;
    boolean hasPhoto=false;
    /**
     * Index into classEntries of the entry being edited. It is read by the Period From listener,
     * loadSubjects and submitClassEntry only while nextButton reads "Update".
     */
    int selectedClassIndex;

    /**
     * Sets up the toolbar, binds views, starts location and status loading, and wires the three
     * spinner listeners that drive the form.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data binding inflates the layout; the nested registerForm and captureImage bindings used
        // throughout come from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance);

        binding.toolbar.btnLogin.setVisibility(View.GONE);
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_logo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        binding.toolbar.toolbarTitle.setText(buildVersionText());

        binding.toolbar.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // Must run before requestLocationPermission: the location callbacks it starts touch
        // registerFormButton, and the spinner listeners below read nextButton.
        bindViews();

        // registerForActivityResult inside this call has to happen before the activity reaches
        // STARTED, so this call belongs in onCreate.
        requestLocationPermission();

        // Runs even without a connection. Its failure callback only shows a toast.
        loadStatusOptions();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.rvClassReports.setLayoutManager(manager);

        if (isWifiOrMobileConnected()) {
            // loadTodayDay chains into loadRecordStatus once the server date is in the date field,
            // because the diary lookup is keyed by that date.
            loadTodayDay();
            loadTrades();
        } else {
            showCustomDialog(this, "Alert", "Please check your internet connection", 1);
        }

        binding.spinTodayStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the "Select Status" placeholder and changes nothing. Position 1
                // shows the class-entry list and its button; any other status shows the remark
                // panel instead.
                if (i != 0) {
                    // Returning to page 0 keeps the status page in view whenever the status
                    // changes, including when showRecordStatus selects it in code.
                    binding.viewFlipper.setDisplayedChild(0);
                    if (i == 1) {
                        detailsLayout.setVisibility(View.GONE);
                        binding.rvClassReports.setVisibility(View.VISIBLE);
                        classEntryButton.setVisibility(View.VISIBLE);
                    } else {
                        detailsLayout.setVisibility(View.VISIBLE);
                        binding.rvClassReports.setVisibility(View.GONE);
                        classEntryButton.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Builds the Period To list from the chosen Period From up to 8. For a Period From of 3
        // the array has 10 - 3 = 7 slots: "Period To", 3, 4, 5, 6, 7, 8. A Period From of 8 gives
        // just "Period To" and 8.
        binding.registerForm.spinPeriodFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    // The selected item's text is parsed, so every Period From item past the
                    // placeholder has to be a whole number no greater than 9 for the array size to
                    // stay positive.
                    int pos = Integer.parseInt(binding.registerForm.spinPeriodFrom.getSelectedItem().toString());
                    String[] periodTo = new String[10 - pos];
                    int j = 0;
                    periodTo[j] = "Period To";
                    j++;
                    while (pos <= 8) {
                        periodTo[j] = pos + "";
                        pos++;
                        j++;
                    }

                    binding.registerForm.spinPeriodTo.setAdapter(new ArrayAdapter(AttendanceActivityNew.this, android.R.layout.simple_spinner_item, periodTo));
                    // An entry being edited shows its own Period To in the list built for its own Period From.
                    if (nextButton.getText().toString().equalsIgnoreCase("Update") && periodTo[1].equals(classEntries.get(selectedClassIndex).periodFrom.trim())) {
                        // The position is periodTo - periodFrom + 1. For an entry from 3 to 5: 5 -
                        // 3 + 1 = 3, and periodTo[3] is "5".
                        binding.registerForm.spinPeriodTo.setSelection(Integer.parseInt(classEntries.get(selectedClassIndex).periodTo.trim()) - Integer.parseInt(periodTo[1]) + 1);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // For a new entry with a course chosen, a year choice loads that course's subjects. The
        // course index is shifted by one for the placeholder, and the year's spinner position is
        // passed as the year. In Update mode editClassEntry loads the subjects itself.
        binding.registerForm.spinTradeYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    if (nextButton.getText().toString().equalsIgnoreCase("Next>>")
                            && binding.registerForm.spinTrade.getSelectedItemPosition() > 0) {
                        loadSubjects(trades.get(binding.registerForm.spinTrade.getSelectedItemPosition() - 1).tradeID, i);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }


    /**
     * Opens the image picker sheet; the path it hands back goes to onPhotoCaptured.
     */
    private void pickPhoto() {
        ImagePickerSheet.newInstance(1, "", path -> {
                    onPhotoCaptured(path);
                })
                .show(getSupportFragmentManager(), ImagePickerSheet.TAG);
    }

    /**
     * Asks the server what is already recorded for this user on the reporting date. A body without
     * an error marker goes to showRecordStatus. A null body or an error body leaves the form open
     * for a new record.
     */
    private void loadRecordStatus() {
        ApiClient.getSecondaryClient().create(ApiService.class).getDiaryDetails(String.valueOf(prefs.getInt("UserId", 0)), reportingDate.getText().toString())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.body() != null) {
                            try {
                                if (!response.body().contains("ERROR") && !response.body().contains("Error")) {

                                    showRecordStatus(response.body());

                                } else {
                                    new JSONObject(response.body());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideProgressDialog();
                        Toast.makeText(AttendanceActivityNew.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Checks whether the device's location settings allow high-accuracy updates (10 s interval, 5
     * s fastest). setAlwaysShow asks for the system prompt to be shown when they don't. Success
     * re-enables the register button; a resolvable failure shows the system dialog, whose result
     * comes back to onActivityResult under 1001.
     */
    private void checkLocationSettings() {

        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10_000)
                .setFastestInterval(5_000);


        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true);

        Task<LocationSettingsResponse> task =
                LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());

        task.addOnSuccessListener(this, (LocationSettingsResponse result) -> {
            onLocationSettingsOk(result);
        });

        task.addOnFailureListener(this, e -> {
            onLocationSettingsError(e);
        });
    }

    /**
     * Fetches activity types from the server. parseActivities replaces the locally stored set with
     * them and rebuilds the activity spinner.
     */
    private void refreshDiary() {
        showProgressDialog(this, "Getting academic years...");
        ApiClient.getSecondaryClient().create(ApiService.class).getActivityType().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hideProgressDialog();
                parseActivities(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(AttendanceActivityNew.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Both outcomes re-enable registerFormButton, which onClick disables before starting this
     * chain. A failure resets the coordinates to zero, so the register handlers fetch again on the
     * next tap rather than submitting.
     */
    private void fetchCurrentLocation() {
        new LocationHelper().fetchLocation(this, new LocationCallback() {
            @Override
            public void onLocationReceived(double lat, double lon) {
                latitude = lat;
                longitude = lon;
                registerFormButton.setEnabled(true);
            }

            @Override
            public void onLocationFailed(String message) {
                latitude = 0;
                longitude = 0;
                registerFormButton.setEnabled(true);
                Toast.makeText(AttendanceActivityNew.this, "Current location not found", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Uses the server's "TodayDay" as the reporting date and locks the field. Only this path goes
     * on to loadRecordStatus. If parsing or the call fails, the local date from getCurrentDate is
     * used, the field stays editable and no diary lookup is made.
     */
    private void loadTodayDay() {
        ApiClient.getSecondaryClient().create(ApiService.class).getDate().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    reportingDate.setText(object.getString("TodayDay"));
                    reportingDate.setEnabled(false);
                    loadRecordStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                    reportingDate.setText(getCurrentDate());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideProgressDialog();
                reportingDate.setText(getCurrentDate());
                Toast.makeText(AttendanceActivityNew.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The result is a placeholder plus one name per status, so three statuses give an array of
     * four. buildRegisterXml sends the chosen position as Status_ID and showRecordStatus selects
     * by Status_ID, so the positions have to match the server's IDs in this order.
     */
    private void loadStatusOptions() {
        ApiClient.getSecondaryClient().create(ApiService.class).getStatus().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null) {
                    try {
                        String[] statusStr;
                        JSONArray setData = new JSONArray(response.body());
                        statusStr = new String[setData.length() + 1];
                        statusStr[0] = "Select Status";

                        for (int i = 1; i <= setData.length(); i++) {
                            JSONObject o = setData.getJSONObject(i - 1);
                            statusStr[i] = o.getString("StatusName");
                        }
                        binding.spinTodayStatus.setAdapter(new ArrayAdapter(AttendanceActivityNew.this,
                                android.R.layout.simple_dropdown_item_1line, statusStr));

                    } catch (Exception e) {
                        DebugLog.log('e', "Exception", e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(AttendanceActivityNew.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the subject spinner for one course and year. subjects is kept in the same order as the
     * spinner minus its placeholder, so spinner position p maps to subjects.get(p - 1). Only a
     * body containing "SUCCESS" with a "Data" array is used; any other outcome that reaches the
     * end shows the retry alert.
     */
    private void loadSubjects(String pp, int yr) {
        ApiClient.getSecondaryClient().create(ApiService.class).getSubject(pp, yr).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null && response.body().contains("SUCCESS")) {
                    subjects = new ArrayList<>();
                    try {
                        JSONObject jObj = new JSONObject(response.body());

                        JSONArray data = jObj.getJSONArray("Data");
                        String[] subjectStr = new String[data.length() + 1];
                        subjectStr[0] = "Select Subject";
                        for (int i = 0; i < data.length(); i++) {
                            in.nic.bhopal.koushalam2.model.Subject subject = new in.nic.bhopal.koushalam2.model.Subject();
                            final JSONObject obj = data.getJSONObject(i);
                            subject.subjectName = obj.getString("Subject_Name_EN");
                            subject.subjectId = obj.getString("ID");
                            subjectStr[i + 1] = obj.getString("Subject_Name_EN");
                            subjects.add(subject);
                        }

                        binding.registerForm.spinSubject.setAdapter(new ArrayAdapter(AttendanceActivityNew.this,
                                android.R.layout.simple_dropdown_item_1line, subjectStr));
                        // An entry being edited shows its own subject.
                        for (int i = 0; nextButton.getText().toString().equalsIgnoreCase("Update") && i < subjects.size(); i++) {
                            if (subjects.get(i).subjectId.equalsIgnoreCase(classEntries.get(selectedClassIndex).subjectId)) {
                                binding.registerForm.spinSubject.setSelection(i + 1);
                            }
                        }
                        // Skips the "Unable to get subjects" alert below, which is reached only
                        // when the body is missing, lacks "SUCCESS" or fails to parse.
                        return;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                showCustomDialog(AttendanceActivityNew.this, "Alert", "Unable to get subjects, try again", 0);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(AttendanceActivityNew.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the courses offered by the stored institute. trades mirrors the course spinner minus
     * its placeholder, which is why callers use position - 1. A body carrying an error marker is
     * parsed as an object and its "Error" text is shown.
     */
    private void loadTrades() {
        ApiClient.getSecondaryClient().create(ApiService.class).getTrades(String.valueOf(prefs.getInt("InstituteId", 0)), "0", "0").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.body() != null && !response.body().contains("Error") && !response.body().contains("ERROR")) {
                    trades = new ArrayList<>();
                    try {
                        JSONArray data = new JSONArray(response.body());
                        String[] tradeStr = new String[data.length() + 1];
                        tradeStr[0] = "Select Course";
                        for (int i = 0; i < data.length(); i++) {
                            Trade trade = new Trade();
                            JSONObject obj = data.getJSONObject(i);
                            trade.tradeName = obj.getString("TradeName");
                            trade.tradeID = obj.getString("TradeID");
                            trade.seats = obj.getString("StandardSeats");
                            tradeStr[i + 1] = obj.getString("TradeName");
                            trades.add(trade);
                        }

                        binding.registerForm.spinTrade.setAdapter(new ArrayAdapter(AttendanceActivityNew.this,
                                android.R.layout.simple_dropdown_item_1line, tradeStr));

                    } catch (Exception e) {
                        showCustomDialog(AttendanceActivityNew.this, "Alert", "Unable to get trades, try again", 1);
                    }
                } else {
                    if (response.body() != null && (response.body().contains("Error") || response.body().contains("ERROR"))) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            showCustomDialog(AttendanceActivityNew.this, "Response", jsonObject.getString("Error"), 1);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(AttendanceActivityNew.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts a location fetch at once, then asks for fine and coarse location together. The answer
     * only produces a toast in onPermissionResult.
     */
    private void requestLocationPermission() {
        fetchCurrentLocation();
        ActivityResultLauncher<String[]> multiplePermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::onPermissionResult
        );
        multiplePermissionLauncher.launch(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION

        });


    }



    /**
     * Stamps the photo's EXIF with whatever coordinates are held at this moment, so a photo taken
     * before a fix gets zeros. Showing llRegister happens only here, after a photo arrives.
     */
    private void onPhotoCaptured(String path) {
        hasPhoto = true;
        imagePath = path;
        ImageUtils.loadImage(this, imageView, imagePath);
        writeGpsExif(imagePath);
        imageView.setVisibility(View.VISIBLE);
        registerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only re-enables the button. The coordinates may still be zero, in which case the next tap
     * goes to fetchCurrentLocation.
     */
    private void onLocationSettingsOk(LocationSettingsResponse result) {
        Toast.makeText(this, "Location is already enabled", Toast.LENGTH_SHORT).show();
        registerFormButton.setEnabled(true);


    }

    /**
     * 1001 is the request code that onActivityResult checks for the outcome of this system dialog.
     */
    private void onLocationSettingsError(Exception e) {
        if (e instanceof ResolvableApiException) {
            try {
                ResolvableApiException resolvable = (ResolvableApiException) e;
                resolvable.startResolutionForResult(AttendanceActivityNew.this, 1001);
            } catch (Exception sendEx) {
                sendEx.printStackTrace();
                registerFormButton.setEnabled(true);
            }
        }
    }

    /**
     * Map.getOrDefault needs API 24 (N). Below it both flags stay null and the "No location
     * access" message is shown whatever was granted.
     */
    private void onPermissionResult(Map<String, Boolean> map) {
        int sdk = Build.VERSION.SDK_INT;

        Boolean fineLocationGranted = null;
        Boolean coarseLocationGranted = null;
        if (sdk >= Build.VERSION_CODES.N) {
            fineLocationGranted = map.getOrDefault(
                    Manifest.permission.ACCESS_FINE_LOCATION, false);

        }

        if (sdk >= Build.VERSION_CODES.N) {
            coarseLocationGranted = map.getOrDefault(
                    Manifest.permission.ACCESS_COARSE_LOCATION, false);
        }

        String message = "";
        if (fineLocationGranted != null && fineLocationGranted) {
            message = "  Precise location access granted.";
        } else if (coarseLocationGranted != null && coarseLocationGranted) {
            message = "  Only approximate location access granted.";
        } else {
            message = "No location access granted.";
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void onNavigationClick(View v) {
        finish();
    }

    /**
     * status 1 sends only the remark-level fields; status 2 adds the whole class form (see
     * buildRegisterXml). The XML travels as a text/plain part, and the photo as an "Image"
     * form-data part when imagePath is set. Each reply or failure re-enables registerFormButton.
     */
    private void submitRegistration(int status, String divId) {
        try {
            showProgressDialog(this, "Getting academic years...");

            String xml = buildRegisterXml(status);


            ApiService api = ApiClient.getSecondaryClient().create(ApiService.class);

            RequestBody requestBody =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            xml
                    );

            MultipartBody.Part imagePart = null;

            // With no path, imagePart stays null and the call is made without the image part.
            String path = imagePath;

            if (path != null && !path.isEmpty()) {

                File file = new File(path);

                RequestBody fileBody =
                        RequestBody.create(
                                MediaType.parse("image/*"),
                                file
                        );

                imagePart =
                        MultipartBody.Part.createFormData("Image", file.getName(), fileBody);
            }

            Call<String> call;

            // Only the registerDiaryUrl address selects registerDiary; any other divId goes to
            // registerDiaryWithSelfie.
            if (divId.equals(ApiUrls.registerDiaryUrl)) {
                call = api.registerDiary(requestBody, imagePart);
            } else {
                call = api.registerDiaryWithSelfie(requestBody, imagePart);
            }

            call.enqueue(new Callback<String>() {


                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    // Re-enabled before anything else, so the button is usable again on every
                    // reply, including error ones.
                    AttendanceActivityNew.this.registerFormButton.setEnabled(true);

                    // A non-200 code shows the generic database error without looking at the body.
                    if (response.code() != 200) {
                        hideProgressDialog();
                        showCustomDialog(AttendanceActivityNew.this, "Response", "Database error! Please try again", 0);
                        return;
                    }

                    hideProgressDialog();

                    // A body containing "SUCCESS" is shown as is. One containing "ERROR" is parsed
                    // for its "Error" text. Anything else, or an "ERROR" body that won't parse,
                    // falls through to the generic message.
                    if (response.body().contains("SUCCESS")) {

                        showCustomDialog(AttendanceActivityNew.this, "Response", response.body(), 1);

                    } else {

                        if (response.body().contains("ERROR")) {

                            try {

                                JSONObject object = new JSONObject(response.body());

                                showCustomDialog(AttendanceActivityNew.this, "Response", object.getString("Error"), 0);
                                return;

                            } catch (Exception ignored) {

                            }
                        }

                        showCustomDialog(AttendanceActivityNew.this, "Response", "Database error! Please try again", 0);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    hideProgressDialog();
                    AttendanceActivityNew.this.registerFormButton.setEnabled(true);
                    Toast.makeText(AttendanceActivityNew.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }

            });

        } catch (Exception e) {

            // An exception while building the request, such as a missing list entry or no spinner
            // selection, only re-enables the button; no request is sent.
            registerFormButton.setEnabled(true);
        }
    }

    /**
     * Builds the flat field list that ToXML turns into the request XML. The academic year is fixed
     * at 1. User and institute come from prefs, where 0 is sent if a key is absent. Status_ID is
     * the status spinner's position. Lat and Long are the held coordinates.
     */
    private String buildRegisterXml(int status) {

        List<XMLModel> xmlModels = new ArrayList<>();

        xmlModels.add(new XMLModel("Academic_Year_ID", String.valueOf(1)));
        xmlModels.add(new XMLModel("User_ID", String.valueOf(prefs.getInt("UserId", 0))));
        xmlModels.add(new XMLModel("Institute_ID", String.valueOf(prefs.getInt("InstituteId", 0))));
        xmlModels.add(new XMLModel("Status_ID", binding.spinTodayStatus.getSelectedItemPosition() + ""));
        xmlModels.add(new XMLModel("Remark", details.getText().toString()));
        xmlModels.add(new XMLModel("Lat", String.valueOf(latitude)));
        xmlModels.add(new XMLModel("Long", String.valueOf(longitude)));
        xmlModels.add(new XMLModel("IMEI_NO", deviceId));
        xmlModels.add(new XMLModel("Date", reportingDate.getText().toString()));

        // Only status 2 adds the class fields. Each read assumes the form has a real choice in
        // every spinner, which onClick's Next validation checks before the preview page is
        // reached.
        if (status == 2) {
            xmlModels.add(new XMLModel("Period_From", binding.registerForm.spinPeriodFrom.getSelectedItem().toString()));
            xmlModels.add(new XMLModel("Period_To", binding.registerForm.spinPeriodTo.getSelectedItem().toString()));
            xmlModels.add(new XMLModel("Trade_ID", trades.get(binding.registerForm.spinTrade.getSelectedItemPosition() - 1).tradeID));
            xmlModels.add(new XMLModel("courseYearId", binding.registerForm.spinTradeYear.getSelectedItem().toString()));
            xmlModels.add(new XMLModel("Subject_ID", subjects.get(binding.registerForm.spinSubject.getSelectedItemPosition() - 1).subjectId));
            xmlModels.add(new XMLModel("Trade_Type_ID", "1"));
            // The activity spinner shows activities as they are, placeholder included (see
            // loadActivitySpinner), so its position indexes activities directly, with no -1. The
            // trade and subject lists lack their spinners' placeholders, so those are shifted by one.
            xmlModels.add(new XMLModel("Activity_type_id", activities.get(binding.registerForm.spinActivity.getSelectedItemPosition()).getActivityId() + ""));
            xmlModels.add(new XMLModel("Unit_ID", binding.registerForm.spinTradeUnit.getSelectedItem().toString()));
            xmlModels.add(new XMLModel("Topic_Description", binding.registerForm.etTopicDescription.getText().toString()));
            xmlModels.add(new XMLModel("Present", binding.registerForm.etPresentStu.getText().toString()));
            xmlModels.add(new XMLModel("Absent", binding.registerForm.etAbsentStu.getText().toString()));
            // A fixed value is sent for this field.
            xmlModels.add(new XMLModel("IP_Address", "0000"));

        }
        return new ToXML(xmlModels).convertToXml();
    }

    /**
     * Sends an edit of the entry at selectedClassIndex. Lat, Long and IMEI_NO are copied from the
     * stored entry rather than from the device, so an edit needs no location fix. DiaryDetails_ID
     * names the row to change. The XML is passed as a plain string with no image.
     */
    private void submitClassEntry() {
        showProgressDialog(this, "Please wait...");
        ApiService api = ApiClient.getSecondaryClient().create(ApiService.class);
        ClassEntry classEntry = classEntries.get(selectedClassIndex);
        List<XMLModel> xmlModels = new ArrayList<>();

        xmlModels.add(new XMLModel("Academic_Year_ID", String.valueOf(1)));
        xmlModels.add(new XMLModel("User_ID", String.valueOf(prefs.getInt("UserId", 0))));
        xmlModels.add(new XMLModel("Institute_ID", String.valueOf(prefs.getInt("InstituteId", 0))));
        xmlModels.add(new XMLModel("Status_ID", binding.spinTodayStatus.getSelectedItemPosition() + ""));
        xmlModels.add(new XMLModel("Remark", details.getText().toString()));
        xmlModels.add(new XMLModel("Lat", classEntry.lat));
        xmlModels.add(new XMLModel("Long", classEntry.lon));
        xmlModels.add(new XMLModel("IMEI_NO", classEntry.imei));
        xmlModels.add(new XMLModel("Date", reportingDate.getText().toString()));
        xmlModels.add(new XMLModel("DiaryDetails_ID", classEntry.diaryDetailId));
        xmlModels.add(new XMLModel("Period_From", binding.registerForm.spinPeriodFrom.getSelectedItem().toString()));
        xmlModels.add(new XMLModel("Period_To", binding.registerForm.spinPeriodTo.getSelectedItem().toString()));
        xmlModels.add(new XMLModel("Trade_ID", trades.get(binding.registerForm.spinTrade.getSelectedItemPosition() - 1).tradeID));
        xmlModels.add(new XMLModel("Subject_ID", subjects.get(binding.registerForm.spinSubject.getSelectedItemPosition() - 1).subjectId));
        xmlModels.add(new XMLModel("courseYearId", binding.registerForm.spinTradeYear.getSelectedItem().toString()));
        xmlModels.add(new XMLModel("Trade_Type_ID", "1"));
        xmlModels.add(new XMLModel("Activity_type_id", activities.get(binding.registerForm.spinActivity.getSelectedItemPosition()).getActivityId() + ""));
        xmlModels.add(new XMLModel("Unit_ID", binding.registerForm.spinTradeUnit.getSelectedItem().toString()));
        xmlModels.add(new XMLModel("Topic_Description", binding.registerForm.etTopicDescription.getText().toString()));
        xmlModels.add(new XMLModel("Present", binding.registerForm.etPresentStu.getText().toString()));
        xmlModels.add(new XMLModel("Absent", binding.registerForm.etAbsentStu.getText().toString()));
        xmlModels.add(new XMLModel("IP_Address", "0000"));


        api.getUpdateDiary(new ToXML(xmlModels).convertToXml())
                .enqueue(new Callback<String>() {

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        hideProgressDialog();

                        // Anything other than a non-null body containing "SUCCESS" shows the
                        // generic error; no error text is parsed here.
                        if (response.body() != null && response.body().contains("SUCCESS")) {

                            showCustomDialog(AttendanceActivityNew.this, "Response", response.body(), 1);

                        } else {
                            showCustomDialog(AttendanceActivityNew.this, "Response", "Database error! Please try again", 0);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideProgressDialog();
                        Toast.makeText(AttendanceActivityNew.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Parses the same diary array that showRecordStatus received as ClassEntry objects and shows
     * them in the list. Adapter mode 1 is passed through as is. A parse failure keeps the previous
     * classEntries and adapter.
     */
    public void loadClassEntries(String data) {
        try {
            classEntries = new Gson().fromJson(data, new TypeToken<List<ClassEntry>>() {
            }.getType());


            ClassEntryAdapter adapter = new ClassEntryAdapter(this, classEntries, 1);
            binding.rvClassReports.setAdapter(adapter);

        } catch (Exception e) {

        }
    }

    public void loadActivitySpinner() {

        // Reads activities of kind 1 from the local database, the same kind that parseActivities
        // deletes and reinserts.
        activities = new InspectionDbHelper(AttendanceActivityNew.this).getActivities(1);
        // getActivities puts the "Activity" placeholder first, so a list of one holds no stored
        // activity and is treated as not yet refreshed; the spinner is left unchanged. Otherwise
        // the spinner is built straight from the list, placeholder included.
        if (activities.size() == 1) {
            showCustomDialog(AttendanceActivityNew.this, "Alert", "Refresh activities by pressing refresh button", 0);

        } else {
            String[] activityArr = new String[activities.size()];
            for (int i = 0; i < activities.size(); i++) {
                activityArr[i] = activities.get(i).getActivityName();
            }

            binding.registerForm.spinActivity.setAdapter(new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, activityArr));
        }
    }

    /**
     * Looks up the views the code reads directly and sends every button's click to onClick.
     */
    public void bindViews() {
        reportingDate = findViewById(R.id.etReportingDate);
        details = findViewById(R.id.etDetails);
        detailsLayout = findViewById(R.id.llDetails);
        registerDetailButton = findViewById(R.id.btnRegisterDetail);
        registerDetailButton.setOnClickListener(this);
        classEntryButton = findViewById(R.id.btnClassEntry);
        classEntryButton.setOnClickListener(this);
        registerFormButton = findViewById(R.id.btnRegisterForm);
        registerFormButton.setOnClickListener(this);
        capturePhotoButton = findViewById(R.id.btnCapturePhoto);
        capturePhotoButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);
        nextButton = findViewById(R.id.btnNext);
        nextButton.setOnClickListener(this);
        refreshDiaryButton=findViewById(R.id.btnRefreshDiary);
        refreshDiaryButton.setOnClickListener(this);
        imageView=findViewById(R.id.imageView);
        registerLayout=findViewById(R.id.llRegister);
    }



    /**
     * Each server object gives an ID and an ActivityStatus name, flagged as a diary activity. All
     * objects are parsed before anything is deleted, so a malformed response throws first and the
     * stored activities stay as they were.
     */
    public void parseActivities(String response) {
        try {
            List<MyActivity> activityList = new ArrayList<>();

            JSONArray responseProject = new JSONArray(response);
            for (int k = 0; k < responseProject.length(); k++) {
                JSONObject activity = responseProject.getJSONObject(k);
                MyActivity myActivity = new MyActivity();
                myActivity.setActivityId(activity.getInt("ID"));
                myActivity.setActivityName(activity.getString("ActivityStatus"));
                myActivity.setDiaryActivity(true);
                activityList.add(myActivity);
            }

            InspectionDbHelper inspectionDbHelper = new InspectionDbHelper(AttendanceActivityNew.this);
            // Delete before insert, so the stored set is replaced rather than added to. The
            // spinner is then rebuilt from the database, not from activityList.
            inspectionDbHelper.deleteActivities(1);
            inspectionDbHelper.insertActivities(activityList);
            loadActivitySpinner();
        } catch (Exception e) {

        }

    }

    /**
     * Reads Status_ID from the first element of the array. 0 means nothing is recorded and the
     * form stays open. Any other value selects that status position and locks the spinner. Status
     * 1 hands the whole array to loadClassEntries. Other statuses show the saved Description
     * read-only and hide the remark submit button.
     */
    public void showRecordStatus(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject stats = jsonArray.getJSONObject(0);

            if (Integer.parseInt(stats.getString("Status_ID")) != 0) {
                // setSelection also fires the status listener, which shows the panel that fits the
                // status.
                binding.spinTodayStatus.setSelection(Integer.parseInt(stats.getString("Status_ID")));
                binding.spinTodayStatus.setEnabled(false);
                if (Integer.parseInt(stats.getString("Status_ID")) == 1) {
                    loadClassEntries(response);
                } else {
                    details.setText(stats.getString("Description"));
                    details.setEnabled(false);
                    registerDetailButton.setVisibility(View.GONE);
                    detailsLayout.setVisibility(View.VISIBLE);
                    binding.rvClassReports.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only request 1001, the location-settings dialog, is handled. Accepting it starts a fetch,
     * which re-enables the button when done; declining re-enables it at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Location enabled successfully", Toast.LENGTH_SHORT).show();
                fetchCurrentLocation();
            } else {
                registerFormButton.setEnabled(true);
                Toast.makeText(this, "Location not enabled", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * From the preview page (2), back returns to the form (1). From the form or the status page,
     * the activity closes.
     */
    @Override
    public void onBackPressed() {
        if (binding.viewFlipper.getDisplayedChild() == 2) {
            binding.viewFlipper.setDisplayedChild(1);
        } else if (binding.viewFlipper.getDisplayedChild() == 1 || binding.viewFlipper.getDisplayedChild() == 0) {
            finish();
        }
    }

    @Override
    public void onShowMessage(View view, int position) {

    }

    /**
     * Each branch that needs a message only fills alert; the single dialog at the end shows it.
     * The return statements in the permission branches leave before that point.
     */
    @Override
    public void onClick(View view) {
        view.startAnimation(fadeAnimation);
        String alert = "";

        switch (view.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnRefreshDiary:
                if (isWifiOrMobileConnected())
                refreshDiary();
                else{
                    showCustomDialog(AttendanceActivityNew.this,"Alert","Please check your internet connection",0);
                }
                break;
            // All seven spinners must be past their placeholders and the three text fields filled.
            // For a new entry this leads to the preview page, where the photo and the final submit
            // live. In Update mode the edit is sent at once, without a photo or location.
            case R.id.btnNext:
                if (!validateSpinner(binding.registerForm.spinActivity) || !validateSpinner(binding.registerForm.spinTrade) ||
                        !validateSpinner(binding.registerForm.spinTradeYear) || !validateSpinner(binding.registerForm.spinSubject) ||
                        !validateSpinner(binding.registerForm.spinTradeUnit) || !validateSpinner(binding.registerForm.spinPeriodFrom) ||
                        !validateSpinner(binding.registerForm.spinPeriodTo) || !validateRequiredField(binding.registerForm.etTopicDescription) ||
                        !validateRequiredField(binding.registerForm.etPresentStu) || !validateRequiredField(binding.registerForm.etAbsentStu)) {

                    alert = "Please check input values";
                } else {

                    if (nextButton.getText().toString().equalsIgnoreCase("Next>>")) {
                        String preview = "MyActivity:" + binding.registerForm.spinActivity.getSelectedItem() +
                                ", Trade:" + binding.registerForm.spinTrade.getSelectedItem() +
                                ", Trade Year:" + binding.registerForm.spinTradeYear.getSelectedItem() +
                                ", Unit:" + binding.registerForm.spinTradeUnit.getSelectedItem() +
                                ", Period From:" + binding.registerForm.spinPeriodFrom.getSelectedItem() +
                                ", Period To:" + binding.registerForm.spinPeriodTo.getSelectedItem() +
                                ", Topic:" + binding.registerForm.etTopicDescription.getText() +
                                ", Present Students:" + binding.registerForm.etPresentStu.getText() +
                                ", Absent Students:" + binding.registerForm.etAbsentStu.getText();

                        binding.captureImage.tvDetails.setText(preview);
                        binding.viewFlipper.setDisplayedChild(2);
                    } else {
                        submitClassEntry();
                    }
                }
                break;
            case R.id.btnRegisterForm:
                // Disabled first so repeated taps can't start parallel requests. Every branch
                // below ends in a path that enables it again: the permission answer, the settings
                // callbacks, the location callbacks, or the submit reply.
                registerFormButton.setEnabled(false);
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Submitting can take several taps: without permission this one only asks for
                    // it; with location off it only checks settings; with no fix it only fetches
                    // one. Only a tap with all three in place submits.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            locationPermissionRequest);
                    return;
                }
                // Check if location services are enabled before fetching location
                else if (!isLocationEnabled()) {
                    checkLocationSettings();
                } else if (latitude == 0 && longitude == 0) {
                    fetchCurrentLocation();
                } else {
                    submitRegistration(2, ApiUrls.registerDiaryWithSelfieUrl);
                }
                break;
            case R.id.btnRegisterDetail:
                // The same permission, settings and fix checks as the class form, but this button
                // isn't disabled first, and it submits with status 1 (remark only).
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            locationPermissionRequest);
                    return;
                }
                // Check if location services are enabled before fetching location
                else if (!isLocationEnabled()) {
                    checkLocationSettings();
                } else if (latitude == 0 && longitude == 0) {
                    fetchCurrentLocation();
                } else {
                    submitRegistration(1, ApiUrls.registerDiaryUrl);
                }
                break;
            case R.id.btnClassEntry:
                // Opens the class form for a new entry and fills the activity spinner from local
                // storage, which may prompt for a refresh.
                binding.viewFlipper.setDisplayedChild(1);
                classEntryButton.setVisibility(View.GONE);
                loadActivitySpinner();
                break;
            case R.id.btnCapturePhoto:
                // A photo is only taken once fine location is granted, since onPhotoCaptured
                // writes the coordinates into the image.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            locationPermissionRequest);
                } else {
                    pickPhoto();
                }

                break;
        }

        if (!alert.equals("")) {
            showCustomDialog(this, "Alert", alert, 0);
        }
    }

    /**
     * Handles the older ActivityCompat permission requests separately from the launcher used in
     * requestLocationPermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case locationPermissionRequest:
                // Leaves the button disabled only when the grant reports success yet neither fine
                // nor coarse location checks as granted. Every other answer, including a denial,
                // re-enables it.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                registerFormButton.setEnabled(true);
                break;

            case storagePermissionRequest:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The file name is "image", a timestamp in yyyyMMdd_HHmmss form and "_";
                    // createTempFile then adds its own unique part and ".jpg".
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    String imageFileName = "image" + timeStamp + "_";
                    File mFolder = new File(Environment.getExternalStorageDirectory() + "/Labour_data/");
                    if (!mFolder.exists()) {
                        mFolder.mkdirs();
                    }
                    try {
                        photoFile = File.createTempFile(imageFileName, ".jpg", mFolder);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    imagePath = photoFile.getAbsolutePath();
                }
                break;

            case cameraRequest:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent newGoodsCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    if (captureFile != null) {
                        // The URI's authority is the app's package name plus ".provider", which
                        // has to match a FileProvider declared for this app. The camera writes the
                        // image into captureFile through it.
                        Uri imageUri = FileProvider.getUriForFile(
                                this,
                                getApplicationContext().getPackageName() + ".provider",
                                captureFile
                        );

                        newGoodsCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(newGoodsCameraIntent, 100);
                    }
                }
                break;
        }
    }

    /**
     * Puts each form spinner back on its placeholder and empties the text fields. Period To is
     * reset before Period From.
     */
    public void resetForm() {
        binding.registerForm.spinActivity.setSelection(0);
        binding.registerForm.spinTrade.setSelection(0);
        binding.registerForm.spinTradeYear.setSelection(0);
        binding.registerForm.spinPeriodTo.setSelection(0);
        binding.registerForm.spinPeriodFrom.setSelection(0);
        binding.registerForm.spinTradeUnit.setSelection(0);
        binding.registerForm.etTopicDescription.setText("");
        binding.registerForm.etPresentStu.setText("");
        binding.registerForm.etAbsentStu.setText("");
    }

    /**
     * Writes latitude & longitude into JPEG EXIF GPS tags
     */
    public void writeGpsExif(String imagePath) {
        try {
            // Writes the coordinates held at call time, which may still be zero, into the four GPS
            // tags. saveAttributes rewrites the file in place. Any failure, such as a file that
            // can't be opened, is logged and the photo is left unstamped.
            ExifInterface exif = new ExifInterface(imagePath);

            exif.setAttribute(
                    ExifInterface.TAG_GPS_LATITUDE,
                    GpsFormatter.toExifCoordinate(latitude)
            );

            exif.setAttribute(
                    ExifInterface.TAG_GPS_LATITUDE_REF,
                    GpsFormatter.latitudeRef(latitude)
            );

            exif.setAttribute(
                    ExifInterface.TAG_GPS_LONGITUDE,
                    GpsFormatter.toExifCoordinate(longitude)
            );

            exif.setAttribute(
                    ExifInterface.TAG_GPS_LONGITUDE_REF,
                    GpsFormatter.longitudeRef(longitude)
            );

            exif.saveAttributes();

        } catch (Exception e) {
            DebugLog.log('e', "Exception", e.getMessage());
        }
    }

    /**
     * Opens the class form pre-filled with the chosen entry and switches it to Update mode.
     * Several fields are set right away, but the subject and Period To depend on lists that are
     * built later by loadSubjects and the Period From listener.
     */
    public void editClassEntry(int position){
        try {
            // Set first, because the spinner listeners and loadSubjects check this text to select
            // the entry's subject and Period To, and the trade-year listener uses it to avoid
            // loading subjects a second time.
            nextButton.setText("Update");

            selectedClassIndex = position;

            resetForm();

            ClassEntry classEntry = classEntries.get(position);
            // The year is parsed without trimming here, while the same value is trimmed for the
            // spinner below.
            loadSubjects(classEntry.tradeId,Integer.parseInt(classEntry.courseYearId));
            loadActivitySpinner();

            // The stored activity, year, period-from and unit IDs are used directly as spinner
            // positions here and below. These values therefore have to line up with each
            // spinner's item order. The course is found in the trade list; the subject is selected
            // by loadSubjects and Period To by the Period From listener, once their lists are built.
            binding.registerForm.spinActivity.setSelection(Integer.parseInt(classEntry.activityTypeId));

            // Finds the entry's course by ID and selects its position plus one for the
            // placeholder. If no ID matches, the course spinner stays on its placeholder.
            for (int i = 0; i < trades.size(); i++) {


                if (trades.get(i).tradeID.equalsIgnoreCase(classEntry.tradeId)) {
                    binding.registerForm.spinTrade.setSelection(i + 1);
                    break;
                }
            }

            binding.registerForm.spinTradeYear.setSelection(Integer.parseInt(classEntry.courseYearId.trim()));
            binding.registerForm.etTopicDescription.setText(classEntry.topicDescription);
            binding.registerForm.spinPeriodFrom.setSelection(Integer.parseInt(classEntry.periodFrom.trim()));
            binding.registerForm.spinTradeUnit.setSelection(Integer.parseInt(classEntry.unitId.trim()));
            binding.registerForm.etPresentStu.setText(classEntry.presentStu);
            binding.registerForm.etAbsentStu.setText(classEntry.absentStu);

            // Shows the form page. Subjects arrive asynchronously, so the subject spinner may fill
            // in after this.
            binding.viewFlipper.setDisplayedChild(1);
        }catch (Exception e){
            if(e.getMessage().contains("Exception")){
                showCustomDialog(AttendanceActivityNew.this,"Alert",e.getMessage(),1);
            }
        }

    }

}
