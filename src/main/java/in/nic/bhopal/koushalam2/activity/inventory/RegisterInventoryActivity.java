/*
 * This Android screen registers one inventory item. It loads the item's details for the
 * GENERATE_ID passed in the launching intent. The user then enters model, make and serial number
 * and picks a photo, and the screen posts an XML form plus the image file to the registration
 * endpoint. In onCreate it builds the location client, binds views and starts the detail fetch,
 * whose result comes back through showResult or showMessage. From onStart onward, location
 * callbacks keep latitude and longitude current. Those shared coordinates are written into the
 * photo's EXIF when it is picked and into the XML when Save is pressed. A successful upload sets
 * photoUploaded, which lets Back close the screen without asking.
 */
package in.nic.bhopal.koushalam2.activity.inventory;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.inventory.InventoryDetail;

import app.base.BaseActivity;
import app.fetch.InventoryDetailFetcher;
import app.fetch.LoaderView;
import app.media.ApiUrls;
import app.media.ImageUtils;
import app.media.ServiceEndpoint;
import app.media.ImagePickerSheet;

import java.io.File;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;

import org.json.JSONObject;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import cz.msebera.android.httpclient.Header;

/**
 * The activity is itself the click listener, the fetch callback target and the location listener,
 * so every one of these events reads and writes the same instance fields.
 */
public class RegisterInventoryActivity extends BaseActivity implements
        View.OnClickListener, LoaderView,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {



    public static final String TAG = "RegisterInventoryActivity";

    /**
     * Built in connectGoogleApi, connected in onStart and disconnected in onDestroy;
     * onConnectionFailed replaces it with a newly built client.
     */
    private GoogleApiClient apiClient;

    /**
     * Assigned only in onConnected, where it gets the 10-second interval;
     * onRequestPermissionsResult reuses this same object after a grant.
     */
    private LocationRequest locationRequest;

    Location lastLocation;

    /**
     * Both coordinates stay 0.0 until onConnected gets a last location or onLocationChanged fires,
     * so a photo or upload made before any fix carries 0.0.
     */
    public double latitude;

    public double longitude;
    /**
     * The same code is matched by the switch in onRequestPermissionsResult, so the two must stay
     * equal.
     */
    final int permissionRequestCode = 100;
    boolean imageCaptured;
    /**
     * Null until the picker callback supplies a path; hasImage treats null as no photo, and
     * buildUploadParams opens it as a File.
     */
    String imagePath;
    View imageLayout, captureLabel;
    TextView toolbarTitle11, tvCategory, tvItem, tvUCode, tvTOName;
    ImageView ivCapturedPhoto;

    Button btnUpload;

    TextView tvFileName;

    /**
     * Set only when the upload reply contains "SUCCESS"; while false, onBackPressed shows the exit
     * dialog instead of closing.
     */
    boolean photoUploaded;
    /**
     * Read from the intent in onCreate, so it is null if the extra is absent; it is sent both to
     * the detail fetch and as the Generate_Id attribute.
     */
    String generateId;
    InventoryDetail inventoryDetail;
    EditText etModel, etMake, etSerialNumber;
    /**
     * Falls back to "0" when the preference is missing.
     */
    String officeId;

    @Override
    public void showProgress(String msg, ServiceEndpoint e) {
    }

    Button btnSave;

    @Override
    public void showResult(Object obj, ServiceEndpoint e) {
        Log.i(TAG, "completed-" + e.name());
        hideProgressDialog();
        if (e == ServiceEndpoint.Get_Inventory_Details) {
            inventoryDetail = (InventoryDetail) obj;
            showInventoryDetail();
        }
    }

    @Override
    public void showMessage(String msg) {
        Log.i(TAG, "error-" + msg);
        hideProgressDialog();
        showCustomDialog(this, "Alert", msg, 1);
    }

    /**
     * The && chain stops at the first failing check, so the "Add image" toast appears only after
     * all three text fields pass.
     */
    private boolean validateInputs() {
        return validateRequiredField(etModel)
                && validateRequiredField(etMake)
                && validateRequiredField(etSerialNumber)
                && hasImage();
    }

    private boolean hasImage() {
        // Only the path is checked; the file's existence is tested later, when buildUploadParams
        // opens it.
        if (this.imagePath != null)
            return true;
        Toast.makeText(getApplicationContext(), "Add image to upload", Toast.LENGTH_LONG).show();
        return false;
    }

    private void disableSave() {
        btnSave.setEnabled(false);
    }

    private void fetchInventoryDetail() {
        // With no stored UserId, the fetch is sent with "0".
        String userId = String.valueOf(prefs.getInt("UserId", 0));
        InventoryDetailFetcher fetcher = new InventoryDetailFetcher(this);
        // When offline, no fetch is made and Save is disabled, so the detail views stay empty and
        // nothing on this screen enables Save again.
        if (isWifiOrMobileConnected()) {
            Log.e(TAG, "fetchInventoryDetail:generateId " + generateId);
            Log.e(TAG, "fetchInventoryDetail:userId " + userId);

            fetcher.fetchInventoryDetails(generateId, userId);
        } else {

            disableSave();
        }
    }

    private void showInventoryDetail() {
        // A null detail leaves the views untouched; a locked item disables Save for the rest of
        // this screen's life.
        if (inventoryDetail != null) {
            tvCategory.setText(inventoryDetail.getCategory());
            tvItem.setText(inventoryDetail.getItem());
            tvUCode.setText(inventoryDetail.getUnique_Code());
            tvTOName.setText(inventoryDetail.getTO_Name());
            if (inventoryDetail.isLocked()) {
                disableSave();
            }
        }
    }

    private void bindViews() {
        tvCategory = findViewById(R.id.tvCategory);
        tvItem = findViewById(R.id.tvItem);
        tvUCode = findViewById(R.id.tvUCode);
        tvTOName = findViewById(R.id.tvTOName);
        imageLayout = findViewById(R.id.imageLayout);
        captureLabel = findViewById(R.id.labelCaptureImage);
        ivCapturedPhoto = findViewById(R.id.ivCapturedPhoto);
        btnUpload = findViewById(R.id.btnCapturePhoto);
        btnUpload.setOnClickListener(this);
        tvFileName = findViewById(R.id.tvFileName);
        etModel = findViewById(R.id.etModel);
        etMake = findViewById(R.id.etMake);
        etSerialNumber = findViewById(R.id.etSerialNumber);
        btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);
    }

    /**
     * The photo area and the capture prompt are mutually exclusive: true shows imageLayout and
     * hides the label, false does the reverse.
     */
    private void applyImageVisibility(boolean captured) {
        imageLayout.setVisibility(captured ? View.VISIBLE : View.GONE);
        captureLabel.setVisibility(captured ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called from onCreate and again from onConnectionFailed; each call replaces apiClient with a
     * newly built client, and connect is only called from onStart.
     */
    synchronized void connectGoogleApi() {
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        requestLocationUpdates();
    }

    public void requestLocationUpdates() {
        // This local shadows the field and is used only for the settings check (30 s interval, 5 s
        // fastest), not for the updates that onConnected requests.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                locationSettingsResult.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    // settings satisfied
                    case 0:
                        Log.v("Hello", "Hello");
                        break;
                    // settings can be fixed by showing a resolution dialog
                    case 6:
                        try {
                            // The resolution dialog reports back through onActivityResult with
                            // request code 1001; if starting it throws, the exception is dropped
                            // and the screen goes on.
                            status.startResolutionForResult(RegisterInventoryActivity.this, 1001);
                        } catch (Exception ignore) {

                        }
                        break;
                    // settings cannot be changed
                    case 8502:
                        Log.v("Hello", "Hello");
                        break;
                }
            }
        });

    }


    public RequestParams buildUploadParams() {
        RequestParams params = new RequestParams();
        // Both parts share one try, so if opening the image file throws, the exception is printed
        // and the params go out with only XMLString.
        try {
            params.put("XMLString", buildXmlPayload());
            params.put("Image", new File(imagePath));
        } catch (Exception e) {

            e.printStackTrace();
        }

        return params;
    }

    @Override
    public void onBackPressed() {
        // Before the photo is uploaded, back asks for confirmation instead of closing.
        if (!photoUploaded)
            showExitDialog(this, "Alert", "Photo is not uploaded yet, do you really want to exit?");
        else
            super.onBackPressed();
    }

    /**
     * The dialog cannot be cancelled by touch or Back, so only its two buttons close it; OK also
     * finishes the activity, and Cancel keeps the user on the screen.
     */
    public void showExitDialog(Context context, String title, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert_back);
        final TextView txt = dialog.findViewById(R.id.text_dialog);
        TextView tv = dialog.findViewById(R.id.tvTitle);
        txt.setText(message);
        tv.setText(title);
        final Button ok = dialog.findViewById(R.id.btn_ok_back);
        Button cancel = dialog.findViewById(R.id.btn_cancel_back);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                RegisterInventoryActivity.this.finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    public void uploadData() {
        // The connectivity check comes before the client and progress dialog are created, so when
        // offline only the notice dialog appears.
        if (!isWifiOrMobileConnected()) {
            showCustomDialog(this, "सूचना", "कृपया नेटवर्क कनेक्शन चेक करें ", 0);
            return;
        }

        AsyncHttpClient client = new AsyncHttpClient();
        // Any non-2xx reply or transport error, including one past this 30-second timeout, reaches
        // onFailure, which shows the same time-out message in every case.
        client.setTimeout(30000);
        showProgressDialog(this, "डाटा अपलोड किया जा रहा है...");
        RequestParams params = buildUploadParams();
        client.post(ApiUrls.registerGeoTagPhotoUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String jsonString) {

                hideProgressDialog();
                // Success is detected by substring: a reply of {"SUCCESS":"Saved"} sets
                // photoUploaded and shows "Saved". Because the flag is set before parsing, a reply
                // that contains SUCCESS but is not that JSON still counts as uploaded and shows no
                // dialog.
                if (jsonString != null && jsonString.contains("SUCCESS")) {
                    try {
                        photoUploaded = true;
                        JSONObject jb = new JSONObject(jsonString);
                        jsonString = jb.getString("SUCCESS");
                        showCustomDialog(RegisterInventoryActivity.this, "सूचना", jsonString, 1);
                    } catch (Exception je) {
                    }
                } else {
                    // The raw reply body is shown as the message, and it may be null here.
                    showCustomDialog(RegisterInventoryActivity.this, "सूचना", jsonString, 0);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                hideProgressDialog();
                showCustomDialog(RegisterInventoryActivity.this, "Alert", "रिक्वेस्ट टाइम आउट हो गई है, दुबारा प्रयाश", 0);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by reference against the views stored in bindViews.
        if (v == btnSave) {
            if (validateInputs())
                uploadData();
        } else if (v == btnUpload) {
            // In the callback, coordinates are stamped into the image's EXIF before the preview
            // loads, using whatever latitude and longitude hold at that moment; picking again
            // replaces the path and the preview.
            ImagePickerSheet.newInstance(1, "", new ImagePickerSheet.ImageResultCallback() {
                @Override
                public void onImageReady(String imagePath) {
                    imageCaptured = true;
                    RegisterInventoryActivity.this.imagePath = imagePath;
                    ImageUtils.writeGpsExif(RegisterInventoryActivity.this.imagePath, latitude, longitude);
                    ImageUtils.loadImage(RegisterInventoryActivity.this, ivCapturedPhoto, imagePath);
                    ivCapturedPhoto.setVisibility(View.VISIBLE);
                    applyImageVisibility(imageCaptured);
                }
            }).show(getSupportFragmentManager(), ImagePickerSheet.TAG);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView because it only builds the client and queues the settings
        // check, and touches no views.
        connectGoogleApi();
        setContentView(R.layout.activity_register_inventory);
        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbarTitle11 = toolbar.findViewById(R.id.toolbar_title);
        toolbar.findViewById(R.id.btnLogin).setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_logo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbarTitle11.setText(buildVersionText());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bindViews();
        generateId = getIntent().getStringExtra("GENERATE_ID");
        // If a preference read throws, the exception is dropped and officeId stays null.
        try {
            Log.e(TAG, "onCreate: ==========================");
            Log.e("TAG", "onCreate:UserId " + prefs.getInt("UserId", 0));
            Log.e("TAG", "onCreate: OfficeId" + prefs.getInt("OfficeId", 0));

            officeId = Integer.toString(prefs.getInt("OfficeId", 0));
            Log.e(TAG, "onCreate: ==========================");
        } catch (Exception ee) {
        }
        loadDeviceId(this);
        // Must come after bindViews, because the fetch result is written into the text views bound
        // there.
        fetchInventoryDetail();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        apiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Stored in the field so a later permission grant can start updates with this same
        // 10-second request.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        // Without fine location, it asks for permission and returns. The grant path in
        // onRequestPermissionsResult only starts updates and does not read the last location, so
        // coordinates then wait for the first onLocationChanged.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, permissionRequestCode);
            return;
        } else
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        // The last location is read only when permission is held. A null result leaves
        // the previous coordinates in place.
        Location mLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        lastLocation=mLocation;
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Every update overwrites both values; a photo already picked keeps the coordinates that
        // were stamped into it.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case permissionRequestCode: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // This returns only when both fine and coarse permissions are missing, so
                    // holding either one is enough to start updates.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
                }
                return;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connection is asynchronous; onConnected or onConnectionFailed follows later.
        apiClient.connect();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        connectGoogleApi();
    }

    /**
     * Only the three typed fields go through htmlEncode, so a Make of "A&B" is sent as "A&amp;B"
     * and quotes cannot end the attribute. The ID, IP and device values are inserted unencoded.
     * Without a location fix, Lat and Long are sent as "0.0".
     */
    @Override
    public String buildXmlPayload() {
        // Crud_By falls back to 0 when no UserId is stored.
        int userId = prefs.getInt("UserId", 0);
        // Attributes are separated by newlines, and Is_Mobile_Update is always "1". Doubles are
        // concatenated through Java string conversion, so a latitude of 23.25 is written as
        // "23.25".
        String bytes1 = "<ROOT Generate_Id=\"" + generateId + "\"\n IPAddress=\"" + getIpAddress2() + "\"\n  Model=\"" + TextUtils.htmlEncode(etModel.getText().toString()) + "\"\n Make=\"" + TextUtils.htmlEncode(etMake.getText().toString()) + "\"\n Serial_No=\"" + TextUtils.htmlEncode(etSerialNumber.getText().toString()) + "\"\n Is_Mobile_Update=\"1\"\n Lat=\"" + latitude + "\"\n Long=\"" + longitude + "\"\n IMEI_No=\"" + deviceId + "\"\n Crud_By=\"" + userId + "\">\n </ROOT>";
        return bytes1;
    }
}
