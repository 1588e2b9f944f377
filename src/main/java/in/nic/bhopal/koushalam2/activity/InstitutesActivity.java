/*
 * Lists institutes for a chosen district, institute type and trade, fetched from a remote endpoint
 * and shown in a RecyclerView. onCreate binds the views, builds userProfile from saved preferences
 * when logged in, reads the trade id from the intent, and fills the district spinner either from
 * the zone the user picks or from the stored zone. The button checks the spinners and calls
 * loadInstitutes, whose success handler passes the response text to showInstitutes, which turns a
 * columns/rows table into Institute objects. The districts field is shared: the code that last
 * filled the district spinner also set the list the button indexes into.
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
import in.nic.bhopal.koushalam2.model.District;
import in.nic.bhopal.koushalam2.model.Institute;
import in.nic.bhopal.koushalam2.model.UserProfile;

import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.InstituteAdapter;

import app.database.DistrictRepository;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import app.media.ApiUrls;
import app.media.ViewMessageCallback;

public class InstitutesActivity extends BaseActivity implements ViewMessageCallback {

    /**
     * Position 0 of each spinner is a placeholder, so a selected position of 3 on the district
     * spinner refers to districts.get(2).
     */
    Spinner zoneSpinner, districtSpinner, instituteTypeSpinner;
    Button getInstituteButton, loginButton;
    /**
     * Rebuilt on every zone selection and once in onCreate for logged-in users; it must stay in
     * step with the district spinner's entries after the placeholder.
     */
    List<District> districts;
    /**
     * Stays null unless preferences say the user is logged in, and every use checks for null
     * first.
     */
    UserProfile userProfile;
    TextView toolbarTitle3, instituteTitle;
    /**
     * Read from the intent extras in onCreate and sent unchanged as the TradeId request parameter.
     */
    int tradeId;

    private RecyclerView instituteList;
    private InstituteAdapter instituteAdapter;
    private List<Institute> institutes;

    /**
     * Sends districtId, the institute type spinner's position (the position itself, not a label)
     * and tradeId as GET parameters, with a progress dialog shown until either handler runs.
     */
    public void loadInstitutes(String districtId) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        try {
            params.put("DistrictId", districtId);
            params.put("InstituteType", instituteTypeSpinner.getSelectedItemPosition());
            params.put("TradeId",tradeId);
        } catch (Exception e) {
            // Do Nothing
        }

        showProgressDialog(this, "Please wait...");
        client.get(ApiUrls.instituteByDistrictUrl, params, new TextHttpResponseHandler() {


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A null response body, as with no network reply, falls back to the "no institute"
                // message, so the dialog always has text.
                hideProgressDialog();
                if (responseString == null)
                    responseString = getResources().getString(R.string.message_no_institute);
                showCustomDialog(InstitutesActivity.this, getResources().getString(R.string.message_title), responseString, 0);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                // Parsing and any dialogs from showInstitutes run before the progress dialog is
                // hidden.
                showInstitutes(responseBody);
                hideProgressDialog();
            }
        });
    }

    public void bindViews() {
        instituteList = findViewById(R.id.rvInstitute);
        zoneSpinner = findViewById(R.id.spinZone);
        districtSpinner = findViewById(R.id.spinDistrict);
        instituteTypeSpinner = findViewById(R.id.spinInsType);
        getInstituteButton = findViewById(R.id.btnGetInstitute);
        loginButton = findViewById(R.id.btnLogin);
        instituteTitle = findViewById(R.id.tvTitleIns);
    }

    /**
     * Expects a body of the form {"Data":{"columns":[...],"rows":[[...],...]}}, where each row is
     * a plain array whose order follows columns. A null body shows the connection message instead
     * of a list.
     */
    public void showInstitutes(String responseBody) {
        List<String> columns = new ArrayList<String>();
        // Replaced on every call, so an earlier list is not merged with the new one.
        institutes = new ArrayList<Institute>();
        if (responseBody != null) {
            try {
                JSONObject jObj = new JSONObject(responseBody);
                JSONObject data = jObj.getJSONObject("Data");
                JSONArray jColumns = data.getJSONArray("columns");
                JSONArray jRows = data.getJSONArray("rows");

                // An empty rows array shows the "no institute" dialog and returns early, so
                // neither the adapter nor the title changes.
                if (jRows.length() == 0) {
                    showCustomDialog(InstitutesActivity.this, getResources().getString(R.string.message_title), getResources().getString(R.string.message_no_institute), 0);
                    return;
                }
                // Field values are found by column name, not by fixed position: with columns
                // ["InstituteName","InstituteID",...], InstituteID is read from index 1 of each
                // row.
                for (int i = 0; i < jColumns.length(); i++) {
                    columns.add(jColumns.getString(i));
                }

                for (int i = 0; i < jRows.length(); i++) {
                    JSONArray jRow = jRows.getJSONArray(i);
                    Institute institute = new Institute();
                    institute.setInsId(jRow.getString(columns.indexOf("InstituteID")));
                    institute.setInsName(jRow.getString(columns.indexOf("InstituteName")));
                    institute.setLat(jRow.getString(columns.indexOf("Latitude")));
                    institute.setLon(jRow.getString(columns.indexOf("Longitude")));
                    // Logged-in users get the zone id stored in preferences; otherwise the zone
                    // spinner's position is used as the zone id, e.g. position 2 gives zone 2.
                    institute.setZoneId(userProfile != null ? userProfile.getDepartmentId() : Integer.parseInt(zoneSpinner.getSelectedItemPosition() + ""));
                    institutes.add(institute);

                }
                instituteAdapter = new InstituteAdapter(this, institutes);
                instituteList.setAdapter(instituteAdapter);
                String title, msg;
                // The hint after listing depends on the saved role: "Zones" users are told to tap
                // to inspect, others to tap to see trades.
                if (prefs.getString("Role", "").equalsIgnoreCase("Zones")) {
                    title = getResources().getString(R.string.message_title);
                    msg = getResources().getString(R.string.message_click_to_inspect);
                } else {
                    title = getResources().getString(R.string.message_title);
                    msg = getResources().getString(R.string.message_click_to_trade);
                }
                showCustomDialog(InstitutesActivity.this, title, msg, 0);
            } catch (JSONException e) {
                // DO Nothing
            }
            instituteTitle.setVisibility(View.VISIBLE);
        } else {
            showCustomDialog(InstitutesActivity.this, getResources().getString(R.string.message_title), getResources().getString(R.string.message_connection), 0);
        }
    }

    /**
     * Only runs when the IsLoggedIn preference is true; the ZoneId preference becomes the
     * profile's department id, which later serves as the zone for district lookup and for each
     * institute.
     */
    public void loadUserProfile() {
        if (prefs.getBoolean("IsLoggedIn", false)) {
            userProfile = new UserProfile();
            userProfile.setRole(prefs.getString("Role", ""));
            userProfile.setOfficeId(prefs.getInt("OfficeId", 0));
            userProfile.setDepartmentId(prefs.getInt("ZoneId", 0));
            userProfile.setLoggedIn(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institutes);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarTitle3 = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_logo);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle3.setText(buildVersionText());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bindViews();

        // bindViews must run first, since this and the later setup use the fields it fills.
        loginButton.setVisibility(View.GONE);
        loadUserProfile();
        // Assumes the launching intent carries extras; getExtras() is dereferenced without a null
        // check.
        tradeId = getIntent().getExtras().getInt("tradeId");

        // Only when the "ca" extra is 2 does the header name the trade from the "trade" extra.
        if(getIntent().getExtras().getInt("ca")==2)
            instituteTitle.setText("Institutes that offers "+getIntent().getExtras().getString("trade"));

        zoneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder and leaves the district spinner as it was; any
                // other position is passed directly as the zone id to the repository.
                if (position != 0) {
                    DistrictRepository repo = DistrictRepository.getInstance(InstitutesActivity.this);
                    repo.open();
                    districts = repo.getDistrictsByZone(position);
                    // One slot more than the district count so index 0 can hold the placeholder: 4
                    // districts give a 5-entry array.
                    String[] spinDistricts = new String[districts.size() + 1];
                    spinDistricts[0] = "Select District";
                    for (int i = 1; i <= districts.size(); i++) {
                        spinDistricts[i] = districts.get(i - 1).getName();
                    }
                    repo.close();
                    districtSpinner.setAdapter(new ArrayAdapter<String>(InstitutesActivity.this, android.R.layout.simple_list_item_1, spinDistricts));
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Users with the "Zones" role cannot change zone; their districts come from the stored
        // zone below.
        if (userProfile != null) {
            if (userProfile.getRole().equalsIgnoreCase("Zones"))
                zoneSpinner.setEnabled(false);
        }

        LinearLayoutManager lLayout = new LinearLayoutManager(this);
        lLayout.setOrientation(LinearLayoutManager.VERTICAL);
        instituteList.setLayoutManager(lLayout);

        // Logged-in users get the district list straight away from their stored zone, without
        // touching the zone spinner.
        if (userProfile != null && userProfile.isLoggedIn()) {
            DistrictRepository repo = DistrictRepository.getInstance(this);
            repo.open();
            districts = repo.getDistrictsByZone(userProfile.getDepartmentId());
            String[] spinDistricts = new String[districts.size() + 1];
            spinDistricts[0] = "Select District";
            for (int i = 1; i <= districts.size(); i++) {
                spinDistricts[i] = districts.get(i - 1).getName();
            }
            repo.close();
            districtSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, spinDistricts));
        }


        getInstituteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ternary binds looser than &&, so "Zones" users only need a valid district,
                // while everyone else needs both zone and district to pass validateSpinner.
                if ((userProfile != null && userProfile.getRole().equalsIgnoreCase("Zones")) ? (validateSpinner(districtSpinner)) : validateSpinner(zoneSpinner) && validateSpinner(districtSpinner)) {
                    // The spinner position minus one skips the placeholder to find the matching
                    // entry in districts, whose id is sent as text.
                    if (isWifiOrMobileConnected())
                        loadInstitutes(districts.get(districtSpinner.getSelectedItemPosition() - 1).getId() + "");
                    else
                        showCustomDialog(InstitutesActivity.this, getResources().getString(R.string.message_title), getResources().getString(R.string.message_net_connection), 0);
                }else {
                    showCustomDialog(InstitutesActivity.this, getResources().getString(R.string.message_title), getResources().getString(R.string.message_check_input), 0);

                    instituteTypeSpinner.setSelection(0);
                }

            }
        });
    }



    @Override
    public void onShowMessage(View v, int resId) {

    }



}
