/*
 * Runs one institute inspection screen. It shows the institute passed in the launching intent,
 * fills two spinners from web endpoints (officers for the user's office, and photo types), and
 * lets the user capture a photo, stamp it with GPS coordinates in its EXIF data and store the
 * record in a local database. Coordinates come from a LocationHelper callback started in onCreate
 * or, when none has arrived, from LocationTask, which polls the fused location provider through a
 * GoogleApiClient. The latitude and longitude fields are shared by all these paths: capture and
 * save go ahead directly only once latitude is non-null, and otherwise LocationTask runs first.
 */
package in.nic.bhopal.koushalam2.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.Inspection;
import in.nic.bhopal.koushalam2.model.Institute;
import in.nic.bhopal.koushalam2.model.JDs;
import in.nic.bhopal.koushalam2.model.UserProfile;

import app.base.BaseActivity;
import app.media.ApiUrls;
import common.ImageType;
import app.media.ImageUtils;
import app.database.InspectionDbHelper;
import location.LocationCallback;
import location.LocationHelper;
import app.media.ImagePickerSheet;
import gps.GpsFormatter;
import util.InspectionHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles clicks for its three buttons and receives GoogleApiClient connection and fused-location
 * callbacks; onLocationChanged changes no field, so latitude is set only by the LocationHelper
 * callback or by LocationTask.
 */
public class InspectionActivity extends BaseActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    TextView toolbarTitle;
    Button captureButton, uploadButton, startButton;
    ImageView photoView;
    Spinner jdNameSpinner, imageTypeSpinner;
    TextView instituteNameView,instituteIdView,inspectionDateView;
    ScrollView scrollView;
    ArrayAdapter imageTypeAdapter;
    UserProfile userProfile;
    InspectionHelper helper;
    List<ImageType> imageTypes;
    List<JDs> jdList;
    Institute institute;
    /**
     * Path of the current photo, set by the picker callback or the cameraRequest permission
     * branch, then read by writeGpsExif and saveInspection.
     */
    String imagePath;
    File tempImageFile = null, imageOutputFile = null;
    boolean imageCaptured = false;

    /**
     * Cached fused-location fix, filled by onConnected and by LocationTask, which stops polling as
     * soon as it is non-null.
     */
    Location lastLocation;



    /**
     * Request codes matched against the requestCode in onRequestPermissionsResult.
     */
    final int locationPermissionRequest = 100;
    final int cameraRequest = 101;
    final int capturePermissionRequest = 102;

    int distanceThreshold = 1500;
    int sampleCount = 50;


    /**
     * Opens the image picker sheet; its callback records the returned path, previews it, writes
     * the current coordinates into the image's EXIF and only then reveals the upload button, so
     * uploading is offered only after a photo exists.
     */
    private void capturePhoto() {

        ImagePickerSheet.newInstance(1, "", new ImagePickerSheet.ImageResultCallback() {
            @Override
            public void onImageReady(String imagePath) {
                imageCaptured = true;
                InspectionActivity.this.imagePath = imagePath;
                ImageUtils.loadImage(InspectionActivity.this, photoView, imagePath);
                // Must follow the imagePath assignment above, because writeGpsExif reads the field
                // rather than taking a parameter.
                writeGpsExif();
                photoView.setVisibility(View.VISIBLE);
                uploadButton.setVisibility(View.VISIBLE);

            }
        })
                .show(getSupportFragmentManager(), ImagePickerSheet.TAG);
    }

    /**
     * Reads the GPS provider's last fix only when fine location is granted, and checks for null
     * because the provider may have no fix yet.
     */
    private void loadLastKnownLocation() {
        LocationManager lm = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        if (lm != null && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            android.location.Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if (location != null) {
                location.getLatitude();
                location.getLongitude();
            }
        }
    }

    /**
     * Starts an asynchronous lookup through LocationHelper; success fills latitude and longitude,
     * while failure is only logged, leaving them null so the button handlers fall back to
     * LocationTask.
     */
    private void fetchCoordinates() {
        LocationHelper helper = new LocationHelper();
        String TAG = "TAG";
        helper.fetchLocation(this, new LocationCallback() {
            @Override
            public void onLocationReceived(double latitude, double longitude) {
                // Arrives asynchronously and replaces the initial null values.
                InspectionActivity.this.latitude = latitude;
                InspectionActivity.this.longitude = longitude;
            }

            @Override
            public void onLocationFailed(String msg) {
                Log.e(TAG, "onFailure: " + msg);
            }
        });
    }

    /**
     * Built by buildApiClient when location permission is granted or a connection fails;
     * LocationTask and onConnected pass it to getLastLocation, and onDestroy disconnects it.
     */
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    /**
     * Both fields stay null until fetchCoordinates or LocationTask reports a fix, so a non-null
     * latitude means real coordinates are available.
     */
    private Double latitude, longitude;

    /**
     * Registers this activity for connection and failure callbacks on the LocationServices API but
     * does not connect; the permission-result handler calls connect itself afterwards.
     */
    synchronized void buildApiClient() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }


    /// fetching image types
    public void fetchImageTypes() {
        // Requests the photo types with no parameters. Both outcomes dismiss the progress dialog
        // that fetchJdNames opened, since the officer-list handlers never close it; a failure
        // shows the server's error text.
        final AsyncHttpClient client = new AsyncHttpClient();
        client.get(ApiUrls.inspectionPhotoUrl, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(final int statusCode, final Header[] headers, final String responseString) {
                hideProgressDialog();
                populateImageTypes(responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
                hideProgressDialog();
                showCustomDialog(InspectionActivity.this,
                        getResources().getString(R.string.message_title),
                        errorResponse,
                        0);
            }
        });
    }

    // functioning to get jd names
    public  void fetchJdNames()
    {
        final AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        try
        {
            params.put("officeId",userProfile.getOfficeId());
        }
        catch (Exception e)
        {}
        // Closed by the handlers in fetchImageTypes, which onCreate starts right after this
        // method.
        showProgressDialog(this, "Please wait...");

        // Officers are requested for the user's office; success fills the officer spinner, and
        // failure shows the error body in a dialog while the spinner stays empty.
        client.get(ApiUrls.inspectionOfficerByOfficeUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(final int statusCode, final Header[] headers, final String responseString)
            {
                populateJdNames(responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
                showCustomDialog(InspectionActivity.this,
                        getResources().getString(R.string.message_title),
                        errorResponse,
                        0);
            }
        });
    }

    /// function to bind views
    public void bindViews() {
        // Must run before any method that touches these views, which is why onCreate calls it
        // immediately after setContentView.
        captureButton = findViewById(R.id.btnCapturePhoto);
        captureButton.setOnClickListener(this);

        uploadButton = findViewById(R.id.btnUploadPhoto);
        uploadButton.setOnClickListener(this);

        startButton = findViewById(R.id.btnStartInspection);
        startButton.setOnClickListener(this);

        photoView = findViewById(R.id.imageView);
        jdNameSpinner = findViewById(R.id.spinJDName);
        imageTypeSpinner = findViewById(R.id.spinImageType);

        instituteNameView = findViewById(R.id.tvInsName);
        instituteIdView = findViewById(R.id.tvInsId);
        inspectionDateView = findViewById(R.id.tvInspeDate);

        scrollView = findViewById(R.id.scrollView);
    }

    /// function to get user profile
    public boolean loadUserProfile() {
        if (prefs.getBoolean("IsLoggedIn", false)) {
            userProfile = new UserProfile();
            userProfile.setUserId(prefs.getInt("UserId", 0));
            userProfile.setOfficeId(prefs.getInt("OfficeId", 0));
            userProfile.setRole(prefs.getString("Role", ""));
            return true;
        } else
            return false;
    }

    /// function to populate image types
    public void populateImageTypes(String response) {
        imageTypes = new ArrayList<>();
        List<String> columns = new ArrayList<>();
        try {
            JSONObject dataObject = new JSONObject(response).getJSONObject("Data");
            JSONArray columnList = dataObject.getJSONArray("columns");
            for (int i = 0; i < columnList.length(); i++)
                columns.add(columnList.getString(i));
            JSONArray rowList = dataObject.getJSONArray("rows");
            String[] imageTypeNames = new String[rowList.length() + 1];
            imageTypeNames[0] = "Select image type";
            for (int i = 0; i < rowList.length(); i++) {
                JSONArray row = rowList.getJSONArray(i);
                ImageType imageType = new ImageType();
                // If a column name is absent, indexOf returns -1 and getString throws, so parsing
                // ends in the empty catch and the spinner keeps its previous adapter.
                imageType.setId(row.getString(columns.indexOf("ID")));
                imageType.setName(row.getString(columns.indexOf("Photograph_Type")));
                imageTypeNames[i + 1] = row.getString(columns.indexOf("Photograph_Type"));
                imageTypes.add(imageType);
            }
            imageTypeAdapter = new ArrayAdapter<>(this,
                    R.layout.support_simple_spinner_dropdown_item,
                    imageTypeNames);
            imageTypeSpinner.setAdapter(imageTypeAdapter);
        } catch (Exception e) {
        }
    }

    /// function to populate jd names
    public  void populateJdNames(String response)
    {
        jdList= new ArrayList<>();
        List<String> columns = new ArrayList<>();
        try
        {
            JSONObject dataObject = new JSONObject(response).getJSONObject("Data");
            JSONArray columnList = dataObject.getJSONArray("columns");
            for (int i = 0; i < columnList.length(); i++)
                columns.add(columnList.getString(i));
            JSONArray rowList = dataObject.getJSONArray("rows");
            String[] jdNames = new String[rowList.length() + 1];
            jdNames[0] = "Select Your Name";
            for (int i = 0; i < rowList.length(); i++) {
                JSONArray row = rowList.getJSONArray(i);
                JDs jd = new JDs();
                jd.setJdId(row.getString(columns.indexOf("ID")));
                jd.setJdName(row.getString(columns.indexOf("Name")));
                jdNames[i + 1] = row.getString(columns.indexOf("Name"));
                jdList.add(jd);
            }
            ArrayAdapter  jdNameAdapter = new ArrayAdapter<>(this,
                    R.layout.support_simple_spinner_dropdown_item,
                    jdNames);
            jdNameSpinner.setAdapter(jdNameAdapter);
        }catch (Exception e){}
    }

    /// asynctask class to fetch gps
    public class LocationTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Repeats the lookup with no pause until a fix arrives. It returns early when
                // neither location permission is granted and leaves through the catch on any
                // exception, so latitude can still be null afterwards.
                while (true) {
                    if (lastLocation == null) {
                        if (ContextCompat.checkSelfPermission(InspectionActivity.this,
                                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(InspectionActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                            return null;
                        lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                    }
                    if (lastLocation != null) {
                        // The String round trip gives back the same double value, boxed into the
                        // shared field that the click handlers test.
                        latitude = Double.valueOf(String.valueOf(lastLocation.getLatitude()));
                        longitude = Double.valueOf(String.valueOf(lastLocation.getLongitude()));
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPreExecute runs on the UI thread before doInBackground, so the dialog always
            // exists by this point.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            capturePhoto();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(InspectionActivity.this);
            progressDialog.setMessage("Searching for GPS...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /// function to display institute details
    public void showInstituteDetails() {
        // Requires the launching intent to carry a serializable Institute under "institute";
        // without it, the calls below throw during onCreate.
        institute = (Institute) getIntent().getSerializableExtra("institute");
        instituteNameView.setText("Ins. Name:-"+institute.getInsName());
        instituteIdView.setText("Ins. Id:-"+institute.getInsId());
        inspectionDateView.setText("Insp. Date:-"+ getCurrentDate());
    }

    /// function to after inspection saved
    public void onInspectionSaved() {
        // Hides the preview and the upload button until the next capture's callback shows them
        // again.
        Toast.makeText(getApplicationContext(),
                "Inspection saved successfully",
                Toast.LENGTH_LONG
        ).show();
        System.gc();
        photoView.setVisibility(View.GONE);
        uploadButton.setVisibility(View.GONE);
    }

    /// function to save inspection details
    public void saveInspection() {
        try {
            InspectionDbHelper databaseHelper = new InspectionDbHelper(this);
            File file = new File(imagePath);
            Inspection newInspection = new Inspection();
            newInspection.setInspectionId("0");
            newInspection.setInstituteId(institute.getInsId());
            newInspection.setInstituteName(institute.getInsName());
            newInspection.setIsUploaded("0");
            newInspection.setImgPath(imagePath);
            newInspection.setImgExt("jpg");
            newInspection.setLatitude(String.valueOf(latitude));
            newInspection.setLongitude(String.valueOf(longitude));
            newInspection.setZoneId(institute.getZoneId());
            // Spinner position minus one indexes the parsed list: position 2 gives jdList.get(1),
            // the second officer returned; the placeholder at position 0 gives index -1, which
            // throws.
            newInspection.setInsOfficerId(jdList.get(jdNameSpinner.getSelectedItemPosition() - 1).getJdId());
            newInspection.setInsDate(getCurrentDate());
            // Capture is enabled only for a non-placeholder type, but the spinner can be changed
            // back to position 0 after capturing, and that case ends in the catch.
            newInspection.setImageId(imageTypes.get(imageTypeSpinner.getSelectedItemPosition() - 1).getId());
            newInspection.setImageName(imageTypes.get(imageTypeSpinner.getSelectedItemPosition() - 1).getName());
            newInspection.setCrudBy(userProfile.getUserId() + "");
            databaseHelper.insertInspection(newInspection);
            onInspectionSaved();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /// function to  write image gps
    public void writeGpsExif() {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(imagePath);
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, GpsFormatter.toExifCoordinate(latitude));
            // The reference tags come from GpsFormatter for the values written beside them.
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, GpsFormatter.latitudeRef(latitude));
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, GpsFormatter.toExifCoordinate(longitude));
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, GpsFormatter.longitudeRef(longitude));
            exif.saveAttributes();

        } catch (Exception e) {
        }
    }



    @Override
    public void onLocationChanged(Location location) {}

    @Override
    public void onConnectionSuspended(int i) {}

    /**
     * Replaces the client object; connect is not called here.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        buildApiClient();
    }

    /**
     * Handles only request code 123, showing a toast when that result is not RESULT_OK; every
     * other result, including the camera intent's, is left to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Location services must be enabled", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // fadeAnimation comes from BaseActivity and plays on every handled button.
        v.startAnimation(fadeAnimation);
        switch (v.getId()) {
            case R.id.btnCapturePhoto:
                // Without fine location the tap only requests it; after the grant, the permission
                // handler connects the location client and the user must tap again.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
                    ActivityCompat.requestPermissions(this, permissions, locationPermissionRequest);
                    return;
                }

                helper = new InspectionHelper(this);
                // checkPrerequisites gates both photo actions, and when it fails nothing further
                // happens for this tap.
                if (helper.checkPrerequisites()) {
                    if (latitude != null) {
                        capturePhoto();
                        return;
                    } else {
                        new LocationTask().execute();
                    }
                }
                helper.close();
                break;
            case R.id.btnUploadPhoto:
                helper = new InspectionHelper(this);
                if (helper.checkPrerequisites()) {
                    // A non-null latitude means a fix has been reported, so saving can proceed.
                    if (latitude != null) {
                        saveInspection();
                        return;
                    } else {
                        // When LocationTask finishes it opens the picker rather than calling
                        // saveInspection, so saving needs another tap on the upload button after
                        // recapturing.
                        new LocationTask().execute();
                    }
                }
                helper.close();
                break;
            case R.id.btnStartInspection:
                // Reveals the photo section only when validateSpinner accepts the officer spinner;
                // otherwise a dialog asks for an officer name.
                if(validateSpinner(jdNameSpinner)){
                    scrollView.setVisibility(View.VISIBLE);
                }
                else {
                    showCustomDialog(this, getResources().getString(R.string.message_title),
                            getResources().getString(R.string.message_select_jd_name),
                            0);
                }
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_inspection);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        Button btnLogin = toolbar.findViewById(R.id.btnLogin);
        btnLogin.setVisibility(View.GONE);


        setSupportActionBar(toolbar);

        getSupportActionBar().setLogo(R.mipmap.ic_logo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbarTitle.setText(buildVersionText());

        bindViews();

        // Both location lookups start before any button can be tapped, so latitude may already be
        // set by the time the user reaches the photo section.
        loadLastKnownLocation();
        fetchCoordinates();
        boolean userLoggedIn = loadUserProfile();
        showInstituteDetails();

        uploadButton.setVisibility(View.GONE);

        if (userLoggedIn) {
            fetchJdNames();
            fetchImageTypes();
        } else {

            showCustomDialog(this,
                    getResources().getString(R.string.message_title),
                    getResources().getString(R.string.message_not_login),
                    1);
        }

        scrollView.setVisibility(View.GONE);

        // Position 0 is the "Select image type" placeholder, so capture is disabled there and
        // enabled for any real type, such as position 1.
        imageTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                captureButton.setEnabled(position != 0);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The client exists only after a permission grant or a failed connection, hence the null
        // check before disconnecting.
        if (googleApiClient != null && googleApiClient.isConnected())
            googleApiClient.disconnect();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case cameraRequest:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // The temp file is named "image", a yyyyMMdd_HHmmss timestamp and "_", with a
                    // random part and ".jpg" added by createTempFile, inside the Labour_data
                    // folder, which is created first if missing.
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    String imageFileName = "image" + timeStamp + "_";
                    File storageDir = new File(Environment.getExternalStorageDirectory()
                            + "/Labour_data/");
                    if (!storageDir.exists()) {
                        storageDir.mkdirs();
                    }
                    try {
                        tempImageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    imagePath = tempImageFile.getAbsolutePath();
                }
                break;
            case capturePermissionRequest:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (imageOutputFile != null) {
                        // The camera writes to imageOutputFile through a FileProvider whose
                        // authority is the package name plus ".provider", and the intent is
                        // started only when that file has been set.
                        Uri uri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", imageOutputFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(takePictureIntent, 100);
                    }
                }
                break;
            case locationPermissionRequest:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // Rechecks the actual permission state, accepting either fine or coarse
                    // location, before touching the location client.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // Updates need a connected client and a request; onConnected creates the
                    // request and starts the updates itself once the client connects.
                    if (googleApiClient == null)
                        buildApiClient();
                    if (!googleApiClient.isConnected()) {
                        googleApiClient.connect();
                        break;
                    }
                    // Reached only when the client was already connected, so onConnected has
                    // already created locationRequest.
                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
                }
                break;
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    public void onConnected(Bundle arg0) {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000L);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
            ActivityCompat.requestPermissions(this, permissions, locationPermissionRequest);
        }
        else
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
    }




}
