/*
 * Collects an industrial visit record and posts it as a single XML string: district, industry
 * type, registration status, contact and workforce fields, checked observation parameters and one
 * geotagged photo per photo type. Lookup lists come from fetchers: online they answer
 * asynchronously through showResult, while offline districts and observations are read from the
 * fetchers directly. A GoogleApiClient feeds latitude and longitude, which are stamped onto each
 * photo when it is captured and onto the record when the payload is built. Saving runs
 * validateForm, then uploadData builds the payload through buildRequestParams and buildXmlPayload,
 * and a successful reply sets uploaded so back navigation can leave without confirmation.
 */
package in.nic.bhopal.koushalam2.activity.industrial;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import app.adapter.PhotoAdapter;
import app.base.BaseActivity;
import app.databinding.EstablishmentFormBaseBinding;
import app.fetch.DistrictFetcher;
import app.fetch.LoaderView;
import app.fetch.NapsObservationFetcher;
import app.fetch.PhotoTypeFetcher;
import app.media.ApiUrls;
import app.media.DateFormatUtils;
import app.media.ImageCompressor;
import app.media.ImageUtils;
import app.media.PermissionUtils;
import app.media.ServiceEndpoint;
import app.media.ViewMessageCallback;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.District;
import in.nic.bhopal.koushalam2.model.NAPSObservation;
import in.nic.bhopal.koushalam2.model.PhotoType;

import app.media.ImagePickerSheet;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;

import org.json.JSONObject;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import cz.msebera.android.httpclient.Header;

public class IndustrialVisitActivity extends BaseActivity
        implements View.OnClickListener, LoaderView, CompoundButton.OnCheckedChangeListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, ViewMessageCallback {


    public static final String TAG = IndustrialVisitActivity.class.getSimpleName();

    private EstablishmentFormBaseBinding binding;
    private GoogleApiClient apiClient;
    TextView toolbarTitle10;

    /**
     * photoTypes is the full list behind the photo-type spinner, so a spinner position indexes it
     * directly. photosWithImage is rebuilt from it by refreshPhotoList and holds only the entries
     * that have an image path, in list order.
     */
    List<PhotoType> photoTypes;
    List<PhotoType> photosWithImage;
    List<District> districts;
    List<NAPSObservation> observations;
    /**
     * districtId holds the selected district's id, while industryTypePosition and
     * registrationStatus hold raw spinner positions. All three keep their previous value (0 at
     * first) when position 0 is chosen.
     */
    int districtId;
    int photoTypePosition;
    int industryTypePosition;
    int registrationStatus;
    /**
     * imagePath is the most recent capture, and hasImage tests only this field, so one capture of
     * any type satisfies the image requirement.
     */
    String officeId, imagePath;
    /**
     * uploaded becomes true only after a reply containing SUCCESS, and it decides whether back
     * asks for confirmation.
     */
    boolean uploaded, photoCaptured;
    /**
     * Request code for the fine-location permission request, checked again in
     * onRequestPermissionsResult.
     */
    final int locationRequestCode = 100;

    private LocationRequest locationRequest;
    /**
     * Set by onLocationChanged and seeded in onConnected. They stay 0.0 until the first fix, and
     * that 0.0 is what would be written into photos and the payload.
     */
    public double latitude;
    public double longitude;
    Location lastLocation;
    /**
     * Observation ids currently checked, in check order; buildXmlPayload emits one ROWS element
     * per entry.
     */
    List<Integer> checkedParameterIds = new ArrayList<>();

    Fragment currentFragment = null;

    private boolean hasImage() {
        return imagePath != null;
    }

    private void addParameterCheckboxes(List<NAPSObservation> parameters) {
        // Rows are appended to whatever the layout already holds; nothing is cleared first.
        ViewGroup layout = findViewById(R.id.layout_naps_related_parameters);

        for (int i = 0; i < parameters.size(); ++i) {
            TableRow row = new TableRow(this);
            row.setId(i);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);

            row.setLayoutParams(lp);

            CheckBox cb = new CheckBox(this);
            cb.setOnCheckedChangeListener(this);
            // The checkbox id is the observation id, not the row index, and onCheckedChanged reads
            // it back as the Parameter_id to send.
            cb.setId(parameters.get(i).getId());
            cb.setText(parameters.get(i).getName());


            row.addView(cb);
            layout.addView(row);
        }
    }

    private void populateDistricts() {
        // ArrayAdapter renders each District through its toString, and a null list leaves the
        // spinner untouched.
        if (districts != null) {
            binding.spinDistrict.setAdapter(
                    new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, districts));
        }
    }

    private void populatePhotoTypes() {
        if (photoTypes != null) {
            binding.spinPhotoType.setAdapter(new ArrayAdapter<>(this,
                    android.R.layout.simple_list_item_1, photoTypes));
        }
    }

    private void populateObservations() {
        if (observations != null)
            addParameterCheckboxes(observations);
    }

    private void setupSpinners() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.spinDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is skipped, so going back to it keeps the last chosen id. At position
                // 2 the id comes from districts.get(2), because the adapter and the list share
                // indexes.
                if (position != 0)
                    districtId = districts.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.spinIndustryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position itself is stored and later sent as Industry_Type_id, so picking
                // position 2 sends "2".
                if (position != 0)
                    industryTypePosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.spinRegistrationStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Registration status is kept as a position, and value 2 makes the registration
                // number optional and leaves it out of the payload.
                if (position != 0)
                    registrationStatus = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.spinPhotoType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This position later indexes photoTypes in attachImageToPhoto, which relies on
                // the spinner showing that same list.
                if (position != 0)
                    photoTypePosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The visit date is pre-filled with today's date, so its required-field check passes
        // unless the user clears it.
        binding.etVisitDate.setText(DateFormatUtils.getCurrentDate());
        binding.btnSave.setOnClickListener(this);
    }

    private boolean validateEmail(EditText editText) {
        Pattern pattern = Pattern.compile("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+");
        Matcher matcher = pattern.matcher(editText.getText().toString().trim());
        if (matcher.matches()) {
            return true;
        }
        // The scroll is posted to the view's queue so it runs after the current layout pass and
        // brings the failing field into view.
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.smoothScrollTo(0, editText.getBottom());
            }
        });

        Toast.makeText(getApplicationContext(), "Invalid email address", Toast.LENGTH_SHORT).show();

        return false;
    }

    private boolean validateMobile(EditText editText) {
        // Only the trimmed length is counted, so "  9876543210 " trims to 10 characters and
        // passes; the characters themselves are not inspected.
        int i = editText.getText().toString().trim().length();
        if (i == 10) {
            return true;
        }
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.smoothScrollTo(0, editText.getBottom());
            }
        });

        Toast.makeText(getApplicationContext(), "Mobile number must have 10 digits", Toast.LENGTH_SHORT).show();

        return false;
    }

    private boolean validateRegistrationNo(EditText editText) {
        // Status position 2 skips the registration number check entirely.
        if (registrationStatus == 2)
            return true;
        return validateFieldWithScroll(editText, binding.scrollView);
    }

    private boolean validateForm() {
        // The && chain stops at the first failing check, so the user sees one message at a time in
        // this order. Email and mobile are first checked for presence, then for format.
        if (validateSpinner(binding.spinDistrict) &&
                validateSpinner(binding.spinIndustryType) &&
                validateSpinner(binding.spinRegistrationStatus) &&
                validateFieldWithScroll(binding.etApprenticeEngagementCount, binding.scrollView) &&
                validateFieldWithScroll(binding.etDesignation, binding.scrollView) &&
                validateFieldWithScroll(binding.etContactName, binding.scrollView) &&
                validateFieldWithScroll(binding.etEmail, binding.scrollView) &&
                validateFieldWithScroll(binding.etIndustryName, binding.scrollView) &&
                validateFieldWithScroll(binding.etMobile, binding.scrollView) &&
                validateFieldWithScroll(binding.etVacancyCreationCount, binding.scrollView) &&
                validateFieldWithScroll(binding.etVisitDate, binding.scrollView) &&
                validateFieldWithScroll(binding.etTotalEmployeeStrength, binding.scrollView) &&
                validateRegistrationNo(binding.etEstablishmentRegistrationNo) &&
                validateEmail(binding.etEmail) &&
                validateMobile(binding.etMobile)) {
            // Valid fields alone are not enough; at least one photo must have been captured.
            if (hasImage()) {
                return true;
            }
            Toast.makeText(getApplicationContext(), "Add atleast one image to upload", Toast.LENGTH_LONG).show();
        }
        return false;
    }

    private void loadDistricts() {
        DistrictFetcher districtFetcher = new DistrictFetcher(this);
        // Online, the result arrives later in showResult under Get_Districts; offline,
        // getDistricts is read and shown at once.
        if (isWifiOrMobileConnected())
            districtFetcher.fetchDistricts();
        else {
            districts = districtFetcher.getDistricts();
            populateDistricts();
        }
    }

    private void loadIndustryTypes() {
        PhotoTypeFetcher photoTypeFetcher = new PhotoTypeFetcher(this);
        // Photo types are requested only when online, so offline photoTypes stays null and the
        // photo-type spinner gets no adapter.
        if (isWifiOrMobileConnected())
            photoTypeFetcher.fetchPhotoTypes();
    }

    private void loadObservations() {
        NapsObservationFetcher observationFetcher = new NapsObservationFetcher(this);
        // Same split as loadDistricts; the online answer comes back through showResult under
        // Get_Observations.
        if (isWifiOrMobileConnected())
            observationFetcher.fetchObservations();
        else {
            observations = observationFetcher.getObservations();
            populateObservations();
        }
    }

    private void handleOffline() {

    }

    private void attachImageToPhoto() {
        // The capture is bound to the photo type chosen now, together with the coordinates at this
        // moment. Capturing again for the same type overwrites its path and location.
        photoTypes.get(photoTypePosition).setImagePath(imagePath);
        photoTypes.get(photoTypePosition).setLat(latitude);
        photoTypes.get(photoTypePosition).setLon(longitude);
        refreshPhotoList();
    }

    private void setPreviewVisibility(boolean b) {
        // true shows the preview layout and hides the capture label, and false does the reverse.
        binding.imageLayout.setVisibility(b ? View.VISIBLE : View.GONE);
        binding.labelCaptureImage.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    private void refreshPhotoList() {
        // A new list is built each time, so an entry appears once however often it was recaptured,
        // and the adapter is replaced rather than notified.
        photosWithImage = new ArrayList<>();
        for (PhotoType photoType : photoTypes) {
            if (photoType.getImagePath() != null)
                photosWithImage.add(photoType);
        }
        PhotoAdapter photoAdapter = null;
        if (photosWithImage != null)
            photoAdapter = new PhotoAdapter(photosWithImage, this);
        binding.recyclerView.setAdapter(photoAdapter);
    }

    /**
     * Builds the location client and runs the settings check straight away; connecting happens
     * separately, in onStart.
     */
    synchronized void buildGoogleApiClient() {
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        startLocationUpdates();
    }

    public void startLocationUpdates() {

        // This local request drives only the settings check (30 s interval, 5 s fastest). The
        // updates actually requested use the field built in onConnected, with a 10 s interval.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {

                final Status status = locationSettingsResult.getStatus();
                locationSettingsResult.getLocationSettingsStates();

                // Status 0 falls through to the 8502 branch, so both of them only log.
                switch (status.getStatusCode()) {
                    // success
                    case 0:

                    // settings change unavailable
                    case 8502:
                        Log.v("Hello", "Hello");
                        break;

                    // resolution required
                    case 6:

                        try {
                            // Asks the user to change location settings, using request code 1001;
                            // any exception thrown here is swallowed.
                            status.startResolutionForResult(
                                    IndustrialVisitActivity.this,
                                    1001);

                        } catch (Exception e) {

                        }
                        break;
                }
            }
        });

    }

    public RequestParams buildRequestParams() {
        RequestParams requestParams = new RequestParams();
        // If building the payload throws, the trace is printed and the params are returned without
        // XMLString.
        try {
            String xmlPayload = buildXmlPayload();
            requestParams.put("XMLString", xmlPayload);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return requestParams;
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    public void showExitConfirmDialog(Context context, String title, String msg) {
        Dialog alertDialog = new Dialog(context);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancelable, so only its two buttons close it, and OK also finishes the
        // activity.
        alertDialog.setCancelable(false);

        alertDialog.setContentView(R.layout.alert_back);
        TextView alertMessage = alertDialog.findViewById(R.id.text_dialog);
        TextView alertTitle = alertDialog.findViewById(R.id.tvTitle);
        alertMessage.setText(msg);
        alertTitle.setText(title);
        Button btnOK = alertDialog.findViewById(R.id.btn_ok_back);
        Button btnCancel = alertDialog.findViewById(R.id.btn_cancel_back);

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();

                finish();

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();

            }
        });

        alertDialog.show();

    }

    @Override
    public void showMessage(String msg) {
        Log.i(TAG, "error-" + msg);
        // Any progress dialog still open is dismissed before the message is shown in an alert.
        hideProgressDialog();
        showCustomDialog(this, "Alert", msg, 0);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Replaces apiClient with a new, unconnected client and reruns the settings check; connect
        // is called only in onStart.
        buildGoogleApiClient();
    }

    public void uploadData() {
        // Offline, nothing is sent: handleOffline has an empty body and the method returns.
        if (!isWifiOrMobileConnected()) {
            handleOffline();
            return;
        }

        AsyncHttpClient httpClient = new AsyncHttpClient();
        // The timeout is in milliseconds, so 30 seconds.
        httpClient.setTimeout(30000);

        showProgressDialog(this, "डाटा अपलोड किया जा रहा है...");

        RequestParams params = buildRequestParams();

        httpClient.post(ApiUrls.registerNapsDetailsUrl,
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        hideProgressDialog();
                        showCustomDialog(IndustrialVisitActivity.this, "Alert", "रिक्वेस्ट टाइम आउट हो गई है, दुबारा प्रयाश", 0);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        hideProgressDialog();

                        // A reply counts as success when it contains the text SUCCESS anywhere.
                        // uploaded is set before the JSON is parsed, so a parse error still lets
                        // back leave without confirmation, but then no dialog is shown.
                        if (s != null && s.contains("SUCCESS")) {
                            try {
                                uploaded = true;
                                String successMsg = new JSONObject(s).getString("SUCCESS");
                                showCustomDialog(IndustrialVisitActivity.this, "सूचना", successMsg, 1);
                            } catch (Exception e) {

                            }
                        } else {
                            // Any other reply body is shown as it is, even when it is null.
                            showCustomDialog(IndustrialVisitActivity.this, "सूचना", s, 0);
                        }

                    }
                });
    }

    @Override
    public void showProgress(String msg, ServiceEndpoint getObservations) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == locationRequestCode && requestCode == RESULT_OK) {
            uploadData();
        }
    }

    @Override
    public void onBackPressed() {
        // Until an upload succeeds, back asks for confirmation instead of leaving.
        if (!uploaded)
            showExitConfirmDialog(this, "Alert", "Photo is not uploaded yet, do you really want to exit?");
        else
            super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        try {
            // This is the observation id that addParameterCheckboxes gave the checkbox.
            int param_id = buttonView.getId();
            if (!isChecked) {
                // Unchecking removes the list entries equal to this id, and checking appends it.
                for (int i = 0; i < checkedParameterIds.size(); i++) {
                    if (checkedParameterIds.get(i) == param_id) {
                        checkedParameterIds.remove(i);
                    }
                }
            } else {
                checkedParameterIds.add(param_id);
            }

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCapturePhoto:
                // A photo type must be chosen and camera permission held; otherwise no picker is
                // opened.
                if (validateSpinner(binding.spinPhotoType))
                    if (PermissionUtils.hasCameraPermission(this))
                        ImagePickerSheet.newInstance(1, "", new ImagePickerSheet.ImageResultCallback() {
                            @Override
                            public void onImageReady(String s) {
                                photoCaptured = true;
                                imagePath = s;
                                // The current coordinates go into the image's EXIF here, and
                                // attachImageToPhoto then copies the same values onto the photo
                                // type.
                                ImageUtils.writeGpsExif(s, latitude, longitude);
                                ImageUtils.loadImage(IndustrialVisitActivity.this, binding.ivCapturedPhoto, s);
                                binding.ivCapturedPhoto.setVisibility(View.VISIBLE);
                                attachImageToPhoto();
                                setPreviewVisibility(photoCaptured);

                            }
                        }).show(getSupportFragmentManager(), ImagePickerSheet.TAG);
                break;
            case R.id.btnSave:
                // The upload starts only when every check in validateForm passes.
                if (validateForm())
                    uploadData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The location client is built before the layout. startLocationUpdates runs against it at
        // once, and onStart connects it.
        buildGoogleApiClient();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_industrial_visit);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarTitle10 = toolbar.findViewById(R.id.toolbar_title);
        Button btnLogin = toolbar.findViewById(R.id.btnLogin);
        btnLogin.setVisibility(View.GONE);
        binding.toolbar.toolbar.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_logo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.toolbarTitle.setText(buildVersionText());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        setupSpinners();

        // A missing OfficeId preference becomes the string "0".
        officeId = String.valueOf(prefs.getInt("OfficeId", 0));

        // deviceId is sent later as IMEI_No.
        loadDeviceId(this);
        loadObservations();
        loadDistricts();
        loadIndustryTypes();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects whichever client apiClient holds now, which may be one rebuilt in
        // onConnectionFailed.
        apiClient.disconnect();
    }

    @Override
    public void onLocationChanged(Location location) {
        // These coordinates feed later captures and the payload's top-level Lat and Long.
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reached after onConnected asked for fine location with this code. When it is granted,
        // updates are requested with the locationRequest field built there.
        if (requestCode == this.locationRequestCode) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Returns only if neither fine nor coarse location permission is held.
                if (ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connecting leads to onConnected, which is where location updates begin.
        apiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // This field request (high accuracy, 10 s) is the one used for updates, both here and in
        // onRequestPermissionsResult.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);

        // Without fine permission it asks for it and returns, so updates start from
        // onRequestPermissionsResult once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, this.locationRequestCode);
            return;
        } else {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        }

        // The last known location seeds the coordinates before any update arrives, once permission
        // is held. A null location leaves them unchanged.
        lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        if (lastLocation != null){
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
        }
    }

    @Override
    public void onShowMessage(View view, int resId) {

    }

    // Escapes characters that would break an XML attribute value
    private static String escapeXml(String value) {
        // & is replaced first so the & of entities added later is not escaped again: "A&B <Ltd>"
        // becomes "A&amp;B &lt;Ltd&gt;".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    @Override
    public String buildXmlPayload() {
        String xmlPayload;

        // A missing UserId preference gives "0", which is used for both Observer_ID and Crud_By.
        int id = prefs.getInt("UserId", 0);
        String observerId = String.valueOf(id);

        String xmlObservations = "";

        // Checked ids [4, 7] produce two ROWS elements, one per id, in check order.
        for (int observation : checkedParameterIds)
            xmlObservations += "<ROWS Parameter_id=\"" + observation + "\"/>\n ";

        String xmlPhotos = "";

        // photosWithImage is set by refreshPhotoList after a capture, and validateForm's image
        // check ensures a capture has happened before upload.
        for (PhotoType photoType : photosWithImage) {
            // Each photo is compressed with 500 and 600 as arguments, and the compressed file is
            // Base64-encoded into the Photo attribute. This work runs on the calling thread,
            // inside uploadData.
            String path = ImageCompressor.compressImage(photoType.getImagePath(), 500, 600);
            String base64code = encodeImageToBase64(path);
            xmlPhotos += "<Image Photo_Type_Id=\"" + photoType.getId() + "\"" +
                    "\nLat=\"" + photoType.getLat() + "\"\n " +
                    "Long=\"" + photoType.getLon() + "\"\n " +
                    "Photo=\"" + base64code + "\"/>\n ";
        }

        // Only free-text fields pass through escapeXml; ids, positions and coordinates are written
        // as they are. With registration status 2 the concatenated null appears as the text
        // "null".
        xmlPayload = "<ROOT" +
                " Industry_Name=\"" + escapeXml(binding.etIndustryName.getText().toString().trim()) + "\"\n " +
                "Office_ID=\"" + officeId + "\"\n " +
                "Observer_ID=\"" + observerId + "\"\n " +
                "Visit_Date=\"" + escapeXml(binding.etVisitDate.getText().toString().trim()) + "\"\n " +
                "District_id=\"" + districtId + "\"\n " +
                "Industry_Type_id=\"" + industryTypePosition + "\"\n " +
                "Registration_Status=\"" + registrationStatus + "\"\n " +
                "Contact_Name=\"" + escapeXml(binding.etContactName.getText().toString()) + "\"\n " +
                "Mobile=\"" + escapeXml(binding.etMobile.getText().toString()) + "\"\n " +
                "Email=\"" + escapeXml(binding.etEmail.getText().toString()) + "\"\n " +
                "Vacancy_Count=\"" + escapeXml(binding.etVacancyCreationCount.getText().toString()) + "\"\n " +
                "Apprentice_Engagement=\"" + escapeXml(binding.etApprenticeEngagementCount.getText().toString()) + "\"\n " +
                "Designation=\"" + escapeXml(binding.etDesignation.getText().toString()) + "\"\n " +
                "Establishment_Reg_No=\"" + (registrationStatus != 2 ? escapeXml(binding.etEstablishmentRegistrationNo.getText().toString()) : null) + "\"\n " +
                "Total_Employee_Strength=\"" + escapeXml(binding.etTotalEmployeeStrength.getText().toString()) + "\"\n " +
                "Remark=\"" + escapeXml(binding.etRemarks.getText().toString()) + "\"\n " +
                "Lat=\"" + latitude + "\"\n " +
                "Long=\"" + longitude + "\"\n " +
                "IMEI_No=\"" + deviceId + "\"\n " +
                "Crud_By=\"" + observerId + "\">\n " +
                xmlObservations + xmlPhotos + "</ROOT>";

        return xmlPayload;
    }

    @Override
    public void showResult(Object object, ServiceEndpoint serviceEndpoint) {

        // Every fetcher completion lands here: the progress dialog is hidden, and the endpoint
        // decides which list is updated.
        Log.i(TAG, "completed-" + serviceEndpoint.name());
        hideProgressDialog();

        if (serviceEndpoint == ServiceEndpoint.Get_Observations) {
            // Observations are re-read from a new fetcher rather than taken from object, unlike
            // districts and photo types, which are cast from it.
            observations = new NapsObservationFetcher(this).getObservations();
            populateObservations();
        } else if (serviceEndpoint == ServiceEndpoint.Get_Districts) {
            districts = (List<District>) object;
            populateDistricts();
        } else if (serviceEndpoint == ServiceEndpoint.Get_Photo_Type) {
            this.photoTypes = (List<PhotoType>) object;
            populatePhotoTypes();
        }
    }
}
