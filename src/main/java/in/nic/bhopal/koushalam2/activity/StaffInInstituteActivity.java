/*
 * Shows the staff list of one institute that is passed in the launching intent. onCreate sets up
 * the toolbar, binds the list and header views, reads the Institute extra and then calls
 * loadStaff. loadStaff sends a GET with the institute id and fills the RecyclerView from the JSON
 * reply. A progress dialog covers the request and is hidden on both success and failure.
 */
package in.nic.bhopal.koushalam2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.Institute;
import in.nic.bhopal.koushalam2.model.Staff;

import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

import app.adapter.StaffAdapter;

import app.media.ApiUrls;
import app.media.ViewMessageCallback;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

public class StaffInInstituteActivity extends BaseActivity implements ViewMessageCallback {

    RecyclerView recyclerView;
    /**
     * Set by onCreate from the "institute" extra; the header text and loadStaff both read its id,
     * so it must be non-null before either runs.
     */
    Institute institute;
    /**
     * Rebuilt on each successful load, so a reload replaces the list rather than appending to it.
     */
    List<Staff> staffList;
    TextView toolbarTitle5, instituteNameView;

    /**
     * Needs institute and recyclerView already set, which onCreate arranges before calling this. A
     * new client is built per call, so the 60-second timeout applies to this request only.
     */
    public void loadStaff(){
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        requestParams.put("InstituteID", institute.getInsId());
        httpClient.setTimeout(60000);
        showProgressDialog(this, "Please wait...Getting Staff List");
        httpClient.get(ApiUrls.staffDetailsByOfficeIdUrl, requestParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                hideProgressDialog();
                // A reply containing Error or ERROR is parsed as a JSON object whose Error field
                // holds the message text; any other reply is parsed as an array of staff records.
                if(response.contains("Error") || response.contains("ERROR")){
                    try{
                        JSONObject jsonObject = new JSONObject(response);
                        showCustomDialog(StaffInInstituteActivity.this, "Response", jsonObject.getString("Error"), 1);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }else{
                    staffList = new ArrayList<>();
                    try{
                        JSONArray jsonArray = new JSONArray(response);
                        for(int i=0;  i<jsonArray.length(); i++){
                            Staff staff = new Staff();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Each array element maps STAFF_NAME, DESIGNATION and QULIFICATION
                            // onto a Staff. A missing key throws, the catch ends parsing, and the
                            // adapter is not replaced.
                            staff.name = jsonObject.getString("STAFF_NAME");
                            staff.designation = jsonObject.getString("DESIGNATION");
                            staff.qualification = jsonObject.getString("QULIFICATION");
                            staffList.add(staff);
                        }
                        // The adapter is set only after every element has parsed, so a partly
                        // parsed reply leaves the old list on screen.
                        StaffAdapter staffAdapter = new StaffAdapter(StaffInInstituteActivity.this, staffList);
                        recyclerView.setAdapter(staffAdapter);
                    }catch(Exception e){

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Required by ViewMessageCallback; a row tap reported by the adapter does nothing on this
     * screen.
     */
    @Override
    public void onShowMessage(View view, int position) {

    }

    public void bindViews(){
        recyclerView = findViewById(R.id.rvStaff);
        instituteNameView = findViewById(R.id.tvInstituteName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_in_institute);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarTitle5 = toolbar.findViewById(R.id.toolbar_title);
        Button loginButton = findViewById(R.id.btnLogin);
        loginButton.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_logo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbarTitle5.setText(buildVersionText());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Views are bound before the header text and the layout manager use them.
        bindViews();

        institute = (Institute)getIntent().getSerializableExtra("institute");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Produces text like "Staff in - <name> [<id>]".
        instituteNameView.setText("Staff in - "+institute.getInsName() + " ["+institute.getInsId()+"]");
        // Called last, so the views, the layout manager and institute are all ready when the reply
        // arrives.
        loadStaff();
    }
}
