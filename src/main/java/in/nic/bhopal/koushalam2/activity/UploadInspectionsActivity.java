/*
 * Uploads locally stored inspections for one institute chosen from a spinner. loadInstitutes fills
 * the spinner from pending inspections in the local database. Selecting an institute whose
 * inspection id is still "0" triggers uploadInspectionData, which sends the inspection header and
 * writes the server id it gets back into every local row of that institute. The Get button lists
 * that institute's unuploaded rows. A row tap reported through onShowMessage posts that row's
 * image with the server id via uploadInspectionImage, then marks the row uploaded and drops it
 * from the list.
 */
package in.nic.bhopal.koushalam2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.Inspection;

import app.base.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

import app.adapter.InspectionAdapter;

import app.database.InspectionDbHelper;

import app.media.ApiUrls;
import app.media.DebugLog;
import app.media.ViewMessageCallback;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

public class UploadInspectionsActivity extends BaseActivity implements View.OnClickListener, ViewMessageCallback {

    Spinner instituteSpinner;
    Button getInspectionsButton, loginButton;
    RecyclerView inspectionsView;
    /**
     * Holds the last id returned by a successful header upload.
     */
    String serverInspectionId;
    /**
     * instituteList backs spinner positions 1..n; inspections backs the RecyclerView rows, so
     * adapter positions index straight into it.
     */
    List<Inspection> inspections, instituteList;
    TextView toolbarTitle7;

    /**
     * Index 0 holds a prompt, so spinner position p maps to instituteList index p-1. With 3
     * institutes the array has 4 entries, and position 2 selects instituteList.get(1).
     */
    public void loadInstitutes(){
        InspectionDbHelper inspectionDbHelper = new InspectionDbHelper(this);
        instituteList = new ArrayList<>();
        instituteList = inspectionDbHelper.getDistinctPendingInspections();
        String instituteNames[] = new String[instituteList.size()+1];
        instituteNames[0] = "Select Institute";
        for(int i=1; i<=instituteList.size();i++){
            instituteNames[i]=instituteList.get(i-1).getInstituteName();
        }
        ArrayAdapter instituteAdapter = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, instituteNames);
        instituteSpinner.setAdapter(instituteAdapter);

    }

    /**
     * Runs only when validateSpinner passes, and uses the same p-1 mapping as loadInstitutes. The
     * adapter is replaced whether or not rows are found, so an empty result clears the list.
     */
    public void loadInspections(){
        if(validateSpinner(instituteSpinner)) {
            InspectionDbHelper inspectionDbHelper = new InspectionDbHelper(this);
            inspections = new ArrayList<>();
            inspections = inspectionDbHelper.getUnuploadedInspections(instituteList.get(instituteSpinner.getSelectedItemPosition()-1).getInstituteId());
            String msg = "No pending inspection to upload";
            if(inspections.size()!=0)
                msg = "Click the inspection to upload";
            showCustomDialog(UploadInspectionsActivity.this, "Alert", msg, 0);
            InspectionAdapter inspectionAdapter = new InspectionAdapter(this, inspections);
            inspectionsView.setAdapter(inspectionAdapter);
        }else{
            showCustomDialog(UploadInspectionsActivity.this, "Alert", "Please select institute", 0);
        }
    }

    /**
     * Sends the header fields by GET. The server id in the reply must be stored before this
     * institute's images can carry it.
     */
    public void uploadInspectionData(final Inspection inspection){
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        try{
            requestParams.put("Crud_By", inspection.getCrudBy());
            requestParams.put("ZoneID", inspection.getZoneId());
            requestParams.put("InstituteID", inspection.getInstituteId());
            requestParams.put("InspectionOfficerID", inspection.getInsOfficerId());
            requestParams.put("InspectionDate", inspection.getInsDate());
        }catch (Exception e){
            e.printStackTrace();
        }
        showProgressDialog(UploadInspectionsActivity.this, "Please wait...");
        httpClient.get(ApiUrls.inspectionInsertUrl, requestParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                hideProgressDialog();
                try{
                    JSONObject jsonObject = new JSONObject(response);
                    // Expects a Result object whose response field is SUCCESS and a Data array.
                    // Only SUCCESS with a non-empty Data array changes anything, and the first
                    // element is taken as the id.
                    JSONObject resultObject = jsonObject.getJSONObject("Result");
                    if(resultObject.getString("response").equalsIgnoreCase("SUCCESS")){
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");
                        if(jsonArray.length()!=0){
                            serverInspectionId = jsonArray.getString(0);
                            InspectionDbHelper inspectionDbHelper = new InspectionDbHelper(UploadInspectionsActivity.this);
                            // Every local row of the institute gets the id, and the in-memory
                            // object is updated as well; when called from the spinner that object
                            // is the chosen instituteList entry.
                            int totalUpdated = inspectionDbHelper.updateInspectionIdByInstitute(serverInspectionId, inspection.getInstituteId());
                            inspection.setInspectionId(serverInspectionId);
                            DebugLog.log('v',"Update", totalUpdated+"");
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                hideProgressDialog();
                // Shows the raw response body as the message text.
                showCustomDialog(UploadInspectionsActivity.this, getResources().getString(R.string.message_title), response, 0);
            }
        });
    }

    public void bindViews(){
        instituteSpinner = findViewById(R.id.spinInspectedInstitutes);
        getInspectionsButton = findViewById(R.id.btnGetInspections);
        getInspectionsButton.setOnClickListener(this);
        inspectionsView = findViewById(R.id.rvInspections);
        loginButton = findViewById(R.id.btnLogin);
        toolbarTitle7 = findViewById(R.id.tvTitle);
    }

    /**
     * position must be the row's index in inspections, as onShowMessage passes it. Inspection_ID
     * is the value the object held when inspections was loaded, so the header upload must have
     * stored the server id before the list was fetched.
     */
    public void uploadInspectionImage(final Inspection inspection, final int position){
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        File file;
        try{
            file = new File(inspection.getImgPath());
            String imageParam = "Upload_File";
            requestParams.put("Inspection_ID", inspection.getInspectionId());
            // Adding a File makes the post a multipart upload.
            requestParams.put(imageParam, file);
            requestParams.put("File_Extension", inspection.getImgExt());
            requestParams.put("Latitude", inspection.getLatitude());
            requestParams.put("Longitude", inspection.getLongitude());
            requestParams.put("Crud_By", inspection.getCrudBy());
            requestParams.put("ImageTypeId", inspection.getImageId());
            // The capture date sent is the day of upload, formatted yyyy/MM/dd.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
            Date date = new Date();
            final String datestring = formatter.format(date).toString();
            requestParams.put("Photo_capture_date", datestring);
        }catch (Exception e){

        }
        showProgressDialog(UploadInspectionsActivity.this, "Please wait...");
        httpClient.setTimeout(60000);
        httpClient.post(ApiUrls.insertImageUrl, requestParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                hideProgressDialog();
                    try{
                        InspectionDbHelper inspectionDbHelper = new InspectionDbHelper(UploadInspectionsActivity.this);
                        // Any reply containing SUCCESS counts. The row is marked by its local
                        // record id, removed at position, and the adapter is rebuilt so that later
                        // rows shift up by one and positions stay aligned with the list.
                        if(response.contains("SUCCESS")){
                            inspectionDbHelper.markInspectionUploaded(inspection.getRecordId());
                            showCustomDialog(UploadInspectionsActivity.this, getResources().getString(R.string.message_title), getResources().getString(R.string.message_uploaded_successfully), 0);
                            inspections.remove(position);
                            InspectionAdapter inspectionAdapter = new InspectionAdapter(UploadInspectionsActivity.this, inspections);
                            inspectionsView.setAdapter(inspectionAdapter);
                        }else{
                            showCustomDialog(UploadInspectionsActivity.this, getResources().getString(R.string.message_title), response, 0);
                        }
                    }catch(Exception e){
                    }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                hideProgressDialog();
                try{
                    // response is null when the request fails without a body, and a fixed message
                    // is shown in that case.
                    if(response!=null){
                        showCustomDialog(UploadInspectionsActivity.this, getResources().getString(R.string.message_title), response, 0);
                    }else{
                        showCustomDialog(UploadInspectionsActivity.this, getResources().getString(R.string.message_title), "Unable to upload inspection", 0);
                    }
                }catch(Exception e){

                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // fadeAnimation comes from BaseActivity; it plays on the tapped view before the action
        // runs.
        view.startAnimation(fadeAnimation);
        int viewId = view.getId();
        switch (viewId){
            case R.id.btnGetInspections:
                loadInspections();
                break;
        }
    }

    @Override
    public void onShowMessage(View view, int position) {
        // Adapter callback; the tapped row's position indexes inspections directly.
        uploadInspectionImage(inspections.get(position), position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_inspections);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarTitle7 = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_logo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbarTitle7.setText(buildVersionText());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bindViews();
        // loginButton is resolved only in bindViews, so it can be hidden only after that call.
        loginButton.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        inspectionsView.setLayoutManager(linearLayoutManager);

        // Runs before the selection listener is attached, so instituteList is filled by the time
        // any selection arrives.
        loadInstitutes();
        if(instituteList.size()==0){
            showCustomDialog(UploadInspectionsActivity.this, "Alert", "No pending inspected institute found to upload", 1);
        }

        instituteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the prompt. An inspection id of "0" marks an institute whose
                // header has not been sent, so selecting it uploads the header; an institute that
                // already has a server id triggers nothing.
                if(i!=0){
                    if(instituteList.get(i-1).getInspectionId().equalsIgnoreCase("0"))
                        uploadInspectionData(instituteList.get(i-1));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
