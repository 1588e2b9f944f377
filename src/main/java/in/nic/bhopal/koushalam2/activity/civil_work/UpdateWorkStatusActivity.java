/*
 * Records a new status for one civil work: a status picked from a server-loaded list, a remark,
 * two photos and the device's coordinates. onCreate wires the listeners, copies the work's details
 * from the intent extras, starts a location fetch and asks for fine and coarse location
 * permission, fetching again once the user answers. It then loads the statuses when a connection
 * is reported. Pressing update checks both photos, then the remark and spinner, and asks for
 * confirmation. Confirmation sends a multipart request with the two images and an XML attribute
 * string built from the shared fields. A success result opens the construction-work screen and
 * closes this one.
 */
package in.nic.bhopal.koushalam2.activity.civil_work;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import retrofit2.Response;
import retrofit2.Call;

import app.base.BaseActivity;
import app.databinding.AbstractContentFormBinding;
import app.media.ProgressDialogHelper;
import app.media.ImagePickerSheet;
import app.media.ImageUtils;
import app.media.PreferenceHelper;
import app.network.ApiClient;
import app.network.ApiService;
import location.LocationCallback;
import location.LocationHelper;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.model.DatumWS;
import in.nic.bhopal.koushalam2.model.model.WorkStatus;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import androidx.activity.result.contract.ActivityResultContracts;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Callback;

public class UpdateWorkStatusActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {
    AbstractContentFormBinding binding;

    /**
     * Passed as the title of the image picker sheet for both photos.
     */
    private String progressTitle = "Work Progress";
    /**
     * File paths of the chosen photos; null means no photo, and the update button treats an empty
     * string the same way.
     */
    private String photo1Path;
    private String photo2Path;
    /**
     * Both stay 0 until a location callback arrives, and those zeros are sent if the upload
     * happens first.
     */
    double latitude = 0;
    double longitude = 0;
    String data, civilData;
    public String remarkText;
    int districtId, workId, statusId;
    String workCode, remark, workDescription, districtName, lbName,
            zoneName, vwName, workType, projectCost, approvalDate, schemeName, workStatus;
    /**
     * Seeded from the "WorkStatusID" extra so the spinner can preselect the current status once
     * the list loads. After that it follows onItemSelected and is sent as StatusID.
     */
    private int selectedStatusId;
    /**
     * The server list with a placeholder of id 0 inserted at index 0, so spinner positions map
     * directly to list indices.
     */
    private List<DatumWS> statusList;
    String userId;
    /**
     * Holds the last request string built by getRequestXml.
     */
    String requestXml;


    private void setListeners() {
        // UserId is stored as an int and converted to text; it is "0" when nothing is stored.
        userId = String.valueOf(PreferenceHelper.getInt2(this, "UserId", 0));
        districtId=PreferenceHelper.getInt2(this, "DistrictId",1);

        binding.image.imageView.setOnClickListener(this);
        binding.btnUpdate.setOnClickListener(this);
        binding.spinner.spinner.setOnItemSelectedListener(this);
        binding.imgCancel1.setOnClickListener(this);
        binding.imgCancel2.setOnClickListener(this);
        binding.imgCapture1.setOnClickListener(this);
        binding.imgCapture2.setOnClickListener(this);

    }


    /**
     * Restoring the camera icon and hiding the cancel button returns the capture view to its empty
     * state, so the next tap opens the picker.
     */
    private void clearPhoto1() {
        photo1Path = null;
        binding.imgCapture1.setImageResource(R.drawable.ic_camera_color);
        binding.imgCancel1.setVisibility(View.GONE);
    }

    private void clearPhoto2() {
        photo2Path = null;
        binding.imgCapture2.setImageResource(R.drawable.ic_camera_color);
        binding.imgCancel2.setVisibility(View.GONE);
    }


    /**
     * While a photo is held, a tap goes to handlePhotoPath, so a different photo can be chosen
     * only after clearing this one with its cancel button.
     */
    private void capturePhoto1() {
        if (photo1Path != null) {
            handlePhotoPath(photo1Path);
        } else {

            // The picker hands the chosen path back through this lambda, which stores and displays
            // it via setPhoto1.
            ImagePickerSheet.newInstance(1, progressTitle, path -> setPhoto1(path)).show(getSupportFragmentManager(),
                    ImagePickerSheet.TAG);

        }
    }

    private void capturePhoto2() {
        if (photo2Path != null) {
            handlePhotoPath(photo2Path);
        } else {

            ImagePickerSheet.newInstance(1, progressTitle, path -> setPhoto2(path)).show(getSupportFragmentManager(),
                    ImagePickerSheet.TAG);

        }
    }




    private void populateStatusSpinner() {
        // ArrayAdapter shows each DatumWS by its toString(), and the spinner position later
        // indexes statusList.
        ArrayAdapter<DatumWS> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, statusList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.spinner.setAdapter(adapter);

    }

    private void loadWorkStatuses() {

        showProgressDialog(this, getString(R.string.please_wait));
        ApiClient.getPlainClient().create(ApiService.class).GetWorkStatus()
                .enqueue(new Callback<WorkStatus>() {
                    @Override
                    public void onResponse(Call<WorkStatus> call, Response<WorkStatus> response) {
                        hideProgressDialog();
                        // Only a 200 response fills the spinner; other codes just close the
                        // progress dialog.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                statusList = response.body().getData();
                                if (statusList != null && statusList.size() > 0) {
                                    // Example: if the server returns ids [1, 3, 5], the list
                                    // becomes [0, 1, 3, 5]. With selectedStatusId 3, the loop
                                    // below selects position 2. With no match, the spinner stays
                                    // on the placeholder.
                                    statusList.add(0, new DatumWS(0, getString(R.string.select)));
                                    populateStatusSpinner();
                                    for (int i = 0; i < statusList.size(); i++) {
                                        if (selectedStatusId == statusList.get(i).getId()) {
                                            binding.spinner.spinner.setSelection(i);
                                            break;
                                        }
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<WorkStatus> call, Throwable t) {
                        hideProgressDialog();
                        Toast.makeText(UpdateWorkStatusActivity.this, t.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void requestLocation() {
        // The result arrives asynchronously. On failure nothing changes, so the coordinates keep
        // their previous values (0 at first).
        new LocationHelper().fetchLocation(this, new LocationCallback() {
            @Override
            public void onLocationReceived(double lt, double lg) {
                setCoordinates(lt, lg);

            }

            @Override
            public void onLocationFailed(String s) {

            }
        });
    }

    private void readIntentExtras() {

        // Without extras every field keeps its default and the work details are not shown.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            data = bundle.getString("data");
            civilData = bundle.getString("civil");
            workId = bundle.getInt("WorkID");
            workCode = bundle.getString("WorkCode");
            statusId = bundle.getInt("StatusID");
            remark = bundle.getString("Remark");
            workDescription = bundle.getString("WorkDescription");
            districtName = bundle.getString("DistrictName");
            lbName = bundle.getString("LBNameH");
            zoneName = bundle.getString("ZoneNameHi");
            vwName = bundle.getString("VWNameHi");
            workType = bundle.getString("WorkType");
            projectCost = bundle.getString("ProjectCost");
            approvalDate = bundle.getString("ApprovalDate");
            schemeName = bundle.getString("SchemeName");
            workStatus = bundle.getString("WorkStatus");
            workCode = bundle.getString("WorkCode");
            // Used to preselect the matching status once loadWorkStatuses returns.
            selectedStatusId = bundle.getInt("WorkStatusID");
            // Called last because it reads the fields filled above.
            showWorkDetails();
        }
    }


    private void setCoordinates(double lt, double lg) {
        latitude = lt;
        longitude = lg;

    }

    private void setPhoto1(String path) {
        photo1Path = path;
        // A null path is still stored, but the cancel button stays hidden and the view keeps its
        // current image.
        if (photo1Path != null) {

            binding.imgCancel1.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(getApplicationContext(), binding.imgCapture1, path);

        }
    }

    private void setPhoto2(String path) {
        photo2Path = path;
        if (photo2Path != null) {
            binding.imgCancel2.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(getApplicationContext(), binding.imgCapture2, path);
        }
    }

    private void showLocationPermissionResult(Map<String, Boolean> isGranted) {
        String permissionMessage;
        Boolean fineLocation = null;
        Boolean coarseLocation = null;

        // Map.getOrDefault needs API 24. On older devices both values stay null, and the message
        // reports that no location access was granted.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {


            fineLocation = isGranted.getOrDefault(
                    Manifest.permission.ACCESS_FINE_LOCATION, false);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                coarseLocation = isGranted.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION
                        , false);
        }

        permissionMessage = "No location access granted.";

        // Fine access takes precedence: when both permissions are granted, only the precise
        // message is shown.
        if (fineLocation != null && fineLocation) {
            permissionMessage = "  Precise location access granted.";
        } else if (coarseLocation != null && coarseLocation) {
            permissionMessage = "  Only approximate location access granted.";
        }

        Toast.makeText(this, permissionMessage, Toast.LENGTH_SHORT).show();
    }


    private void confirmSave() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Are you sure?");
        String message = getString(R.string.wantSavePhoto);
        builder.setMessage(message);
        builder.setPositiveButton("YES", (dialog, which) -> onSaveConfirmed(dialog, which));
        builder.setNegativeButton("NO", (dialog, which) -> onCancelDialog(dialog, which));
        // With cancel disabled, only YES or NO closes the dialog.
        builder.setCancelable(false);
        builder.show();

    }

    /**
     * The upload is asynchronous, so the dialog is dismissed at once while the progress dialog
     * covers the request.
     */
    private void onSaveConfirmed(DialogInterface dialog, int which) {
        // Call method to send data on server
        uploadWorkStatus();
        // dismiss dialog
        dialog.dismiss();

    }

    private static void onCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    /**
     * status is either "SUCCESS" or "FAIL" as passed from the upload callback; it picks both the
     * title and the message.
     */
    private void showResultDialog(String status) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String message;
        if (status.equals("SUCCESS")) {
            builder.setTitle("SUCCESS");

            message = getString(R.string.uploaded_successfully);
        } else {
            builder.setTitle("FAIL");
            message = getString(R.string.notSavingWorkDetails);

        }


        builder.setMessage(message);
        builder.setPositiveButton("ok", (dialog, which) -> onResultDialogConfirmed(status, dialog,
                which));
        builder.setCancelable(false);
        builder.show();
    }

    private void onResultDialogConfirmed(String status, DialogInterface dialog, int which) {
        // Only success leaves the screen; after a failure the form keeps its photos and remark, so
        // the user can submit again.
        if (status.equals("SUCCESS")) {
            startActivity(new Intent(this, ConstructionWorkActivity.class));
            finish();
        }
        // dismiss dialog
        dialog.dismiss();
    }


    private boolean validateForm() {
        // && short-circuits, so the spinner is checked only when the remark passes.
        return validateRequiredField(binding.edtRemark)
                && validateSpinner(binding.spinner.spinner);
    }


    @Override
    public void onBackPressed() {
        // When the picker sheet is showing, back closes only the sheet and keeps the user on the
        // form.
        ImagePickerSheet sheet = (ImagePickerSheet) getSupportFragmentManager().findFragmentByTag(ImagePickerSheet.TAG);
        if (sheet != null && sheet.isVisible()) {
            sheet.dismiss();
        } else {
            super.onBackPressed();
        }


    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        // Each capture and cancel view is dispatched by its view id.
        switch (v.getId()) {
            case R.id.imgBack:
                showCustomDialog(this, getString(R.string.alert),
                        getString(R.string.wantCancel), 1);
                break;


            case R.id.imgCapture1:
                capturePhoto1();
                break;

            case R.id.imgCapture2:
                capturePhoto2();
                break;

            case R.id.imgCancel1:
                clearPhoto1();
                break;

            case R.id.imgCancel2:
                clearPhoto2();
                break;

            case R.id.btnUpdate:
                // The photo checks run before validateForm, so a missing photo is reported even
                // when the remark is also empty.
                if (photo1Path == null || photo1Path.equals("")) {
                    Toast.makeText(this,
                            "capture image 1",
                            Toast.LENGTH_SHORT).show();

                } else if (photo2Path == null || photo2Path.equals("")) {
                    Toast.makeText(this,
                            "capture image 2",
                            Toast.LENGTH_SHORT).show();

                } else {

                    if (validateForm()) {
                        // The remark is captured at tap time and read later by getRequestXml when
                        // the request is built.
                        remarkText = Objects.requireNonNull(binding.edtRemark.getText()).toString();
                        confirmSave();

                    }
                }


                break;
        }
    }



        @Override
        protected void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);

            binding = DataBindingUtil.setContentView(this,R.layout.activity_update_work_status);



            // Listeners are wired before the extras are read, and districtId comes from
            // preferences with a default of 1.
            setListeners();
            readIntentExtras();
            // This fetch covers the case where permission is already held; the callback below
            // fetches again after the permission dialog is answered.
            requestLocation();
            // The launcher is registered during onCreate, before the activity starts, as the
            // Activity Result API requires, and is launched straight away.
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        showLocationPermissionResult(result);
                        requestLocation();
                    }
            ).launch(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            });

            // Without a connection the spinner stays empty, and validateSpinner decides whether
            // the form can be submitted.
            if (isWifiOrMobileConnected()) {
                loadWorkStatuses();
            } else {
                Toast.makeText(this, getString(R.string.message_net_connection),
                        Toast.LENGTH_SHORT).show();
            }


        }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes statusList directly, so choosing the placeholder at position 0 sets the
        // id to 0.
        selectedStatusId = statusList.get(position).getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Upload photos
     */
    private void uploadWorkStatus() {
        showProgressDialog(this, getString(R.string.please_wait));
        // onClick has already checked that both paths are non-null and non-empty before this can
        // run.
        File file1 = new File(photo1Path);
        File file2 = new File(photo2Path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"),
                file1);
        RequestBody requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"),
                file2);


        // The server receives the photos under the form field names "Image1" and "Image2", each
        // with its original file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("Image1", file1.getName(), requestFile);
        MultipartBody.Part body2 = MultipartBody.Part.createFormData("Image2", file2.getName(), requestFile2);


        // This local shadows the field of the same name, but getRequestXml also stores the string
        // in that field.
        String requestXml = getRequestXml();
        ApiClient.getPlainClient().create(ApiService.class)

                .UpdateStatusByCivilWorks(requestXml, body, body2)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        hideProgressDialog();
                        if (response.code() == 200) {
                            try {
                                if (response.body() != null) {
                                    // The body can be read only once. Success means the text
                                    // contains "SUCCESS" anywhere, and any other body shows the
                                    // FAIL dialog. An IOException from string() lands in the catch
                                    // below.
                                    if (response.body().string().contains("SUCCESS")) {
                                        showResultDialog("SUCCESS");
                                    } else {
                                        showResultDialog("FAIL");

                                    }

                                }

                            } catch (Exception ex) {
                                Toast.makeText(UpdateWorkStatusActivity.this, "Response Exception",
                                        Toast.LENGTH_SHORT).show();

                            }

                        } else if (response.code() == 500) {
                            Toast.makeText(UpdateWorkStatusActivity.this, "Internal server error",
                                    Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        hideProgressDialog();
                        Toast.makeText(UpdateWorkStatusActivity.this, t.getMessage(),
                                Toast.LENGTH_SHORT).show();


                    }
                });


    }

    /**
     * @return parameters attached with request
     */
    @Override
    public String getRequestXml() {

        // Example: districtId 5, workId 12, status 3 and latitude 23.25 produce one ROWS element
        // with attributes DistrictID="5" WorkID="12" StatusID="3" Lat="23.25", each on its own
        // line, inside ROOT.
        String request = "<ROOT><ROWS";

        // Only the remark is escaped; the numeric fields are formatted by Java and contain no
        // markup characters.
        request += " DistrictID=\"" + districtId + "\"" + "\n"
                + " WorkID=\"" + workId + "\"" + "\n"
                + " StatusID=\"" + selectedStatusId + "\"" + "\n"
                + " Lat=\"" + latitude + "\"" + "\n"
                + " Long=\"" + longitude + "\"" + "\n"
                + " IMEI_NO=\"" + ProgressDialogHelper.getAndroidId(this) + "\"" + "\n"
                + " CrudByID=\"" + PreferenceHelper.getInt2(this, "UserId", 0) + "\"" + "\n"
                + " Remarks=\"" + escapeXml(remarkText) + "\"" + "\n"
                + " /></ROOT>";

        requestXml = request;
        return requestXml;
    }

    // Escapes user text for use inside an XML attribute value.
    private static String escapeXml(String value) {
        if (value == null) {
            // A null result concatenates as the text "null" in the Remarks attribute.
            return null;
        }
        // & is replaced first so that entities produced by the later replacements are not escaped
        // twice. Example: "a<b" becomes "a&lt;b", whereas replacing & last would turn it into
        // "a&amp;lt;b".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    @SuppressLint("DefaultLocale")
    private void showWorkDetails() {
        // Fills the header views from the values copied out of the intent extras; the work id is
        // shown as text.
        binding.txtWorkType.setText(workType);
        binding.txtWorkIdaa.setText(String.valueOf(workId));
        binding.txtWorkDetails.setText(workDescription);
        binding.txtScheme.setText(schemeName);
        binding.txtStatus.setText(workStatus);


    }

    // Called when a capture view is tapped while it already holds a photo; does nothing.
    public void handlePhotoPath(String path) {}


}
