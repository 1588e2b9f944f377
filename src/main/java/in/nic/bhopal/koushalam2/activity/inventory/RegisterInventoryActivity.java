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

import g3.g_2;
import g3.i_2;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.inventory.InventoryDetail;

import app.base.BaseActivity;
import app.fetch.InventoryDetailFetcher;
import app.fetch.LoaderView;
import app.media.ApiUrls;
import app.media.ImageUtils;
import app.media.ServiceEndpoint;
import picker.ImagePicker;

import java.io.File;

import o2.f_2;
import o2.l_2;

import org.json.JSONObject;

import w6.a_2;
import w6.p_2;
import w6.t_2;

public class RegisterInventoryActivity extends BaseActivity implements
        View.OnClickListener, LoaderView,
        f_2.b_2, f_2.c_2, g3.e_2 {



    public static final String TAG = "RegisterInventoryActivity";

    private f_2 apiClient;

    private LocationRequest locationRequest;

    Location lastLocation;

    public double latitude;

    public double longitude;
    final int permissionRequestCode = 100;
    boolean imageCaptured;
    String imagePath;
    View imageLayout, captureLabel;
    TextView toolbarTitle11, tvCategory, tvItem, tvUCode, tvTOName;
    ImageView ivCapturedPhoto;

    Button btnUpload;

    TextView tvFileName;

    boolean photoUploaded;
    String generateId;
    InventoryDetail inventoryDetail;
    EditText etModel, etMake, etSerialNumber;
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
     * Checks stop at the first failure, so the missing-image toast appears only after all three
     * text fields pass.
     */
    private boolean validateInputs() {
        return validateRequiredField(etModel)
                && validateRequiredField(etMake)
                && validateRequiredField(etSerialNumber)
                && hasImage();
    }

    private boolean hasImage() {
        // imagePath stays null until the picker callback sets it. Existence of the file is not
        // checked.
        if (this.imagePath != null)
            return true;
        Toast.makeText(getApplicationContext(), "Add image to upload", Toast.LENGTH_LONG).show();
        return false;
    }

    private void disableSave() {
        btnSave.setEnabled(false);
    }

    /**
     * A missing UserId preference is sent as "0".
     */
    private void fetchInventoryDetail() {
        String userId = String.valueOf(prefs.getInt("UserId", 0));
        InventoryDetailFetcher fetcher = new InventoryDetailFetcher(this);
        if (isWifiOrMobileConnected()) {
            Log.e(TAG, "fetchInventoryDetail:generateId " + generateId);
            Log.e(TAG, "fetchInventoryDetail:userId " + userId);

            fetcher.fetchInventoryDetails(generateId, userId);
        } else {

            // Offline, the details are never fetched and Save stays disabled for this screen,
            // since nothing here re-enables it.
            disableSave();
        }
    }

    private void showInventoryDetail() {
        // A null result leaves the labels empty. A locked item can be viewed but not saved.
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
        tvCategory = (TextView) findViewById(R.id.tvCategory);
        tvItem = (TextView) findViewById(R.id.tvItem);
        tvUCode = (TextView) findViewById(R.id.tvUCode);
        tvTOName = (TextView) findViewById(R.id.tvTOName);
        imageLayout = findViewById(R.id.imageLayout);
        captureLabel = findViewById(R.id.labelCaptureImage);
        ivCapturedPhoto = (ImageView) findViewById(R.id.ivCapturedPhoto);
        btnUpload = (Button) findViewById(R.id.btnCapturePhoto);
        btnUpload.setOnClickListener(this);
        tvFileName = (TextView) findViewById(R.id.tvFileName);
        etModel = (EditText) findViewById(R.id.etModel);
        etMake = (EditText) findViewById(R.id.etMake);
        etSerialNumber = (EditText) findViewById(R.id.etSerialNumber);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);
    }

    /**
     * The preview and the capture prompt are mutually exclusive: exactly one is visible.
     */
    private void applyImageVisibility(boolean captured) {
        imageLayout.setVisibility(captured ? View.VISIBLE : View.GONE);
        captureLabel.setVisibility(captured ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    synchronized void connectGoogleApi() {
        // Each call builds a new client and replaces the previous reference, and requests location
        // settings on it right away.
        apiClient = new f_2.a_2(this)
                .b(this)
                .c(this)
                .a(g3.f_2.a)
                .d();
        requestLocationUpdates();
    }

    public void requestLocationUpdates() {
        // This local shadows the locationRequest field. The field is assigned separately in p(),
        // and onRequestPermissionsResult reuses that one.
        LocationRequest locationRequest = LocationRequest.c();
        locationRequest.m(100);
        locationRequest.l(30000);
        locationRequest.k(5000);
        g_2.a_2 builder = new g_2.a_2().a(locationRequest);
        builder.c(true);
        g3.f_2.d.a(apiClient, builder.b()).c(new l_2<i_2>() {
            @Override
            public void a(i_2 locationSettingsResult) {
                final Status status = locationSettingsResult.a();
                locationSettingsResult.c();
                switch (status.f()) {
                    // settings satisfied
                    case 0:
                        Log.v("Hello", "Hello");
                        break;
                    // settings can be fixed by showing a resolution dialog
                    case 6:
                        try {
                            status.p(RegisterInventoryActivity.this, 1001);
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


    /**
     * new File(null) throws NullPointerException, which the catch swallows, so the params would go
     * out without the image. Save reaches this only after hasImage passed.
     */
    public p_2 buildUploadParams() {
        p_2 params = new p_2();
        try {
            params.l("XMLString", buildXmlPayload());
            params.i("Image", new File(imagePath));
        } catch (Exception e) {

            e.printStackTrace();
        }

        return params;
    }

    @Override
    public void onBackPressed() {
        // Before the photo is uploaded, back asks for confirmation instead of closing. super is
        // not called here, so the dialog's OK and the toolbar button do the closing.
        if (!photoUploaded)
            showExitDialog(this, "Alert", "Photo is not uploaded yet, do you really want to exit?");
    }

    public void showExitDialog(Context context, String title, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the two buttons dismiss it. OK also finishes the activity.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert_back);
        final TextView txt = (TextView) dialog.findViewById(R.id.text_dialog);
        TextView tv = (TextView) dialog.findViewById(R.id.tvTitle);
        txt.setText(message);
        tv.setText(title);
        final Button ok = (Button) dialog.findViewById(R.id.btn_ok_back);
        Button cancel = (Button) dialog.findViewById(R.id.btn_cancel_back);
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
        // Offline returns before any client or progress dialog is created, so there is nothing to
        // hide.
        if (!isWifiOrMobileConnected()) {
            showAlertDialog(this, "सूचना", "कृपया नेटवर्क कनेक्शन चेक करें ", 0);
            return;
        }

        a_2 client = new a_2();
        client.u(30000);
        showProgressDialog(this, "डाटा अपलोड किया जा रहा है...");
        p_2 params = buildUploadParams();
        client.q(ApiUrls.registerGeoTagPhotoUrl, params, new t_2() {
            @Override
            public void H(int i, a7.e_2[] headers, String jsonString) {

                hideProgressDialog();
                // Success is detected by substring, then the JSON is parsed for its "SUCCESS"
                // value; e.g. {"SUCCESS":"Saved"} shows "Saved". photoUploaded is set before
                // parsing, so it stays true even when parsing throws and no dialog appears.
                if (jsonString != null && jsonString.contains("SUCCESS")) {
                    try {
                        photoUploaded = true;
                        JSONObject jb = new JSONObject(jsonString);
                        jsonString = jb.getString("SUCCESS");
                        showAlertDialog(RegisterInventoryActivity.this, "सूचना", jsonString, 1);
                    } catch (Exception je) {
                    }
                } else {
                    // Any other response, including null, is shown as-is in the alert.
                    showAlertDialog(RegisterInventoryActivity.this, "सूचना", jsonString, 0);
                }
            }

            @Override
            public void G(int i, a7.e_2[] headers, String s, Throwable throwable) {
                // Every failure callback shows the same timeout message, whatever the cause.
                hideProgressDialog();
                showCustomDialog(RegisterInventoryActivity.this, "Alert", "रिक्वेस्ट टाइम आउट हो गई है, दुबारा प्रयाश", 0);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v == btnSave) {
            if (validateInputs())
                uploadData();
        } else if (v == btnUpload) {
            ImagePicker.pickImage(1, new ImagePicker.ImagePickerCallback() {
                @Override
                public void onImagePicked(String imagePath) {
                    imageCaptured = true;
                    RegisterInventoryActivity.this.imagePath = imagePath;
                    // The coordinates written into the photo are the ones held when it is picked.
                    // Before any fix they are still 0.0, the field default.
                    ImageUtils.writeGpsExif(RegisterInventoryActivity.this.imagePath, latitude, longitude);
                    ImageUtils.loadImage(RegisterInventoryActivity.this, ivCapturedPhoto, imagePath);
                    ivCapturedPhoto.setVisibility(View.VISIBLE);
                    applyImageVisibility(imageCaptured);
                }
            }).h2(Q(), ImagePicker.PICKER_TAG);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connecting starts before the layout is set and before generateId is read.
        connectGoogleApi();
        setContentView(R.layout.activity_register_inventory);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbarTitle11 = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar.findViewById(R.id.btnLogin).setVisibility(View.GONE);
        i0(toolbar);
        Z().t(R.mipmap.ic_logo);
        Z().r(true);
        Z().s(true);
        toolbarTitle11.setText(buildVersionText());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bindViews();
        // A missing extra leaves generateId null, and string concatenation then sends the literal
        // text "null" in both the fetch and the XML.
        generateId = getIntent().getStringExtra("GENERATE_ID");
        try {
            Log.e(TAG, "onCreate: ==========================");
            Log.e("TAG", "onCreate:UserId " + prefs.getInt("UserId", 0));
            Log.e("TAG", "onCreate: OfficeId" + prefs.getInt("OfficeId", 0));

            // A missing OfficeId preference becomes "0".
            officeId = Integer.toString(prefs.getInt("OfficeId", 0));
            Log.e(TAG, "onCreate: ==========================");
        } catch (Exception ee) {
        }
        // deviceId is loaded here because buildXmlPayload puts it in IMEI_No.
        loadDeviceId(this);
        fetchInventoryDetail();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        apiClient.e();
    }

    @Override
    public void p(Bundle bundle) {
        // Stored in the field so the permission-grant path can request updates with the same
        // settings.
        locationRequest = LocationRequest.c();
        locationRequest.m(100);
        locationRequest.l(10000);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, permissionRequestCode);
        } else
            g3.f_2.b.a(apiClient, locationRequest, this);
        // The last location is read whether or not permission was granted. A null result leaves
        // the previous coordinates in place.
        Location mLocation = g3.f_2.b.b(apiClient);
        lastLocation=mLocation;
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each update overwrites the coordinates used by the photo metadata and by the upload
        // payload.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Updates start only when the first result is a grant and fine or coarse permission is
            // actually held. They rely on locationRequest having been set in p().
            case permissionRequestCode: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    g3.f_2.b.a(apiClient, locationRequest, this);
                }
                return;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        apiClient.d();
    }

    @Override
    public void h(int i) {

    }

    @Override
    public void k(n2.a_2 connectionResult) {
        connectGoogleApi();
    }

    /**
     * Only the three typed fields go through htmlEncode, so a Make of "A&B" is sent as "A&amp;B"
     * and quotes cannot end the attribute. The ID, IP and device values are inserted unencoded.
     * Without a location fix, Lat and Long are sent as "0.0".
     */
    @Override
    public String buildXmlPayload() {
        int userId = prefs.getInt("UserId", 0);
        String bytes1 = "<ROOT Generate_Id=\"" + generateId + "\"\n IPAddress=\"" + getIpAddress2() + "\"\n  Model=\"" + TextUtils.htmlEncode(etModel.getText().toString()) + "\"\n Make=\"" + TextUtils.htmlEncode(etMake.getText().toString()) + "\"\n Serial_No=\"" + TextUtils.htmlEncode(etSerialNumber.getText().toString()) + "\"\n Is_Mobile_Update=\"1\"\n Lat=\"" + latitude + "\"\n Long=\"" + longitude + "\"\n IMEI_No=\"" + deviceId + "\"\n Crud_By=\"" + userId + "\">\n </ROOT>";
        return bytes1;
    }
}
