/*
 * Runs a daily diary screen for one user and date. On start it binds the views, loads the status
 * list and, when online, the server date and the course list. The date reply triggers a status
 * lookup, which either locks the status and lists the class entries already filed, or shows a
 * locked remark. A ViewFlipper holds three pages: status and register (0), class-entry form (1)
 * and a summary before sending (2). Spinner positions are used as indexes into the trades,
 * subjects and activities lists that the network handlers fill, so those lists must be loaded
 * before a form is sent. Each submission turns an ordered XMLModel list into one XMLString
 * parameter through ToXML.
 */
package in.nic.bhopal.koushalam2.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.ClassEntry;
import in.nic.bhopal.koushalam2.model.MyActivity;
import in.nic.bhopal.koushalam2.model.Subject;
import in.nic.bhopal.koushalam2.model.ToXML;
import in.nic.bhopal.koushalam2.model.Trade;
import in.nic.bhopal.koushalam2.model.XMLModel;

import app.base.BaseActivity;
import app.database.InspectionDbHelper;
import app.adapter.ClassEntryAdapter;
import app.media.ApiUrls;
import location.LocationCallback;
import app.media.DebugLog;
import app.media.ImageUtils;
import app.media.ViewMessageCallback;

import location.LocationHelper;
import app.media.ImagePickerSheet;
import gps.GpsFormatter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import cz.msebera.android.httpclient.Header;

/**
 * Daily class diary entry: today's status, class entries with attendance and register details.
 */
public class AttendanceActivity extends BaseActivity implements ViewMessageCallback, View.OnClickListener {

    // Toolbar
    TextView toolbarTitleView;

    // Views
    EditText reportingDateEdit;
    EditText remarkEdit;
    EditText presentStudentsEdit;
    EditText absentStudentsEdit;
    EditText topicEdit;

    Spinner todayStatusSpinner;
    Spinner tradeSpinner;
    Spinner activitySpinner;
    Spinner tradeYearSpinner;
    Spinner periodFromSpinner;
    Spinner periodToSpinner;
    Spinner tradeUnitSpinner;
    Spinner subjectSpinner;

    TextView detailsText;
    LinearLayout detailsLayout;
    LinearLayout registerLayout;
    ImageView imageView;
    RecyclerView classReportsList;

    Button registerDetailButton;
    Button classEntryButton;
    Button registerFormButton;
    Button capturePhotoButton;
    Button cancelButton;
    Button nextButton;
    Button refreshDiaryButton;

    public ViewFlipper viewFlipper;

    // Data
    List<Trade> trades;
    List<Subject> subjects;
    List<ClassEntry> classEntries;
    List<MyActivity> activities;

    /**
     * Coordinates are held as decimal strings and set only by the fetchLocation callback. They
     * stay null until a fix arrives, and writeGpsExif parses them back with Double.parseDouble.
     */
    String latitude;
    String longitude;

    /**
     * Assigned only in the storage-permission branch of onRequestPermissionsResult, which also
     * copies its path into imagePath.
     */
    File tempImageFile = null;
    /**
     * Read only by the camera-permission branch, where a null value means the camera intent is
     * never started.
     */
    File photoFile = null;
    /**
     * Index into classEntries that submitClassEntry reads to choose which filed entry's diary ID,
     * coordinates and IMEI are sent.
     */
    int selectedEntryIndex;
    boolean imageSaved = false;
    /**
     * Path of the picked image, or of the temp file made after the storage permission. Mode 2 of
     * submitRegister wraps it in a File for upload and tags it with GPS data first.
     */
    String imagePath;

    /**
     * onClick and onRequestPermissionsResult use the matching literals 100, 101 and 102 instead of
     * these fields, so a renumbering here must be mirrored there.
     */
    final int locationRequestCode = 100;
    final int storageRequestCode = 101;
    final int cameraRequestCode = 102;

    /**
     * Opens the image picker; the picked image gets the current GPS position written into its EXIF data.
     */
    private void openImagePicker() {
        ImagePickerSheet picker = ImagePickerSheet.newInstance(1, "",
                new ImagePickerSheet.ImageResultCallback() {
                    @Override
                    public void onImageReady(String imagePath) {
                        // The path is stored in the field before writeGpsExif runs, because both
                        // writeGpsExif here and submitRegister later read it from the field. The
                        // GPS tags come from the location fetched when the screen opened; if no
                        // fix has arrived yet, tagging fails and is only logged.
                        imageSaved = true;
                        AttendanceActivity.this.imagePath = imagePath;
                        ImageUtils.loadImage(AttendanceActivity.this, imageView, imagePath);
                        writeGpsExif(AttendanceActivity.this.imagePath);
                        imageView.setVisibility(View.VISIBLE);
                        // The register area is revealed only once an image exists, so the selfie
                        // upload in submitRegister mode 2 normally has a path to send.
                        registerLayout.setVisibility(View.VISIBLE);
                    }
                });
        picker.show(getSupportFragmentManager(), ImagePickerSheet.TAG);
    }

    /**
     * Requested once when the screen opens. The result only updates the coordinate fields. A
     * failure is reported through onLocationFailed with a toast, and the coordinates stay unset.
     */
    private void fetchLocation() {
        LocationHelper LocationHelper = new LocationHelper();
        LocationHelper.fetchLocation(this, new LocationCallback() {
            @Override
            public void onLocationFailed(String imagePath) {
                Toast.makeText( AttendanceActivity.this, "Fetching Location Problem", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onLocationReceived(double latitude, double longitude) {
                // String.valueOf keeps the full double text, for example 23.25 becomes "23.25",
                // which writeGpsExif parses back before formatting it for EXIF.
                AttendanceActivity.this.latitude = String.valueOf(latitude);
                AttendanceActivity.this.longitude = String.valueOf(longitude);
            }
        });
    }

    /**
     * Asks the diary details endpoint for this user's record on the date currently in
     * reportingDateEdit. loadTodayDate calls it only after it has set that field from the server,
     * so the query uses the server date. UserId falls back to 0 when the preference is missing.
     */
    public void checkTodayStatus() {
        AsyncHttpClient HttpClient = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        DebugLog.log('e', "checkStatus", String.valueOf(prefs.getInt("UserId", 0)));
        params.put("UserID", prefs.getInt("UserId", 0));
        String str = reportingDateEdit.getText().toString();
        params.put("Date", reportingDateEdit.getText().toString());
        showProgressDialog(this, "Please wait...");
        HttpClient.get(ApiUrls.diaryDetailsUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // A failure only closes the dialog, so the status spinner stays enabled and the
                // user can file a new status.
                hideProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                hideProgressDialog();
                if (response != null) {
                    try {
                        // Bodies that contain ERROR or Error never reach handleStatusResponse and
                        // show nothing. Any exception while parsing is printed and the screen is
                        // left unchanged.
                        if (response.contains("ERROR") || response.contains("Error")) {
                            new JSONObject(response);
                        } else {
                            handleStatusResponse(response);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Reads the same status-response array again, this time as ClassEntry objects through Gson,
     * and shows them in the list. Any failure is swallowed and leaves classEntries as it was,
     * which is null if it was never loaded; submitClassEntry reads from it.
     */
    public void loadClassEntries(String response) {
        try {
            classEntries = (List)new Gson().fromJson(response, new TypeToken<List<ClassEntry>>() {}.getType());
            ClassEntryAdapter classEntryAdapter = new ClassEntryAdapter( this, classEntries, 1);
            classReportsList.setAdapter(classEntryAdapter);
        } catch (Exception e) {}
    }

    /**
     * Fetches the activity-type list with a 6-second timeout and passes the body to
     * parseActivities, which caches it and refills the activity spinner. The refresh-diary button
     * triggers it. A failure only hides the dialog, so the old cache stays.
     */
    public void loadAcademicYears() {
        AsyncHttpClient HttpClient = new AsyncHttpClient();
        HttpClient.setTimeout(6000);
        showProgressDialog(this, "Getting academic years...");
        HttpClient.get(ApiUrls.getActivityTypeUrl, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                hideProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                hideProgressDialog();
                AttendanceActivity.this.parseActivities(response);
            }
        });
    }

    /**
     * Builds the spinner from the local database, not from the network, so after parseActivities
     * rewrites the cache this call shows the new list.
     */
    public void populateActivitySpinner() {
        activities = new InspectionDbHelper( this).getActivities(1);
        // getActivities puts the "Activity" placeholder first, so a list of one holds no cached
        // activity. That is taken as a prompt to refresh, and the spinner is left as it was.
        if (activities.size() == 1) {
            showCustomDialog(this, "Alert", "Refresh activities by pressing refresh button", 0);
            return;
        }
        // The spinner shows activities as they are, placeholder included, so its position is used
        // directly as an index into activities. submitRegister relies on this for Activity_type_id.
        String[] strArr = new String[activities.size()];
        for (int i = 0; i < activities.size(); i++) {
            strArr[i] = activities.get(i).getActivityName();
        }
        activitySpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, strArr));
    }

    /**
     * Takes the reporting date from the server's TodayDay field, locks the field and then checks
     * today's status. On a network failure the local getCurrentDate value is used instead. In that
     * case the field stays editable and no status check is made.
     */
    public void loadTodayDate() {
        new AsyncHttpClient().get(ApiUrls.getDateUrl, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                reportingDateEdit.setText(AttendanceActivity.this.getCurrentDate());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    // setText runs first and getString throws before it when TodayDay is missing,
                    // so the catch below applies the local date on the same path.
                    reportingDateEdit.setText(new JSONObject(response).getString("TodayDay"));
                    reportingDateEdit.setEnabled(false);
                    checkTodayStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                    reportingDateEdit.setText(AttendanceActivity.this.getCurrentDate());
                }
            }
        });
    }

    /**
     * Fills the status spinner with a "Select Status" placeholder followed by the server's
     * StatusName values in reply order. Both handleStatusResponse and submitRegister treat the
     * spinner position as Status_ID, so they rely on position N holding the status whose ID is N.
     * A failure or an unparseable reply leaves the spinner empty.
     */
    public void loadTodayStatuses() {
        AsyncHttpClient HttpClient = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        HttpClient.get(ApiUrls.getStatusUrl, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                if (response != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        // One extra slot holds the placeholder, so server element i-1 lands at
                        // position i. For a two-item reply the array is placeholder, first,
                        // second.
                        String[] strArr = new String[(jsonArray.length() + 1)];
                        strArr[0] = "Select Status";
                        for (int i = 1; i <= jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i - 1);
                            strArr[i] = jsonObject.getString("StatusName");
                        }
                        todayStatusSpinner.setAdapter(new ArrayAdapter(AttendanceActivity.this, android.R.layout.simple_list_item_1, strArr));
                    } catch (Exception e) {
                        DebugLog.log('e', "Exception", e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Requests the subjects for one trade and year. The year is the trade-year spinner position
     * sent as SemID, and the trade is the TradeID of the chosen course. On success it replaces
     * subjects and the subject spinner. Otherwise it shows an alert and leaves the old spinner
     * adapter in place.
     */
    public void loadSubjects(String tradeId, int yearId) {
        AsyncHttpClient HttpClient = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("tradeid", tradeId);
        params.put("SemID", yearId);
        showProgressDialog(this, "Getting Subjects...");
        HttpClient.setTimeout(60000);
        HttpClient.get(ApiUrls.getSubjectUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                hideProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                hideProgressDialog();
                // A reply without SUCCESS, or one that fails to parse, falls through to the alert
                // below. Only a fully parsed reply returns early and skips it.
                if (response.contains("SUCCESS")) {
                    // The list is replaced before parsing, so a parse error partway leaves
                    // subjects partly filled while the spinner keeps its old items.
                    subjects = new ArrayList();
                    try {
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("Data");
                        String[] strArr = new String[(jsonArray.length() + 1)];
                        strArr[0] = "Select Subject";
                        int i = 0;
                        while (i < jsonArray.length()) {
                            Subject subject = new Subject();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            subject.subjectName = jsonObject.getString("Subject_Name_EN");
                            subject.subjectId = jsonObject.getString("ID");
                            // i is incremented before the name is stored, so subject k goes to
                            // spinner position k+1. For the first subject, i=0 becomes 1 and lands
                            // in strArr[1]. Submissions undo this with getSelectedItemPosition() -
                            // 1.
                            i++;
                            strArr[i] = jsonObject.getString("Subject_Name_EN");
                            subjects.add(subject);
                        }
                        subjectSpinner.setAdapter(new ArrayAdapter(AttendanceActivity.this, android.R.layout.simple_dropdown_item_1line, strArr));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                showCustomDialog(AttendanceActivity.this, "Alert", "Unable to get subjects, try again", 0);
            }
        });
    }

    /**
     * Loads the courses for the institute stored in preferences, defaulting to 0, with affiliation
     * and trade type both sent as "0". It uses the same placeholder-first scheme as loadSubjects,
     * so trade k shows at position k+1.
     */
    public void loadTrades() {
        AsyncHttpClient HttpClient = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        requestParams.put("InstituteID", prefs.getInt("InstituteId", 0));
        requestParams.put("Affilationtype", "0");
        requestParams.put("TradeType", "0");
        HttpClient.setTimeout(60000);
        HttpClient.get(ApiUrls.getTradesUrl, requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                hideProgressDialog();
                showCustomDialog(AttendanceActivity.this, "Alert", "Unable to get trades, try again", 1);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // A body that contains Error or ERROR is read as a JSON object, and its Error
                // field is shown in a dialog. The method then returns without touching trades, so
                // the previous list and spinner stay.
                if (response.contains("Error") || response.contains("ERROR")) {
                    if (response.contains("Error") || response.contains("ERROR")) {
                        try {
                            showCustomDialog(AttendanceActivity.this, "Response", new JSONObject(response).getString("Error"), 1);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
                }
                // The list is rebuilt from scratch on every load, and a parse failure partway
                // leaves it partly filled while the old spinner stays.
                trades = new ArrayList();
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    String[] strArr = new String[(jsonArray.length() + 1)];
                    strArr[0] = "Select Course";
                    int i = 0;
                    while (i < jsonArray.length()) {
                        Trade trade = new Trade();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        trade.tradeName = jsonObject.getString("TradeName");
                        trade.tradeID = jsonObject.getString("TradeID");
                        trade.seats = jsonObject.getString("StandardSeats");
                        // As in loadSubjects, the counter moves before the name is stored, so
                        // TradeName k fills position k+1. StandardSeats is kept on each Trade but
                        // is not shown.
                        i++;
                        strArr[i] = jsonObject.getString("TradeName");
                        trades.add(trade);
                    }
                    tradeSpinner.setAdapter(new ArrayAdapter(AttendanceActivity.this, android.R.layout.simple_dropdown_item_1line, strArr));
                } catch (Exception e2) {
                    showCustomDialog(AttendanceActivity.this, "Alert", "Unable to get trades, try again", 1);
                }
            }
        });
    }

    /**
     * Binds every view field and routes all the form buttons to this activity's onClick. It must
     * run before anything that touches view fields. In onCreate it follows fetchLocation, whose
     * callback only sets the coordinate strings.
     */
    public void bindViews() {
        reportingDateEdit = findViewById(R.id.etReportingDate);
        remarkEdit = findViewById(R.id.etDetails);
        presentStudentsEdit = findViewById(R.id.etPresentStu);
        absentStudentsEdit = findViewById(R.id.etAbsentStu);
        topicEdit = findViewById(R.id.etTopicDescription);
        todayStatusSpinner = findViewById(R.id.spinTodayStatus);
        tradeSpinner = findViewById(R.id.spinTrade);
        activitySpinner = findViewById(R.id.spinActivity);
        tradeYearSpinner = findViewById(R.id.spinTradeYear);
        periodFromSpinner = findViewById(R.id.spinPeriodFrom);
        periodToSpinner = findViewById(R.id.spinPeriodTo);
        tradeUnitSpinner = findViewById(R.id.spinTradeUnit);
        subjectSpinner = findViewById(R.id.spinSubject);
        detailsLayout = findViewById(R.id.llDetails);
        classReportsList = findViewById(R.id.rvClassReports);
        viewFlipper = findViewById(R.id.flipper);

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
        refreshDiaryButton = findViewById(R.id.btnRefreshDiary);
        refreshDiaryButton.setOnClickListener(this);

        imageView = findViewById(R.id.imageView);
        registerLayout = findViewById(R.id.llRegister);
        detailsText = findViewById(R.id.tvDetails);
    }

    /**
     * Turns each ID and ActivityStatus pair into a diary MyActivity. Only after the whole array
     * parses are the cached activities of type 1 deleted and the new ones inserted, so a malformed
     * reply is ignored and the old cache survives. The spinner is then rebuilt from the database.
     */
    public void parseActivities(String response) {
        try {
            List<MyActivity> activityList = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                MyActivity myActivity = new MyActivity();
                myActivity.setActivityId(jsonObject.getInt("ID"));
                myActivity.setActivityName(jsonObject.getString("ActivityStatus"));
                myActivity.setDiaryActivity(true);
                activityList.add(myActivity);
            }
            // Deleting before inserting keeps a refresh from duplicating the rows already cached.
            InspectionDbHelper dbHelper = new InspectionDbHelper( this);
            dbHelper.deleteActivities(1);
            dbHelper.insertActivities(activityList);
            populateActivitySpinner();
        } catch (Exception ignored) {}
    }

    /**
     * Only the first element of the reply decides the screen state. A Status_ID of 0 means nothing
     * is filed yet, and the form stays editable. Any other ID is used directly as the spinner
     * position and the spinner is locked. For example, Status_ID "3" selects position 3 and shows
     * that day's Description read-only.
     */
    public void handleStatusResponse(String response) {
        try {
            JSONObject jsonObject = new JSONArray(response).getJSONObject(0);
            // Moving the selection also fires the status listener set in onCreate, which changes
            // the visibility of the details and list views as a choice by the user would.
            if (Integer.parseInt(jsonObject.getString("Status_ID")) != 0) {
                todayStatusSpinner.setSelection(Integer.parseInt(jsonObject.getString("Status_ID")));
                todayStatusSpinner.setEnabled(false);
                // Status 1 means class entries exist for the day, so the same response is handed
                // to loadClassEntries to fill the list.
                if (Integer.parseInt(jsonObject.getString("Status_ID")) == 1) {
                    loadClassEntries(response);
                    return;
                }
                // For any other filed status, the saved remark is shown and locked and the
                // register button is hidden, so the day cannot be registered again from this page.
                remarkEdit.setText(jsonObject.getString("Description"));
                remarkEdit.setEnabled(false);
                registerDetailButton.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.VISIBLE);
                classReportsList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the day's register. Mode 1 sends the status and remark only, to the URL passed in.
     * Mode 2 adds the class details and the picked image. Nothing is built until a fresh location
     * fix arrives; if the fix fails, only a toast appears and nothing is sent.
     */
    public void submitRegister(int mode, String url) {
        LocationHelper locationHelper = new LocationHelper();
        locationHelper.fetchLocation(this, new LocationCallback() {
            @Override
            public void onLocationFailed(String imagePath) {
                Toast.makeText(AttendanceActivity.this, "Fetching Location Problem", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onLocationReceived(double latitude, double longitude) {
                // The latitude and longitude parameters here are the fresh fix and hide the fields
                // of the same names. The fields are still used for the EXIF tags written below.
                AsyncHttpClient HttpClient = new AsyncHttpClient();
                RequestParams params = new RequestParams();
                List<XMLModel> xmlModels = new ArrayList();
                xmlModels.add(new XMLModel("Academic_Year_ID", "1"));
                xmlModels.add(new XMLModel("User_ID", String.valueOf(prefs.getInt("UserId", 0))));
                // Institute_ID comes from the OfficeId preference here, while submitClassEntry
                // reads InstituteId.
                xmlModels.add(new XMLModel("Institute_ID", String.valueOf(prefs.getInt("OfficeId", 0))));
                // The spinner position is sent as the status ID, which depends on the server list
                // order kept by loadTodayStatuses.
                xmlModels.add(new XMLModel("Status_ID", String.valueOf(todayStatusSpinner.getSelectedItemPosition())));
                xmlModels.add(new XMLModel("Remark", remarkEdit.getText().toString()));
                xmlModels.add(new XMLModel("Lat", String.valueOf(latitude)));
                xmlModels.add(new XMLModel("Long", String.valueOf(longitude)));
                xmlModels.add(new XMLModel("IMEI_NO", deviceId));
                xmlModels.add(new XMLModel("Date", reportingDateEdit.getText().toString()));
                if (mode == 2) {
                    xmlModels.add(new XMLModel("Period_From", periodFromSpinner.getSelectedItem().toString()));
                    xmlModels.add(new XMLModel("Period_To", periodToSpinner.getSelectedItem().toString()));
                    // Subtracting one skips the placeholder row at position 0. A placeholder
                    // selection would give index -1 and throw inside this callback.
                    xmlModels.add(new XMLModel("Trade_ID", trades.get(tradeSpinner.getSelectedItemPosition() - 1).tradeID));
                    xmlModels.add(new XMLModel("courseYearId", tradeYearSpinner.getSelectedItem().toString()));
                    xmlModels.add(new XMLModel("Subject_ID", subjects.get(subjectSpinner.getSelectedItemPosition() - 1).subjectId));
                    xmlModels.add(new XMLModel("Trade_Type_ID", "1"));
                    // No offset here: the placeholder row is the first entry of activities too.
                    xmlModels.add(new XMLModel("Activity_type_id", String.valueOf(activities.get(activitySpinner.getSelectedItemPosition()).getActivityId())));
                    xmlModels.add(new XMLModel("Unit_ID", tradeUnitSpinner.getSelectedItem().toString()));
                    xmlModels.add(new XMLModel("Topic_Description", topicEdit.getText().toString()));
                    xmlModels.add(new XMLModel("Present", presentStudentsEdit.getText().toString()));
                    xmlModels.add(new XMLModel("Absent", absentStudentsEdit.getText().toString()));
                    xmlModels.add(new XMLModel("IP_Address", "0000"));
                    File file = null;
                    try {
                        // The image is tagged again just before upload, from the stored
                        // coordinates. A null imagePath or a missing file throws into the catch,
                        // so the user sees an alert and the post is abandoned.
                        AttendanceActivity.this.writeGpsExif(AttendanceActivity.this.imagePath);
                        file = new File(AttendanceActivity.this.imagePath);
                        params.put("Image", file);
                    } catch (Exception e) {
                        showCustomDialog(AttendanceActivity.this, "Alert", "Unable to create image file", 1);
                        return;
                    }
                }
                // ToXML serialises the fields in the order they were added, so mode 1 sends nine
                // fields and mode 2 adds sixteen more.
                params.put("XMLString", new ToXML(xmlModels).convertToXml());
                showProgressDialog(AttendanceActivity.this, "Please wait...");
                HttpClient.setTimeout(60000);
                // The 60-second timeout applies to this upload. A failure shows the server's Error
                // field when the body contains ERROR, a timeout message when it contains TimeOut,
                // and otherwise nothing.
                HttpClient.post(url, params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                        hideProgressDialog();
                        if (response != null && response.contains("ERROR")) {
                            try {
                                showCustomDialog(AttendanceActivity.this, "Response", new JSONObject(response).getString("Error"), 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (response != null && response.contains("TimeOut")) {
                            showCustomDialog(AttendanceActivity.this, "Response", "Server is not responding", 0);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        hideProgressDialog();
                        // A SUCCESS body is shown as-is. An ERROR body shows its Error field, and
                        // if that field cannot be read the code falls through to the generic
                        // database message, as it does for any other body.
                        if (response.contains("SUCCESS")) {
                            showCustomDialog(AttendanceActivity.this, "Response", response, 1);
                        } else {
                            if (response.contains("ERROR")) {
                                try {
                                    showCustomDialog(AttendanceActivity.this, "Response", new JSONObject(response).getString("Error"), 0);
                                    return;
                                } catch (Exception ignored) {}
                            }
                            showCustomDialog(AttendanceActivity.this, "Response", "Database error! Please try again", 0);
                        }
                    }
                });
            }
        });
    }

    /**
     * Converts the stored coordinates into EXIF rational strings and N/S and E/W references
     * through GpsFormatter, writes the four GPS tags and saves them into the file. Any failure,
     * such as null coordinates or an unreadable file, is only logged, and the image keeps its old
     * tags.
     */
    public void writeGpsExif(String filePath) {
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            // Double.parseDouble throws on a null field, which is the case until fetchLocation has
            // succeeded. That ends the method in the catch before any tag is set.
            String latitudeDegree = GpsFormatter.toExifCoordinate(Double.parseDouble(this.latitude));
            String latitudeRef = GpsFormatter.latitudeRef(Double.parseDouble(this.latitude));
            String longitudeDegree = GpsFormatter.toExifCoordinate(Double.parseDouble(this.longitude));
            String longitudeRef = GpsFormatter.longitudeRef(Double.parseDouble(this.longitude));
            exifInterface.setAttribute("GPSLatitude", latitudeDegree);
            exifInterface.setAttribute("GPSLatitudeRef", latitudeRef);
            exifInterface.setAttribute("GPSLongitude", longitudeDegree);
            exifInterface.setAttribute("GPSLongitudeRef", longitudeRef);
            // saveAttributes writes the tags back into the image file itself, so the uploaded file
            // carries them.
            exifInterface.saveAttributes();
        } catch (Exception e) {
            DebugLog.log('e', "Exception", e.getMessage());
        }
    }

    /**
     * Updates an existing diary detail instead of creating one. It takes no new location fix; the
     * coordinates, IMEI and DiaryDetails_ID all come from the ClassEntry chosen by
     * selectedEntryIndex. It sends no image, and Unit_ID is fixed at "1". Only a SUCCESS body
     * gives feedback; other successful replies show nothing.
     */
    public void submitClassEntry() {
        // classEntries is filled only when the status reply reported status 1. If it is null or
        // too short, this line throws before any request is made.
        ClassEntry classEntry = classEntries.get(selectedEntryIndex);
        AsyncHttpClient HttpClient = new AsyncHttpClient();
        RequestParams HttpParams = new RequestParams();
        List<XMLModel> xmlModels = new ArrayList();
        xmlModels.add(new XMLModel("Academic_Year_ID", "1"));
        xmlModels.add(new XMLModel("User_ID", String.valueOf(prefs.getInt("UserId", 0))));
        xmlModels.add(new XMLModel("Institute_ID", String.valueOf(prefs.getInt("InstituteId", 0))));
        xmlModels.add(new XMLModel("Status_ID", String.valueOf(todayStatusSpinner.getSelectedItemPosition())));
        xmlModels.add(new XMLModel("Remark", remarkEdit.getText().toString()));
        xmlModels.add(new XMLModel("Lat", classEntry.lat));
        xmlModels.add(new XMLModel("Long", classEntry.lon));
        xmlModels.add(new XMLModel("IMEI_NO", classEntry.imei));
        xmlModels.add(new XMLModel("Date", reportingDateEdit.getText().toString()));
        xmlModels.add(new XMLModel("DiaryDetails_ID", classEntry.diaryDetailId));
        xmlModels.add(new XMLModel("Period_From", periodFromSpinner.getSelectedItem().toString()));
        xmlModels.add(new XMLModel("Period_To", periodToSpinner.getSelectedItem().toString()));
        xmlModels.add(new XMLModel("Trade_ID", trades.get(tradeSpinner.getSelectedItemPosition() - 1).tradeID));
        xmlModels.add(new XMLModel("Subject_ID", subjects.get(subjectSpinner.getSelectedItemPosition() - 1).subjectId));
        xmlModels.add(new XMLModel("courseYearId", tradeYearSpinner.getSelectedItem().toString()));
        xmlModels.add(new XMLModel("Trade_Type_ID", "1"));
        xmlModels.add(new XMLModel("Activity_type_id", String.valueOf(activities.get(activitySpinner.getSelectedItemPosition()).getActivityId())));
        xmlModels.add(new XMLModel("Unit_ID", "1"));
        xmlModels.add(new XMLModel("Topic_Description", topicEdit.getText().toString()));
        xmlModels.add(new XMLModel("Present", presentStudentsEdit.getText().toString()));
        xmlModels.add(new XMLModel("Absent", absentStudentsEdit.getText().toString()));
        xmlModels.add(new XMLModel("IP_Address", "0000"));
        HttpParams.put("XMLString", new ToXML(xmlModels).convertToXml());
        showProgressDialog(this, "Please wait...");
        HttpClient.setTimeout(60000);
        // The posted XMLString carries the form's current spinner and text values next to the
        // stored entry's identifiers.
        HttpClient.post(ApiUrls.updateDiaryDetailsUrl, HttpParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                hideProgressDialog();
                if (response != null && response.contains("ERROR")) {
                    try {
                        showCustomDialog(AttendanceActivity.this, "Response", new JSONObject(response).getString("Error"), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (response != null && response.contains("TimeOut")) {
                    showCustomDialog(AttendanceActivity.this, "Response", "Server is not responding", 0);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                hideProgressDialog();
                if (response.contains("SUCCESS")) {
                    showCustomDialog(AttendanceActivity.this, "Response", response, 1);
                }
            }
        });
    }

    @Override
    public void onShowMessage(View v, int imageUrl) {
    }

    /**
     * Page 2, the summary, steps back to the form on page 1. Pages 0 and 1 close the screen, and
     * any other page index does nothing.
     */
    @Override
    public void onBackPressed() {
        if (viewFlipper.getDisplayedChild() == 2) {
            viewFlipper.setDisplayedChild(1);
        } else if (viewFlipper.getDisplayedChild() == 1 || viewFlipper.getDisplayedChild() == 0) {
            finish();
        }
    }

    /**
     * Dispatches on the view id through nested inequality checks. Refresh reloads activity types
     * when online. Cancel closes the screen. Next validates and then shows the summary or sends.
     * Capture checks the location permission and opens the picker. Class entry opens page 1. The
     * two register buttons call submitRegister in mode 1 or mode 2.
     */
    @Override
    public void onClick(View view) {
        view.startAnimation(fadeAnimation);
        int id = view.getId();
        if (id != R.id.btnRefreshDiary) {
            if (id != R.id.btnCancel) {
                if (id != R.id.btnNext) {
                    if (id != R.id.btnCapturePhoto) {
                        if (id != R.id.btnClassEntry) {
                            if (id != R.id.btnRegisterDetail) {
                                if (id == R.id.btnRegisterForm) {
                                    submitRegister(2, ApiUrls.registerDiaryWithSelfieUrl);
                                }
                            } else {
                                submitRegister(1, ApiUrls.registerDiaryUrl);
                            }
                        } else {
                            // Switching to the form page hides its own button and fills the
                            // activity spinner from the local cache, which shows an alert instead
                            // when nothing is cached.
                            viewFlipper.setDisplayedChild(1);
                            classEntryButton.setVisibility(View.GONE);
                            populateActivitySpinner();
                        }
                    } else if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
                    } else {
                        openImagePicker();
                    }
                } else if (validateSpinner(activitySpinner) && validateSpinner(tradeSpinner) && validateSpinner(tradeYearSpinner) && validateSpinner(subjectSpinner) && validateSpinner(tradeUnitSpinner) && validateSpinner(periodFromSpinner) && validateSpinner(periodToSpinner) && validateRequiredField(topicEdit) && validateRequiredField(presentStudentsEdit) && validateRequiredField(absentStudentsEdit)) {
                    // While the button reads Next>>, a tap only fills the summary text and flips
                    // to page 2. With any other label, the validated form is sent through
                    // submitClassEntry.
                    if (nextButton.getText().toString().equalsIgnoreCase("Next>>")) {
                        detailsText.setText("MyActivity:" + activitySpinner.getSelectedItem()
                                + ", Trade:" + tradeSpinner.getSelectedItem()
                                + ", Trade Year:" + tradeYearSpinner.getSelectedItem()
                                + ", Unit:" + tradeUnitSpinner.getSelectedItem()
                                + ", Period From:" + periodFromSpinner.getSelectedItem()
                                + ", Period To:" + periodToSpinner.getSelectedItem()
                                + ", Topic:" + topicEdit.getText()
                                + ", Present Students:" + presentStudentsEdit.getText()
                                + ", Absent Students:" + absentStudentsEdit.getText());
                        viewFlipper.setDisplayedChild(2);
                        return;
                    }
                    submitClassEntry();
                } else {
                    showCustomDialog(this, "Alert", "Please check input values", 0);
                }
            } else {
                finish();
            }
        } else if (isWifiOrMobileConnected()) {
            loadAcademicYears();
        } else {
            showCustomDialog(this, "Alert", "Please check your internet connection", 0);
        }
    }

    /**
     * Sets up the toolbar, whose navigation icon closes the screen, and then starts the loads. The
     * date and trade requests go out only when online. The status list request is made either way.
     * The spinner listeners are attached after the asynchronous loads start, which is before any
     * of their replies can be handled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarTitleView = toolbar.findViewById(R.id.toolbar_title);
        toolbar.findViewById(R.id.btnLogin).setVisibility(View.GONE);
        AttendanceActivity.this.setSupportActionBar(toolbar);
        AttendanceActivity.this.getSupportActionBar().setLogo(R.mipmap.ic_logo);
        AttendanceActivity.this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AttendanceActivity.this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbarTitleView.setText(buildVersionText());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // fetchLocation can run before bindViews because its callback only writes the coordinate
        // strings.
        fetchLocation();
        bindViews();
        loadTodayStatuses();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 1 is LinearLayoutManager's vertical orientation constant, so filed class entries stack
        // downward.
        linearLayoutManager.setOrientation(1);
        classReportsList.setLayoutManager(linearLayoutManager);
        if (isWifiOrMobileConnected()) {
            loadTodayDate();
            loadTrades();
        } else {
            showCustomDialog(this, "Alert", "Please check your internet connection", 1);
        }
        // The status spinner drives page 0. Position 0, the placeholder, changes nothing. Position
        // 1 shows the class-entry list and its button. Any other status shows the remark area
        // instead. Every non-zero choice returns the flipper to page 0.
        todayStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position != 0) {
                    viewFlipper.setDisplayedChild(0);
                    if (position == 1) {
                        detailsLayout.setVisibility(View.GONE);
                        classReportsList.setVisibility(View.VISIBLE);
                        classEntryButton.setVisibility(View.VISIBLE);
                        return;
                    }
                    detailsLayout.setVisibility(View.VISIBLE);
                    classReportsList.setVisibility(View.GONE);
                    classEntryButton.setVisibility(View.GONE);
                }
            }
        });
        // Rebuilds the period-to choices so they cannot start before the chosen period-from value.
        // The from value must parse as an integer, which holds for every position except the
        // placeholder.
        periodFromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position != 0) {
                    int parseInt = Integer.parseInt(periodFromSpinner.getSelectedItem().toString());
                    // For a start period p the array holds 10-p slots: the placeholder and then p
                    // through 8. For p=3 that is seven slots, "Period To" followed by 3, 4, 5, 6,
                    // 7 and 8.
                    String[] strArr = new String[(10 - parseInt)];
                    strArr[0] = "Period To";
                    int i = 1;
                    for (int i2 = parseInt; i2 <= 8; i2++) {
                        strArr[i] = String.valueOf(i2);
                        i++;
                    }
                    periodToSpinner.setAdapter(new ArrayAdapter(AttendanceActivity.this, android.R.layout.simple_spinner_item, strArr));
                }
            }
        });
        // Subjects load only when a year and a course are both chosen and the form is still at the
        // Next>> step. The year position is passed as the year ID, and changing the course alone
        // does not reload subjects.
        tradeYearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position != 0 && nextButton.getText().toString().equalsIgnoreCase("Next>>")
                        && tradeSpinner.getSelectedItemPosition() > 0) {
                    loadSubjects(((Trade) trades.get(tradeSpinner.getSelectedItemPosition() - 1)).tradeID, position);
                }
            }
        });
    }

    /**
     * Code 100 (location) has no follow-up action. Code 101 creates a timestamped temp JPEG in an
     * external-storage folder and stores its path as imagePath. Code 102 starts the camera with
     * photoFile as the output through this app's FileProvider, and only when photoFile is set.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION");
                    return;
                }
                return;
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The name is "image", the yyyyMMdd_HHmmss timestamp and an underscore.
                    // createTempFile adds a unique part and the .jpg suffix.
                    String imageFileName = "image" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
                    File file = new File(Environment.getExternalStorageDirectory() + "/Labour_data/");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    try {
                        tempImageFile = File.createTempFile(imageFileName, ".jpg", file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The temp file's path replaces any earlier imagePath, so a later register
                    // upload would send this file.
                    imagePath = tempImageFile.getAbsolutePath();
                    return;
                }
                return;
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The provider authority is the package name plus ".provider", and the camera
                    // result is requested with code 100.
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    String authority = getApplicationContext().getPackageName() + ".provider";
                    if (photoFile != null) {
                        intent.putExtra("output", FileProvider.getUriForFile(this, authority, photoFile));
                        startActivityForResult(intent, 100);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
