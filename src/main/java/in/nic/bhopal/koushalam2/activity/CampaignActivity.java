/*
 * Lets a user see the campaign reports for a reporting date and register or edit a campaign entry
 * with place, activity, description, person count, device location and a photo. onCreate builds a
 * location client and, when online, calls loadReportingDate, which sets the date and then calls
 * loadCampaigns. handleCampaignList then passes the response to showCampaigns only when the first
 * record's Status_ID is 7. A ViewFlipper switches between the form (child 1) and a confirmation
 * summary (child 2). The same Next button either shows that summary or, after editCampaign
 * relabels it "Update", calls updateCampaign. Location callbacks fill the latitude and longitude
 * strings, and both submit paths read them along with imagePath, campaignEntries and editPosition.
 */
package in.nic.bhopal.koushalam2.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CampaignAdapter;
import app.base.BaseActivity;
import app.media.ApiUrls;
import app.media.ImageUtils;
import app.media.ViewMessageCallback;
import app.media.ImagePickerSheet;

import com.google.android.gms.location.LocationRequest;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.CampaignEntry;
import in.nic.bhopal.koushalam2.model.ToXML;
import in.nic.bhopal.koushalam2.model.XMLModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import cz.msebera.android.httpclient.Header;

public class CampaignActivity extends BaseActivity implements ViewMessageCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, View.OnClickListener {
    EditText reportingDateField;
    EditText descriptionField;
    EditText personsField;
    TextView titleView;
    TextView detailsView;
    RecyclerView reportList;
    Spinner activitySpinner;
    Spinner placeSpinner;
    LinearLayout registerLayout;
    Button registerButton;
    Button nextButton;
    Button entryButton;
    Button photoButton;
    ViewFlipper flipper;
    File photoFile = null;
    File previewFile = null;
    /**
     * Filled by showCampaigns. editCampaign and updateCampaign index into it through editPosition,
     * so the list order must match the adapter's positions.
     */
    List<CampaignEntry> campaignEntries;
    Location lastLocation;
    ImageView photoView;
    private GoogleApiClient locationClient;
    private com.google.android.gms.location.LocationRequest locationRequest;
    /**
     * Set to true once a picked image is ready, alongside imagePath, which submitCampaign turns
     * into the uploaded file.
     */
    boolean hasPhoto = false;
    String imagePath;
    int editPosition;
    /**
     * Decimal text of the latest fix. These stay null until the first location arrives, and a null
     * value is still added to the XML entries.
     */
    String latitude;
    String longitude;
    /**
     * Only locationRequestCode is compared in onRequestPermissionsResult; the other two codes are
     * never checked in this activity.
     */
    final int locationRequestCode = 100;
    final int cameraRequestCode = 101;
    final int storageRequestCode = 102;

    /**
     * When the sheet returns a path, the path is stored for submitCampaign, the photo is
     * previewed, and registerLayout is made visible.
     */
    private void openImagePicker() {
        ImagePickerSheet.newInstance(1, "", new ImagePickerSheet.ImageResultCallback() {
            @Override
            public void onImageReady(String path) {
                hasPhoto = true;
                imagePath = path;
                ImageUtils.loadImage(CampaignActivity.this, photoView, path);
                photoView.setVisibility(View.VISIBLE);
                registerLayout.setVisibility(View.VISIBLE);
            }
        }).show(getSupportFragmentManager(), ImagePickerSheet.TAG);
    }

    /**
     * Each fix overwrites the previous one, so a submit sends whichever position arrived last.
     */
    @Override
    public void onLocationChanged(Location location) {
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());
    }

    /**
     * Only builds the client; onStart connects it and onDestroy disconnects it. Calling this again
     * replaces the field with a new client that is not connected until the next onStart.
     */
    synchronized void buildLocationClient() {
        locationClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .addApi((Api) LocationServices.API)
                .build();
    }

    /**
     * Sends UserID from preferences (0 if absent) and the text currently in the date field. For
     * that reason, loadReportingDate calls this only after it has filled the date field.
     */
    public void loadCampaigns() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserID", prefs.getInt("UserId", 0));
        reportingDateField.getText().toString();
        requestParams.put("Date", reportingDateField.getText().toString());
        showProgressDialog(this, "Please wait...");

        httpClient.get(
                ApiUrls.campaignDetailsUrl,
                requestParams,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        hideProgressDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        hideProgressDialog();
                        // A body containing "ERROR" or "Error" is only parsed and nothing is shown
                        // for it. Every other body goes to handleCampaignList.
                        if (responseString != null) {
                            try {
                                if (responseString.contains("ERROR") || responseString.contains("Error")) {
                                    new JSONObject(responseString);
                                } else {
                                    handleCampaignList(responseString);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                hideProgressDialog();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Gson reads the whole response as a list of CampaignEntry. If parsing throws, the previous
     * list and adapter stay in place.
     */
    public void showCampaigns(String response) {
        try {
            Gson jsonParser = new Gson();
            List<CampaignEntry> campaignInfos = jsonParser.fromJson(response, new TypeToken<List<CampaignEntry>>() {
            }.getType());
            campaignEntries = campaignInfos;
            CampaignAdapter campaignAdapter = new CampaignAdapter(this, campaignInfos, 1);
            reportList.setAdapter(campaignAdapter);
        } catch (Exception ex) { }
    }

    /**
     * Prefers the server's date. On a failed request, the device date is written in dd-MM-yyyy
     * format, the field stays editable, and the list is still loaded.
     */
    public void loadReportingDate() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        showProgressDialog(this, "Please wait...");

        httpClient.get(ApiUrls.getDateUrl, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate = df.format(c.getTime());
                reportingDateField.setText(formattedDate);
                hideProgressDialog();
                loadCampaigns();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                hideProgressDialog();
                try {
                    // On success, TodayDay from the server is shown and the field is disabled so
                    // the user cannot change the reporting date. If that body cannot be parsed,
                    // getCurrentDate fills the field but loadCampaigns is not called.
                    JSONObject jsonObject = new JSONObject(responseString);
                    reportingDateField.setText(jsonObject.getString("TodayDay"));
                    reportingDateField.setEnabled(false);
                    loadCampaigns();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    reportingDateField.setText(getCurrentDate());
                }
            }
        });
    }

    /**
     * Four buttons share this activity as their listener, so their clicks are dispatched by id in
     * onClick.
     */
    public void bindViews() {
        reportList = findViewById(R.id.rvCampaignReports);
        reportingDateField = findViewById(R.id.etReportingDate);
        descriptionField = findViewById(R.id.etDescriptionCampaign);
        personsField = findViewById(R.id.etPersonsCampaign);
        activitySpinner = findViewById(R.id.spinActivityCampaign);
        placeSpinner = findViewById(R.id.spinPlaceCampaign);
        nextButton = findViewById(R.id.btnNextCampaign);
        nextButton.setOnClickListener(this);
        registerButton = findViewById(R.id.btnRegisterForm);
        registerButton.setOnClickListener(this);
        photoButton = findViewById(R.id.btnCapturePhoto);
        photoButton.setOnClickListener(this);
        entryButton = findViewById(R.id.btnCampaignEntry);
        entryButton.setOnClickListener(this);
        photoView = findViewById(R.id.imageView);
        registerLayout = findViewById(R.id.llRegister);
        flipper = findViewById(R.id.flipper);
        detailsView = findViewById(R.id.tvDetails);
    }

    /**
     * The body is parsed twice: here as a raw array to read the first element's Status_ID, and
     * again by Gson in showCampaigns. An empty array throws at getJSONObject(0) and is caught,
     * which leaves the list unchanged. Any status other than 7 disables reportList instead.
     */
    public void handleCampaignList(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            int statusID = jsonObject.getInt("Status_ID");
            if (statusID == 7) {
                showCampaigns(response);
            } else {
                reportList.setEnabled(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds key and value pairs, which ToXML turns into one XMLString parameter that is posted
     * together with the image as multipart data. Place_Id and Activity_type_id are the spinners'
     * selected positions, not values read from the items. editCampaign reverses the same mapping
     * by selecting those numbers as positions.
     */
    public void submitCampaign() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        List<XMLModel> entries = new ArrayList<>();

        entries.add(new XMLModel("Academic_Year_ID", "1"));
        entries.add(new XMLModel("User_ID", String.valueOf(prefs.getInt("UserId", 0))));
        entries.add(new XMLModel("Institute_ID", String.valueOf(prefs.getInt("InstituteId", 0))));
        entries.add(new XMLModel("Campaign_Status_ID", "7"));
        entries.add(new XMLModel("Remark", descriptionField.getText().toString()));
        entries.add(new XMLModel("Persons", personsField.getText().toString()));
        entries.add(new XMLModel("Place_Id", ""+placeSpinner.getSelectedItemPosition()));
        entries.add(new XMLModel("Activity_type_id", ""+activitySpinner.getSelectedItemPosition()));
        entries.add(new XMLModel("Lat", latitude));
        entries.add(new XMLModel("Long", longitude));
        entries.add(new XMLModel("IMEI_NO", deviceId));
        entries.add(new XMLModel("Upload_date", reportingDateField.getText().toString()));

        // put(String, File) throws FileNotFoundException when the file does not exist, and new
        // File(null) throws NullPointerException when no photo was picked. Both cases end in the
        // alert, and no request is sent.
        try {
            requestParams.put("Image", new File(imagePath));
        } catch (Exception ex) {
            showCustomDialog(this, "Alert", "Unable to create image file", 1);
            return;
        }

        requestParams.put("XMLString", new ToXML(entries).convertToXml());
        showProgressDialog(this, "Please wait...");
        httpClient.setTimeout(60 * 1000);
        // A failure shows the server's "Error" text when the body is JSON containing "ERROR". Any
        // other failure, a timeout or a missing body included, gets a fixed message.
        httpClient.post(ApiUrls.registerCampaignWithSelfieUrl, requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgressDialog();
                if (responseString != null && responseString.contains("ERROR")) {
                    try {
                        JSONObject errorObj = new JSONObject(responseString);
                        showCustomDialog(CampaignActivity.this, "Response", errorObj.getString("Error"), 0);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    showCustomDialog(CampaignActivity.this, "Response", "Server is not responding",0);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                hideProgressDialog();
                // Success is a substring match, and the raw body is shown to the user.
                if (responseString.contains("SUCCESS")) {
                    showCustomDialog(CampaignActivity.this, "Response", responseString, 1);
                } else {
                    // This check ignores case, unlike the failure handler, which matches only
                    // uppercase "ERROR".
                    if (responseString.toUpperCase().contains("ERROR")) {
                        try {
                            JSONObject object = new JSONObject(responseString);
                            showCustomDialog(CampaignActivity.this, "Response", object.getString("Error"), 0);
                            return;
                        } catch (Exception ex) { }
                    }
                    // Reached when no error message could be read from the response
                    showCustomDialog(CampaignActivity.this, "Response", "Database error! Please try again",0);
                }
            }
        });
    }

    /**
     * Returns both spinners to position 0 and empties both text fields, so no values from an
     * earlier entry remain.
     */
    public void resetForm() {
        activitySpinner.setSelection(0);
        activitySpinner.setSelection(0);
        placeSpinner.setSelection(0);
        descriptionField.setText("");
        personsField.setText("");
    }

    /**
     * The "Update" label is what makes the Next button call updateCampaign instead of showing the
     * summary. editPosition is kept for that call. The stored IDs are used directly as spinner
     * positions, so the form shows the entry exactly as it was sent.
     */
    public void editCampaign(int position) {
        try {
            nextButton.setText("Update");
            editPosition = position;
            resetForm();
            CampaignEntry item = campaignEntries.get(position);
            activitySpinner.setSelection(item.activityTypeId);
            placeSpinner.setSelection(item.placeId);
            descriptionField.setText(item.remark);
            personsField.setText("" + item.persons);
            flipper.setDisplayedChild(1);
        } catch (Exception ex) {
            // An alert appears only when the exception message contains the word "Exception".
            // Other failures leave the form as far as it was filled.
            if(ex.getMessage().contains("Exception")) {
                showCustomDialog(this, "Alert", ex.getMessage(), 1);
            }
        }
    }

    /**
     * Needs campaignEntries loaded and editPosition set by editCampaign. It repeats
     * submitCampaign's fields, adds CampaignDetails_ID from the stored entry, and sends no image.
     */
    public void updateCampaign() {
        CampaignEntry item = campaignEntries.get(editPosition);
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        List<XMLModel> entries = new ArrayList<>();

        entries.add(new XMLModel("Academic_Year_ID", "1"));
        entries.add(new XMLModel("User_ID", String.valueOf(prefs.getInt("UserId",0))));
        entries.add(new XMLModel("Institute_ID", String.valueOf(prefs.getInt("InstituteId",0))));
        entries.add(new XMLModel("Campaign_Status_ID", "7"));
        entries.add(new XMLModel("Remark", descriptionField.getText().toString()));
        entries.add(new XMLModel("Persons", personsField.getText().toString()));
        entries.add(new XMLModel("Place_Id", ""+placeSpinner.getSelectedItemPosition()));
        entries.add(new XMLModel("Activity_type_id", ""+activitySpinner.getSelectedItemPosition()));
        entries.add(new XMLModel("Lat", latitude));
        entries.add(new XMLModel("Long", longitude));
        entries.add(new XMLModel("IMEI_NO", deviceId));
        entries.add(new XMLModel("Upload_date", reportingDateField.getText().toString()));
        // This ID is what selects the record to change; the other fields carry the edited values.
        entries.add(new XMLModel("CampaignDetails_ID", "" + item.campaignID));

        requestParams.put("XMLString", new ToXML(entries).convertToXml());
        showProgressDialog(this, "Please wait...");
        httpClient.setTimeout(60 * 1000);

        httpClient.post(
                ApiUrls.updateCampaignDetailsUrl,
                requestParams,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        hideProgressDialog();
                        if (responseString != null && responseString.contains("ERROR")) {
                            try {
                                JSONObject errorObj = new JSONObject(responseString);
                                showCustomDialog(CampaignActivity.this, "Response", errorObj.getString("Error"), 0);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            showCustomDialog(CampaignActivity.this, "Response", "Server is not responding", 0);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        hideProgressDialog();
                        // A body containing "SUCCESS" is shown as it is. Any other body gets the
                        // generic message.
                        if (responseString.contains("SUCCESS")) {
                            showCustomDialog(CampaignActivity.this, "Response", responseString, 1);
                        } else {
                            showCustomDialog(CampaignActivity.this, "Response", "Database error! Please try again", 0);
                        }
                    }
                }
        );
    }

    /**
     * The client is built here so that it exists by the time onStart connects it, which happens
     * after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign);
        Toolbar toolbar = findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.toolbar_title);
        Button loginButton = toolbar.findViewById(R.id.btnLogin);
        loginButton.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_logo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        titleView.setText(buildVersionText());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bindViews();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is attached before loadReportingDate starts the asynchronous chain
        // that eventually sets the adapter.
        reportList.setLayoutManager(layoutManager);
        buildLocationClient();
        if(isWifiOrMobileConnected()) {
            loadReportingDate();
        } else {
            showCustomDialog(this, "Alert", "Please check your internet connection", 1);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) { }

    /**
     * Updates start only when the client is connected and onConnected has already created
     * locationRequest, which is the case when onConnected asked for the permission. A grant that
     * follows the photo button does not open the picker, so the user must tap the button again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == locationRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && locationClient.isConnected() && locationRequest != null) {
            LocationServices.FusedLocationApi.requestLocationUpdates(locationClient, locationRequest, this);
        }
    }

    /**
     * Replaces the client instead of retrying the failed one. The new client connects only at the
     * next onStart.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        buildLocationClient();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationClient.disconnect();
    }

    @Override
    protected void onStart() {
        super.onStart();
        locationClient.connect();
    }

    /**
     * Asks for a high-accuracy fix every 10,000 ms.
     */
    @Override
    public void onConnected(Bundle bundle) {
        locationRequest = com.google.android.gms.location.LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000L);
        // Without permission, the method asks for it and returns before reading the last location.
        // Updates then start from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);
            return;
        } else {
            LocationServices.FusedLocationApi.requestLocationUpdates(locationClient, locationRequest, this);
        }
        // The last known location is read only when permission is held and may be null.
        lastLocation = LocationServices.FusedLocationApi.getLastLocation(locationClient);

        if (lastLocation != null) {
            latitude = String.valueOf(lastLocation.getLatitude());
            longitude = String.valueOf(lastLocation.getLongitude());
        }
    }

    @Override
    public void onClick(View v) {
        // The Next and register buttons drive the two-step form: fill the form in child 1, confirm
        // in child 2, then post.
        switch (v.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnNextCampaign:
                // The checks run left to right and stop at the first failure, so all four must
                // pass before either action happens.
                if(validateSpinner(placeSpinner) && validateSpinner(activitySpinner) && validateRequiredField(descriptionField) && validateRequiredField(personsField)) {
                    // The exact label "Next>>" (in any case) builds the summary. For example, it
                    // might read "Place:-X, Activity:-Y, Description:-Z, No. of persons:-5" and is
                    // shown in child 2. Any other label, such as "Update", calls updateCampaign.
                    if(nextButton.getText().toString().equalsIgnoreCase("Next>>")) {
                        String details = "Place:-" + placeSpinner.getSelectedItem() +
                                ", Activity:-" + activitySpinner.getSelectedItem() +
                                ", Description:-" + descriptionField.getText() +
                                ", No. of persons:-" + personsField.getText();
                        detailsView.setText(details);
                        flipper.setDisplayedChild(2);
                    }  else {
                        updateCampaign();
                    }

                }
                break;
            case R.id.btnCampaignEntry:
                // Shows the empty form and hides the entry button, so the form can only be opened
                // once from here.
                flipper.setDisplayedChild(1);
                entryButton.setVisibility(View.GONE);
                break;
            case R.id.btnCapturePhoto:
                // The picker opens only while fine location permission is held; otherwise the
                // button only asks for it.
                if (ContextCompat.checkSelfPermission(CampaignActivity.this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CampaignActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);
                } else {
                    openImagePicker();
                }
                break;
            case R.id.btnRegisterForm:
                // Posts the new entry with the picked image; a missing image stops it before
                // sending.
                submitCampaign();
                break;
        }
    }

    /**
     * The callback required by ViewMessageCallback does nothing in this screen.
     */
    @Override
    public void onShowMessage(View view, int position) {

    }
}
