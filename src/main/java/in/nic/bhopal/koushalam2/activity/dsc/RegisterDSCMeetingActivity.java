/*
 * Registers a meeting. The user picks a date and time, fills in location, chair and agenda, and
 * attaches one image and one image-or-PDF document, while the district comes from the stored
 * DistrictId. Location is requested at startup and stored by setLocation. Save runs validateForm
 * and then uploadForm, which posts a multipart body from buildMultipartParams: the form as an XML
 * string from buildXmlPayload, plus the files. The server reply is shown in a dialog, and a reply
 * containing SUCCESS sets uploadDone, which lets back press leave without the confirmation dialog.
 */
package in.nic.bhopal.koushalam2.activity.dsc;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.District;

import app.base.BaseActivity;
import app.database.dao.DistrictDao;
import app.fetch.DscmPhotoTypeFetcher;
import app.fetch.LoaderView;
import location.LocationCallback;
import location.LocationHelper;
import app.media.ApiUrls;
import app.media.FilePathResolver;
import app.media.FileUtils;
import app.media.ImageCompressor;
import app.media.ServiceEndpoint;

import java.io.File;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class RegisterDSCMeetingActivity extends BaseActivity implements View.OnClickListener, LoaderView {

    public static final String TAG = RegisterDSCMeetingActivity.class.getSimpleName();

    TextView dateView;
    TextView timeView;
    TextView toolbarTitle9;
    TextView fileNameView;

    View imageLayout;
    View imageLabelView;

    EditText districtField;
    EditText locationField;
    EditText chairedByField;
    EditText agendaField;

    ImageView timePickerIcon;
    ImageView datePickerIcon;
    ImageView photoView;

    Button saveButton;
    Button capturePhotoButton;
    Button selectPdfButton;

    public double latitude;
    public double longitude;

    /**
     * captureDone is written only by the request-101 result; uploadDone turns true once a reply
     * contains SUCCESS and gates onBackPressed.
     */
    boolean captureDone;
    boolean uploadDone;

    District district;
    /**
     * imagePath and pdfPath are file paths resolved from the picker results in onActivityResult;
     * null means nothing usable was picked, and validateForm needs both.
     */
    String imagePath;
    String pdfPath;
    String officeId;

    final int requestCode = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_dsc_meeting);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar title shows buildVersionText and the login button is hidden; the navigation
        // arrow just finishes the activity.
        toolbarTitle9 = toolbar.findViewById(R.id.toolbar_title);
        toolbar.findViewById(R.id.btnLogin).setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_logo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbarTitle9.setText(buildVersionText());
        toolbar.setNavigationOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initViews();
        // Must run in onCreate, because the permission launcher is registered inside it and
        // AndroidX requires registration before the activity is started.
        requestLocationPermission();
        // With no stored OfficeId this becomes "0".
        officeId = String.valueOf(prefs.getInt("OfficeId", 0));
        loadDeviceId(this);
        // Fetches photo types through DscmPhotoTypeFetcher only when online; the reply just closes
        // the progress dialog in showResult.
        loadOffices();
    }

    private void initViews() {
        imageLayout = findViewById(R.id.imageLayout);
        imageLabelView = findViewById(R.id.labelCaptureImage);
        photoView = findViewById(R.id.ivCapturedPhoto);
        capturePhotoButton = findViewById(R.id.btnCapturePhoto);
        capturePhotoButton.setOnClickListener(this);
        timePickerIcon = findViewById(R.id.timepicker);
        timeView = findViewById(R.id.timeTV);
        datePickerIcon = findViewById(R.id.datepicker);
        dateView = findViewById(R.id.dateTV);
        fileNameView = findViewById(R.id.tvFileName);
        datePickerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });
        timePickerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int hour;
                int minute;

                // Process to get Current Time
                final Calendar c = Calendar.getInstance();
                hour = c.get(Calendar.HOUR_OF_DAY);
                minute = c.get(Calendar.MINUTE);
                // Launch Time Picker Dialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(RegisterDSCMeetingActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {

                                // Pads single digits so the 24-hour picker gives HH:mm: hour 9 and
                                // minute 5 show 09:05, and hour 14 and minute 30 show 14:30.
                                timeView.setText(
                                        (hourOfDay < 10 ? "0" + hourOfDay : hourOfDay)
                                                + ":" + (minute < 10 ? "0" + minute : minute));

                            }
                        }, hour, minute, true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
            }
        });
        districtField = findViewById(R.id.etDistrict);
        locationField = findViewById(R.id.etMeetingLocation);
        chairedByField = findViewById(R.id.etMeetingChairedBy);
        agendaField = findViewById(R.id.etMeetingAgenda);

        saveButton = findViewById(R.id.btnSave);
        saveButton.setOnClickListener(this);
        selectPdfButton = findViewById(R.id.btnSelectPDF);
        selectPdfButton.setOnClickListener(this);
        // The district comes from the stored DistrictId, 0 when unset; if no row matches, the
        // field stays empty and validateForm rejects the form.
        int districtId = prefs.getInt("DistrictId", 0);
        district = DistrictDao.getInstance().getDistrict(this, districtId);
        if (district != null) {
            districtField.setText(district.getName());
        }
    }

    /**
     * Checks run in order and stop at the first failure: agenda, chair, location and district
     * fields, then the district record, date and time, image and document. The district,
     * date-time, image and document checks each toast their own message, so one tap shows at most
     * one of them.
     */
    private boolean validateForm() {

        if (!validateRequiredField(agendaField)) {
            return false;
        }

        if (!validateRequiredField(chairedByField)) {
            return false;
        }

        if (!validateRequiredField(locationField)) {
            return false;
        }

        if (!validateRequiredField(districtField)) {
            return false;
        }

        if (district == null) {
            Toast.makeText(
                    getApplicationContext(),
                    "District not found",
                    Toast.LENGTH_LONG).show();
            return false;
        }

        // getText().toString() never gives null here, so only the empty checks can fail; both a
        // date and a time must have been picked.
        String time = timeView.getText().toString();
        String date = dateView.getText().toString();
        if (time == null || time.equals("") || date == null || date.equals("")) {
            Toast.makeText(
                    getApplicationContext(),
                    "Select date and time first",
                    Toast.LENGTH_LONG).show();
            return false;
        }

        if (!hasImage())
            return false;

        if (!hasPdf())
            return false;

        return true;
    }

    /**
     * Returns true once a path is set; otherwise it toasts and returns false.
     */
    private boolean hasImage() {
        if (imagePath != null && imagePath != "")
            return true;

        Toast.makeText(
                getApplicationContext(),
                "Add image to upload",
                Toast.LENGTH_LONG).show();
        return false;
    }

    private boolean hasPdf() {
        if (pdfPath != null && pdfPath != "")
            return true;

        Toast.makeText(
                getApplicationContext(),
                "Add pdf to upload",
                Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Errors from LocationHelper are dropped, so after a failure latitude and longitude keep their
     * previous values, 0.0 at first, and those go into the XML.
     */
    private void requestLocation() {
        LocationHelper l = new LocationHelper();
        l.fetchLocation(this, new LocationCallback() {
            @Override
            public void onLocationReceived(double lat, double lng) {
                setLocation(lat, lng);
            }

            @Override
            public void onLocationFailed(String error) {

            }
        });


    }

    /**
     * Below API 24 (N) getOrDefault is unavailable, so both values stay null and the toast reports
     * no access. This result requests location again and shows a toast.
     */
    private void onLocationPermissionResult(Map<String, Boolean> result) {
        // Location is asked for again after the user answers, whatever the answer, since the first
        // try in requestLocationPermission runs before the permission dialog is shown.
        requestLocation();
        Boolean fineAccess = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            fineAccess = result.getOrDefault(android.Manifest.permission.ACCESS_FINE_LOCATION, false);
        }
        Boolean coarseAccess = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            coarseAccess = result.getOrDefault(android.Manifest.permission.ACCESS_COARSE_LOCATION, false);
        }
        String msg;
        // Fine access takes precedence over coarse: fine false with coarse true gives the
        // approximate message, and a key missing from the map counts as false.
        if (fineAccess != null && fineAccess) {
            // Precise location access granted.
            msg = "  Precise location access granted.";
        } else if (coarseAccess != null && coarseAccess) {
            // Only approximate location access granted.
            msg = "  Only approximate location access granted.";
        } else {
            // No location access granted.
            msg = "No location access granted.";
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void loadOffices() {
        DscmPhotoTypeFetcher fetcher = new DscmPhotoTypeFetcher(this);
        if (isWifiOrMobileConnected()) {
            fetcher.fetchPhotoTypes();
        }
    }

    private void clearState() {
    }

    /**
     * The image layout and its placeholder label swap: true shows the image and hides the label,
     * false does the reverse.
     */
    private void setImageVisible(boolean result) {
        imageLayout.setVisibility(result ? View.VISIBLE : View.GONE);
        imageLabelView.setVisibility(result ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the display name from the first row the content resolver returns; if the query gives
     * no cursor, the URI's path is used instead.
     */
    private String getFileName(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        String result = null;
        if (cursor == null) {
            result = uri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }

    /**
     * XMLString is always added first. The image is compressed with arguments 500 and 600, and the
     * compressed copy is sent. The document goes under the PDF key. Its extension is compared with
     * ".jpg" and ".png" case-sensitively, so those two are compressed like the image, while
     * anything else, including ".JPG" or ".jpeg", is sent as is. An exception stops adding parts,
     * but the params built so far are still returned, for example XMLString without the image.
     */
    public RequestParams buildMultipartParams() {

        RequestParams params = new RequestParams();
        try {
            params.put("XMLString", buildXmlPayload());
            if (imagePath != null) {
                String fname = ImageCompressor.compressImage(imagePath, 500, 600);
                File fileToUpload = new File(fname);
                params.put("Image", fileToUpload);
            }
            if (pdfPath != null) {
                File documentToUpload = new File(pdfPath);
                String ext = FileUtils.getExtension(documentToUpload);
                if (!ext.equals(".jpg") && !ext.equals(".png")) {
                    params.put("PDF", documentToUpload);
                } else {
                    String fname = ImageCompressor.compressImage(pdfPath, 500, 600);
                    File imageToUpload = new File(fname);
                    params.put("PDF", imageToUpload);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return params;
    }

    @Override
    public String buildXmlPayload() {
        // Crud_By is the stored UserId, "0" when unset.
        String crudby = String.valueOf(prefs.getInt("UserId", 0));

        // Only the three free-text fields are HTML-encoded, so quotes or angle brackets typed
        // there cannot break the attribute quoting; the other values go in raw. district must be
        // non-null, which validateForm checks before uploadForm reaches this.
        String str = "<ROOT" +
                " Meeting_Date_Time=\"" + dateView.getText() + "\"\n" +
                " Meeting_Time=\"" + timeView.getText() + "\"\n" +
                " DistrictId=\"" + district.getId() + "\"\n" +
                " Meeting_Chaired=\"" + TextUtils.htmlEncode(chairedByField.getText().toString()) + "\"\n" +
                " Meeting_Location=\"" + TextUtils.htmlEncode(locationField.getText().toString()) + "\"\n" +
                " Agenda=\"" + TextUtils.htmlEncode(agendaField.getText().toString()) + "\"\n" +
                " Lat=\"" + latitude + "\"\n" +
                " Long=\"" + longitude + "\"\n" +
                " IMEI_No=\"" + deviceId + "\"\n" +
                " Crud_By=\"" + crudby + "\">\n" +
                " </ROOT>";

        Log.e(TAG, "generateXML:str--- " + str);
        return str;
    }

    void showDatePicker() {
        final Calendar c = Calendar.getInstance();

        // Launch Date Picker Dialog
        c.setTimeZone(TimeZone.getTimeZone("UTC"));
        DatePickerDialog dpd = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    // Display Selected date in TextView
                    dateView.setText(dayOfMonth + "-"
                            + (monthOfYear + 1) + "-" + year);

                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        dpd.show();
    }

    /**
     * Not cancelable, so only the buttons close it: OK dismisses and finishes the activity, and
     * cancel only dismisses. onBackPressed uses it as the exit confirmation.
     */
    public void showAlertDialog(Context context, String title, String message) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert_back);
        TextView text = dialog.findViewById(R.id.text_dialog);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        text.setText(message);
        tvTitle.setText(title);
        Button ok = dialog.findViewById(R.id.btn_ok_back);
        Button cancel = dialog.findViewById(R.id.btn_cancel_back);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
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

    public void uploadForm() {
        // Offline, nothing is sent and no progress dialog appears.
        if (!isWifiOrMobileConnected()) {
            clearState();
            return;
        }

        AsyncHttpClient client = new AsyncHttpClient();
        // The 30-second timeout is set on a new client created for each upload.
        client.setTimeout(30_000);
        showProgressDialog(this, "डाटा अपलोड किया जा रहा है...");
        // Params are built after the progress dialog is shown, so image compression happens while
        // the dialog is visible.
        RequestParams params = buildMultipartParams();
        client.post(ApiUrls.registerDscmDetailsLocalUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String str) {
                hideProgressDialog();
                String title = "सूचना";
                // A body containing SUCCESS is parsed as JSON, and the value under the SUCCESS key
                // is shown. uploadDone is set before parsing, so a body that fails to parse still
                // counts as uploaded, though no dialog appears.
                if (str != null && str.contains("SUCCESS")) {
                    try {
                        uploadDone = true;
                        JSONObject jsonobj = new JSONObject(str);
                        String output = jsonobj.getString("SUCCESS");
                        showCustomDialog(RegisterDSCMeetingActivity.this, title, output, 1);
                    } catch (Exception e) {

                    }
                } else {
                    // Any other body, including null, is shown as it came.
                    showCustomDialog(RegisterDSCMeetingActivity.this, title, str, 0);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String str, Throwable arg3) {
                // Every failure, whatever its status code or cause, shows the same fixed message.
                hideProgressDialog();
                String title = "Alert";
                String msg = "रिक्वेस्ट टाइम आउट हो गई है, दुबारा प्रयाश";
                showCustomDialog(RegisterDSCMeetingActivity.this, title, msg, 0);
            }
        });
    }


    @Override
    public void showProgress(String msg, ServiceEndpoint serviceEndpoint) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    captureDone = true;

                    /* Declare the bitmap */
                    Bitmap bitmap = null;

                    /* Resizeing the image to 150px to 150px */
                    bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);

                    photoView.setImageBitmap(bitmap);
                } else {
                    captureDone = false;
                    setImageVisible(false);
                }
                break;
            // Result of the document picker opened by selectPdfButton with request code 200. A
            // path that cannot be resolved leaves pdfPath null and shows a toast; cancelling
            // clears both the shown name and the path.
            case 200:
                if (resultCode == RESULT_OK) {
                    Uri selectedFile = imageReturnedIntent.getData();
                    pdfPath = FilePathResolver.getPath(this, selectedFile);
                    if (pdfPath == null) {
                        Toast.makeText(this, "File is not present in device", Toast.LENGTH_LONG).show();
                    } else {
                        String fileName = getFileName(selectedFile);
                        if (fileName != null)
                            fileNameView.setText(fileName);
                    }

                } else {
                    fileNameView.setText("");
                    pdfPath = null;
                }
                break;
            case 1:

                // Result of the image chooser opened by capturePhotoButton with request code 1.
                // The preview is set from the URI even when no file path resolves, but the image
                // layout is shown only if one does; cancelling clears imagePath and leaves the
                // preview and its visibility unchanged.
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = imageReturnedIntent.getData();
                    photoView.setImageURI(selectedImage);
                    imagePath = FilePathResolver.getPath(this, selectedImage);
                    setImageVisible(imagePath != null);

                    if (imagePath == null) {
                        Toast.makeText(this, "File is not present in device", Toast.LENGTH_LONG).show();
                    } else {
                        String fileName = getFileName(selectedImage);
                    }

                } else {
                    imagePath = null;
                }
                break;

            case 100: {
                if (requestCode == RESULT_OK) {
                    uploadForm();
                }
                break;
            }
        }
    }

    @Override
    public void showResult(Object result, ServiceEndpoint serviceEndpoint) {
        // Only logs and closes the progress dialog; the photo-type result is not used here.
        Log.i(TAG, "completed-" + serviceEndpoint.name());
        hideProgressDialog();
    }

    @Override
    public void showMessage(String msg) {
        Log.i(TAG, "error-" + msg);
        hideProgressDialog();
        showCustomDialog(RegisterDSCMeetingActivity.this, "Alert", msg, 0);
    }

    private void requestLocationPermission() {
        requestLocation();
        // Asking for fine and coarse together lets the user grant only approximate access; the
        // answer goes to onLocationPermissionResult.
        registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> onLocationPermissionResult(result))
                .launch(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                });
    }

    /**
     * Stores the fix that buildXmlPayload sends as Lat and Long.
     */
    private void setLocation(double lat, double lng) {
        latitude = lat;
        longitude = lng;
        Log.e(TAG, "getLocationDetail: latitude" + latitude);
        Log.e(TAG, "getLocationDetail: longitude" + longitude);
    }

    @Override
    public void onBackPressed() {
        // Until a reply with SUCCESS arrives, back shows the confirmation dialog instead, and its
        // OK button finishes the activity.
        if (!uploadDone) {
            showAlertDialog(this, "Alert", "Photo is not uploaded yet, do you really want to exit?");
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Save uploads only when every validateForm check passes.
        if (view == saveButton) {
            if (validateForm()) {
                uploadForm();
            }
        } else if (view == capturePhotoButton) {
            // This button picks an existing image through ACTION_GET_CONTENT; request code 1
            // routes the result to the matching case in onActivityResult.
            Intent chooserIntent = null;
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            chooserIntent = Intent.createChooser(intent, "Select Picture");
            startActivityForResult(chooserIntent, 1);
        } else if (view == selectPdfButton) {
            // Opens the document picker limited to images and PDFs; request code 200 matches the
            // document case in onActivityResult.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            String[] mimetypes = {"image/*", "application/pdf"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
            startActivityForResult(intent, 200);
        }
    }
}
