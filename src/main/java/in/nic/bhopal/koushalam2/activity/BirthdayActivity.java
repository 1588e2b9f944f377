/*
 * Shows the staff whose birthday is today, fetched from a web service into a RecyclerView, with a
 * zone spinner that fills a district spinner from a local repository. onCreate sets up the toolbar
 * and calls bindViews, which looks up the views and then either starts loadBirthdays or shows a
 * connection alert. The layout manager is attached after that call. The birthday request always
 * sends 0 for both DistrictID and InstituteID, so the spinners do not change what is fetched.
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

import app.adapter.BirthdayAdapter;
import app.base.BaseActivity;
import app.database.DistrictRepository;
import app.media.ApiUrls;
import app.media.ViewMessageCallback;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.Birthdays;
import in.nic.bhopal.koushalam2.model.District;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.loopj.android.http.AsyncHttpClient;
import cz.msebera.android.httpclient.Header;

public class BirthdayActivity extends BaseActivity implements ViewMessageCallback {
    TextView instituteNameView;
    TextView toolbarTitleView;
    Spinner districtSpinner;
    Spinner zoneSpinner;
    RecyclerView recyclerView;
    List<Birthdays> birthdays;
    List<District> districts;


    /**
     * Sends a GET with a 60-second timeout and shows a progress dialog that both callbacks
     * dismiss. A failed request only dismisses the dialog and shows no message.
     */
    public void loadBirthdays() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        requestParams.put("DistrictID", 0);
        requestParams.put("InstituteID", 0);
        httpClient.setTimeout(60 * 1000);
        showProgressDialog(this, "Please wait...Getting Staff List");
        httpClient.get(
                ApiUrls.birthdaysUrl,
                requestParams,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        hideProgressDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        hideProgressDialog();
                        // Success means the substring "SUCCESS" appears anywhere in the body. Any
                        // other body, including a well-formed empty result, gets the no-birthday
                        // dialog.
                        if (responseString.contains("SUCCESS")) {
                            // A fresh list replaces the one from any earlier call, so rows never
                            // accumulate across reloads.
                            birthdays = new ArrayList<>();
                            try {
                                JSONObject json = new JSONObject(responseString);
                                // Expects an object with a "Rows" array. Every row must carry all
                                // five keys, because getString throws on a missing key and the
                                // empty catch then drops the whole batch. For example, if row 3
                                // lacks "Email", rows 0 to 2 are built but the adapter is never
                                // set, so the screen keeps its old contents.
                                JSONArray rows = json.getJSONArray("Rows");
                                for (int i = 0; i < rows.length(); i++) {
                                    Birthdays b = new Birthdays();
                                    JSONObject jo = rows.getJSONObject(i);
                                    b.name = jo.getString("Name");
                                    b.designation = jo.getString("DESIG_EN");
                                    b.officeName = jo.getString("Office_Name");
                                    b.eMail = jo.getString("Email");
                                    b.uploadFile = jo.getString("Upload_File");
                                    birthdays.add(b);
                                }
                                BirthdayAdapter birthdayAdapter = new BirthdayAdapter(BirthdayActivity.this, birthdays);
                                recyclerView.setAdapter(birthdayAdapter);
                            } catch (Exception ex) { }
                        } else {
                            showCustomDialog(BirthdayActivity.this, "Alert", "No employee found in selected district having birthday today",0);
                        }
                    }
                }
        );
    }

    /**
     * Must run after setContentView, because every lookup here reads the current layout. The title
     * view is not bound here; onCreate binds it from the toolbar.
     */
    public void bindViews() {
        recyclerView = findViewById(R.id.rvBirthdays);
        instituteNameView = findViewById(R.id.tvInstituteName);
        zoneSpinner = findViewById(R.id.spinZoneBirthdays);
        districtSpinner = findViewById(R.id.spinDistrictBirthday);
        // Loading starts from here, so the request begins before onCreate attaches the layout
        // manager. Because the response arrives asynchronously, the adapter is set afterwards.
        if (!isWifiOrMobileConnected()) {
            showCustomDialog(this, "Alert", "Please check your internet connection", 1);
        } else {
            loadBirthdays();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarTitleView = toolbar.findViewById(R.id.toolbar_title);
        Button loginButton = findViewById(R.id.btnLogin);
        loginButton.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_logo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbarTitleView.setText(buildVersionText());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bindViews();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        instituteNameView.setText("Select zone & district to get the list of employees having birthday today");

        // Position 0 is the placeholder and is ignored. Any other position i is passed unchanged
        // as the zone number, so the spinner entries must be ordered to match the zone IDs.
        zoneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    // The repository is opened and closed around each lookup rather than held open
                    // for the activity's lifetime.
                    DistrictRepository districtRepository = DistrictRepository.getInstance(BirthdayActivity.this);
                    districtRepository.open();
                    districts = districtRepository.getDistrictsByZone(i);
                    // The array is one longer than the list so that slot 0 can hold the prompt.
                    // For example, 3 districts give an array of 4, and slots 1 to 3 take districts
                    // 0 to 2 through j - 1.
                    String[] districtNames = new String[districts.size() + 1];
                    districtNames[0] = "Select District";
                    for (int j = 1; j <= districts.size(); j++) {
                        districtNames[j] = districts.get(j - 1).getName();
                    }
                    districtRepository.close();
                    ArrayAdapter<String> districtAdapter = new ArrayAdapter<String>(BirthdayActivity.this, android.R.layout.simple_list_item_1, districtNames);
                    districtSpinner.setAdapter(districtAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });
    }

    /**
     * The callback required by ViewMessageCallback does nothing in this screen.
     */
    @Override
    public void onShowMessage(View view, int position) {

    }
}
