/*
 * Lets a signed-in user photograph an institute or office from one of three sides and post the
 * photo with GPS coordinates to the server. onCreate binds the views, runs a GPS settings and
 * permission check, and starts an asynchronous location fetch that fills the Latitude and
 * Longitude string fields. A side button stores its tag as the image type and opens the image
 * picker only once a latitude is known. The picked file's path goes into photoPath, its EXIF gets
 * the stored coordinates, and the upload button appears. The upload button fetches location again
 * and, on a nonzero latitude, posts photoPath with the stored coordinates and role-based IDs from
 * the shared prefs.
 */
package in.nic.bhopal.koushalam2.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.base.BaseActivity;
import app.media.ApiUrls;
import location.LocationCallback;
import app.media.ImageUtils;

import cz.msebera.android.httpclient.Header;

import location.LocationHelper;

import app.media.ImagePickerSheet;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import gps.GpsFormatter;
import gps.GpsTracker;

import in.nic.bhopal.koushalam2.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UploadInstituteInfoActivity extends BaseActivity implements View.OnClickListener {
    TextView titleView, instituteNameView, instituteIdView;
    /**
     * Latitude and Longitude hold String.valueOf of a double and stay null until a location
     * callback or readLocation sets them; the side buttons and writeGpsExif both depend on that
     * null state.
     */
    String photoPath, Latitude, Longitude;
    ImageView photoView;
    boolean photoSelected = false;
    Button frontElevationButton, leftSideButton, rightSideButton, uploadPhotoButton, doneButton, loginButton;
    /**
     * Sent as ImageTypeID; starts at 1 and is replaced by the integer tag of whichever side button
     * was tapped last.
     */
    int ImageTypeId = 1;
    /**
     * GpsTracker used for readLocation, for restarting updates and for the settings alert; the
     * local LocationHelper variables in the fetch methods shadow this name.
     */
    GpsTracker locationHelper;
    //Image Capture
    File capturedFile = null;
    File cameraOutputFile = null;
    /**
     * These are final with constant initializers, so they are compile-time constants and can serve
     * as switch labels in onRequestPermissionsResult.
     */
    final int locationRequestCode = 100;
    final int storageRequestCode = 101;
    final int cameraRequestCode = 102;

    private void showImagePicker() {
        // The callback runs once the sheet produces a file path; the EXIF write uses whatever
        // coordinates are stored at that moment.
        ImagePickerSheet.newInstance(1, "", new ImagePickerSheet.ImageResultCallback() {
            @Override
            public void onImageReady(String path) {
                photoSelected = true;
                photoPath = path;
                ImageUtils.loadImage(UploadInstituteInfoActivity.this, photoView, path);
                writeGpsExif();
                photoView.setVisibility(View.VISIBLE);
                uploadPhotoButton.setVisibility(View.VISIBLE);
            }
        }).show(getSupportFragmentManager(), ImagePickerSheet.TAG);
    }

    private void checkLocationSettings() {
        final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // If GPS is off, the settings screen opens with request code 123 and onActivityResult
        // resumes the flow; if the service lookup returns null, the provider check is skipped and
        // the permission check runs directly.
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 123);
        } else {
            checkLocationPermission();
        }
    }

    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            readLocation();
        } else {
            // Code 456 marks this startup request apart from the button requests (100), so only
            // this one leads to readLocation once granted.
            ActivityCompat.requestPermissions(UploadInstituteInfoActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 456);
        }
    }

    private void readLocation() {
        // When the tracker cannot provide a location, the fields keep their previous values, which
        // may still be null.
        if (locationHelper.canGetLocation()) {
            Latitude = String.valueOf(locationHelper.getLatitude());
            Longitude = String.valueOf(locationHelper.getLongitude());
        }
    }

    private void fetchLocation() {
        LocationHelper locationHelper = new LocationHelper();
        // Asynchronous: the coordinates arrive later through the callback, so Latitude may still
        // be null when the user first taps a side button.
        locationHelper.fetchLocation(UploadInstituteInfoActivity.this, new LocationCallback() {
            @Override
            public void onLocationFailed(String path) {
                Toast.makeText(UploadInstituteInfoActivity.this, "Fetching Location Problem", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onLocationReceived(double latitude, double longitude) {
                Latitude = String.valueOf(latitude);
                Longitude = String.valueOf(longitude);
            }
        });
    }

    private void fetchLocationAndUpload() {
        LocationHelper locationHelper = new LocationHelper();
        locationHelper.fetchLocation(UploadInstituteInfoActivity.this, new LocationCallback() {
            @Override
            public void onLocationFailed(String path) {
                Toast.makeText(UploadInstituteInfoActivity.this, "Fetching Location Problem", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onLocationReceived(double latitude, double longitude) {
                // A latitude of exactly 0 counts as no fix. Updates are restarted on the
                // GpsTracker field, reached through the outer instance because the local variable
                // shadows it, and nothing is posted, so the user must tap upload again.
                if (latitude == 0) {
                    UploadInstituteInfoActivity.this.locationHelper.startLocationUpdates();
                } else {
                    // The post uses the stored Latitude and Longitude fields, not the callback
                    // arguments; the callback values only decide whether to upload.
                    uploadPhoto(Latitude, Longitude);
                }
            }
        });
    }

    public void initViews() {
        frontElevationButton = findViewById(R.id.btnFrontElevation);
        frontElevationButton.setOnClickListener(this);
        leftSideButton = findViewById(R.id.btnLetSide);
        leftSideButton.setOnClickListener(this);
        rightSideButton = findViewById(R.id.btnRightSide);
        rightSideButton.setOnClickListener(this);

        uploadPhotoButton = findViewById(R.id.btnUploadPhoto);
        uploadPhotoButton.setOnClickListener(this);
        doneButton = findViewById(R.id.btnDone);
        doneButton.setOnClickListener(this);

        photoView = findViewById(R.id.imageView);
        loginButton = findViewById(R.id.btnLogin);

        instituteNameView = findViewById(R.id.tvInsName);
        instituteIdView = findViewById(R.id.tvInsId);
        locationHelper = new GpsTracker(UploadInstituteInfoActivity.this);
        // Runs after the tracker is created, so a settings return or permission grant that calls
        // readLocation finds it set.
        checkLocationSettings();
    }

    public void clearPhotoPreview() {
        // System.gc only asks the runtime for a collection. photoPath and photoSelected keep their
        // values; hiding the upload button is what stops another post of the same photo from the
        // screen.
        System.gc();
        photoView.setVisibility(View.GONE);
        uploadPhotoButton.setVisibility(View.GONE);
    }


    /**
     * Writes the coordinates as degree/minute/second rationals into the latitude and longitude
     * tags and the formatter output into the REF tags. If Latitude is still null, or the file
     * cannot be rewritten, the exception is logged and the file keeps its old EXIF.
     */
    public void writeGpsExif() {
        try {
            ExifInterface exifInterface = new ExifInterface(photoPath);
            // The stored strings are parsed back to doubles, so a parse failure or null lands in
            // the catch below and no tag is saved.
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE, GpsFormatter.toExifCoordinate(Double.parseDouble(Latitude)));
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, GpsFormatter.latitudeRef(Double.parseDouble(Latitude)));
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, GpsFormatter.toExifCoordinate(Double.parseDouble(Longitude)));
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, GpsFormatter.longitudeRef(Double.parseDouble(Longitude)));
            exifInterface.saveAttributes();
        } catch (Exception e) {
            Log.v("Exception", e.getMessage());
        }
    }

    public void uploadPhoto(String lat, String lon) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // If filling a parameter throws, for example when the file at photoPath cannot be found,
        // the exception is ignored and the post still goes out with the parameters added before
        // it.
        try {
            params.put("Image", new File(photoPath));
            params.put("FileExtension", "jpeg");
            // A role containing "Institutes" sends the stored institute ID, and one containing
            // "Zones" sends the office ID; each ID is 0 when its role text is absent, and a
            // missing role (default " ") matches neither.
            params.put("InstituteID", prefs.getString("Role", " ").contains("Institutes") ? prefs.getInt("InstituteId", 0) : 0);
            params.put("OfficeId", prefs.getString("Role", " ").contains("Zones") ? prefs.getInt("OfficeId", 0) : 0);
            params.put("ImageTypeID", ImageTypeId);
            params.put("Latitude", String.valueOf(lat));
            params.put("Longitude", String.valueOf(lon));
            params.put("CrudBy", prefs.getInt("UserId", 0));
            // Capture date is the upload day, formatted year/month/day with slashes in the
            // device's default time zone.
            params.put("Photo_capture_date", new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
        } catch (Exception e) {
        }
        showProgressDialog(UploadInstituteInfoActivity.this, "Please wait...");
        // 60 000 ms, applied to this client only.
        client.setTimeout(60 * 1000);
        client.post(ApiUrls.insertInstituteImageUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] header, String content, Throwable t) {
                hideProgressDialog();
                // A dialog appears only when the server returned a body and the throwable's text
                // contains "TimeOut"; any other failure just closes the progress dialog.
                if (content != null) {
                    if (t.toString().contains("TimeOut")) {
                        showCustomDialog(UploadInstituteInfoActivity.this, "Alert", "Slow internet connection or server not responding", 0);
                    }
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] header, String content) {
                hideProgressDialog();
                // Success is any body containing the text SUCCESS. The preview is cleared only
                // then, so after a failed upload the same photo can be sent again.
                if (content.contains("SUCCESS")) {
                    showCustomDialog(UploadInstituteInfoActivity.this, "Alert", "Photo saved successfully", 0);
                    clearPhotoPreview();
                } else {
                    showCustomDialog(UploadInstituteInfoActivity.this, "Alert", "Unable to upload please try later", 0);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // 123 is the settings request from checkLocationSettings. The settings screen returns no
        // result, so the GPS provider is checked again on return.
        if (requestCode == 123) {
            final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                checkLocationPermission();
            } else {
                Toast.makeText(UploadInstituteInfoActivity.this, "Location services must be enabled", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnFrontElevation:
            case R.id.btnLetSide:
            case R.id.btnRightSide:
                // The tapped button's tag must be an integer string; it becomes the ImageTypeID
                // for the next upload.
                ImageTypeId = Integer.parseInt(view.getTag().toString());
                if (ContextCompat.checkSelfPermission(UploadInstituteInfoActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(UploadInstituteInfoActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);
                } else {
                    // Updates restart on every tap, so a later tap can find a fix even if the
                    // first one could not.
                    locationHelper.startLocationUpdates();
                    if (locationHelper.canGetLocation()) {
                        // No coordinates yet: the tap is ignored without a message and the picker
                        // stays closed, so the picker path never writes EXIF with a null latitude.
                        if (Latitude == null) {
                            return;
                        }
                        showImagePicker();
                    } else {
                        locationHelper.showSettingsAlert();
                    }
                }
                break;
            case R.id.btnUploadPhoto:
                if (ContextCompat.checkSelfPermission(UploadInstituteInfoActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(UploadInstituteInfoActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);
                } else {
                    // Upload is gated on the same location permission as picking; a denial here
                    // shows nothing until the result callback.
                    fetchLocationAndUpload();
                }
                break;
            case R.id.btnDone:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_institute_info);
        Toolbar toolbar = findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_logo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        titleView.setText(buildVersionText());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadInstituteInfoActivity.this.finish();
            }
        });
        initViews();
        fetchLocation();
        loginButton.setVisibility(View.GONE);
        String insName = "Ins. Name:-", insId = "Ins. ID:-";
        // Any role without "Institutes" gets office labels; both variants show UserId on the ID
        // line, not the institute or office ID.
        if (!prefs.getString("Role", " ").contains("Institutes")) {
            insName = "Office Name:-";
            insId = "Office ID:-";
        }
        instituteNameView.setText(insName + prefs.getString("DisplayName", " "));
        instituteIdView.setText(insId + prefs.getInt("UserId", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 456:
            case locationRequestCode:
                // For either location code, a reported grant while neither fine nor coarse
                // permission is actually held stops here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(UploadInstituteInfoActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(UploadInstituteInfoActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                // Only the startup request (456) reads location after a grant; a grant for 100,
                // from the buttons, does nothing further, so the user taps the button again.
                if (requestCode == 456) {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        readLocation();
                    } else {
                        Toast.makeText(UploadInstituteInfoActivity.this, "Location permission denied", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case storageRequestCode:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    String imageName = "image" + timeStamp + "_";
                    // Creates the Labour_data folder under external storage if needed;
                    // createTempFile then adds random digits between the image<timestamp>_ prefix
                    // and .jpg, giving a unique name.
                    String imagePath = Environment.getExternalStorageDirectory() + "/Labour_data/";
                    File file = new File(imagePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    try {
                        capturedFile = File.createTempFile(imageName, ".jpg", file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    photoPath = capturedFile.getAbsolutePath();
                }
                break;

            case cameraRequestCode:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera starts only when an output file exists; the FileProvider
                    // authority is the package name plus ".provider" and must match a provider
                    // declared for the app.
                    if (cameraOutputFile != null) {
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(UploadInstituteInfoActivity.this, getApplicationContext().getPackageName() + ".provider", cameraOutputFile));
                        startActivityForResult(cameraIntent, 100);
                    }
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
