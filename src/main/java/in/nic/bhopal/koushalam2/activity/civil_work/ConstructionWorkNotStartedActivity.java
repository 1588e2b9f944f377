/*
 * Lists the works of the user's institute that have not started. onResume calls fetchNotStarted
 * each time the screen comes to the front. A swipe refresh calls it too and reloads the course
 * list from preferences. fetchNotStarted passes the stored InstituteId as the first argument of
 * ListOfWorkNotStartedStatus, swaps works for the returned data and rebuilds the adapter through
 * populateList. A bottom sheet of course and year spinners, opened by the filter button, refetches
 * once both spinners pass validation.
 */
package in.nic.bhopal.koushalam2.activity.civil_work;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.ConstructionWorkNotStartedAdapter;
import app.base.BaseActivity;
import app.databinding.AbstractFabListLayoutBinding;
import app.databinding.SearchFilterBaseBinding;
import app.media.PreferenceHelper;
import app.network.ApiClient;
import app.network.ApiService;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.model.CivilWorkNotDetails;
import in.nic.bhopal.koushalam2.model.model.DatumWDNot;
import in.nic.bhopal.koushalam2.model.model.DatumWS;
import in.nic.bhopal.koushalam2.model.model.DatumYear;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class ConstructionWorkNotStartedActivity extends BaseActivity implements View.OnClickListener {

    private AbstractFabListLayoutBinding binding;
    /**
     * Items for the year spinner in the filter sheet.
     */
    List<DatumYear> years = new ArrayList<>();
    /**
     * Updated by the course spinner's selection listener; selectedYearId follows the year spinner.
     */
    int selectedCourseId = 0;
    /**
     * initFields overwrites these from preferences, with defaults of 1, 0 and 0.
     */
    int selectedYearId = 0, districtId=1, userId=0, instituteId=0;

    /**
     * Filled only by loadCourses, so it stays empty until the first swipe refresh.
     */
    List<DatumWS> courses = new ArrayList<>();
    /**
     * The list given to the adapter; each response replaces the reference.
     */
    private List<DatumWDNot> works = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_construction_work_not_started);
        // Uses binding, so it must follow setContentView.
        initFields();

        binding.swipeRefreshLayout.setOnRefreshListener(() ->{
            if (isWifiOrMobileConnected()) {
                fetchNotStarted();
                loadCourses();
            } else
                Toast.makeText(this, getString(R.string.message_net_connection), Toast.LENGTH_SHORT).show();

            // The refresh indicator stops at once, not when the request finishes; the progress
            // dialog shows the wait.
            binding.swipeRefreshLayout.setRefreshing(false);
        });
    }

    private void fetchNotStarted() {
        showProgressDialog(this, getString(R.string.pleaseWait));
        prefs.getInt("DistrictId",0);
        // This local is read from prefs on each call and hides the instituteId field that
        // initFields set.
        int instituteId = prefs.getInt("InstituteId",0);
        // Logs the institute id at error level so that it shows in default log filters.
        Log.e("ConstructionWorkActivity", "getActivitiesApi: InstituteId---"+instituteId);
        ApiService api = ApiClient.getPlainClient().create(ApiService.class);
        Call<CivilWorkNotDetails> call = api.ListOfWorkNotStartedStatus(instituteId,0,0);
        call.enqueue(new Callback<CivilWorkNotDetails>() {
            @Override
            public void onResponse(Call<CivilWorkNotDetails> call, Response<CivilWorkNotDetails> response) {
                hideProgressDialog();
                // The clear runs before the null-body check, so even an empty or unsuccessful
                // response leaves the list emptied.
                if (works != null) {
                    works.clear();
                    if (binding.recyclerView.getAdapter() != null)
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
                // Retrofit gives a null body for an unsuccessful HTTP status, which ends here with
                // a dialog.
                if (response.body() == null) {
                    showCustomDialog(ConstructionWorkNotStartedActivity.this, getString(R.string.alert), "No data Found", 1);
                    return;
                }
                works = response.body().getData();
                // A FAIL result, a null data list and an empty list all produce the same toast;
                // only a non-empty list reaches populateList.
                if (response.body().getResult().getResponse().equals("FAIL") || works == null || works.size() <= 0) {
                    Toast.makeText(ConstructionWorkNotStartedActivity.this, " Records Not Found For Particular Request ", Toast.LENGTH_SHORT).show();
                } else {
                    populateList();
                }
            }

            @Override
            public void onFailure(Call<CivilWorkNotDetails> call, Throwable throwable) {
                hideProgressDialog();
                // Network and conversion errors get the same dialog as a null body.
                showCustomDialog(ConstructionWorkNotStartedActivity.this, getString(R.string.alert), "No data Found", 1);
            }
        });
    }

    /**
     * Registers click handling for the image view and the filter button, reads the stored ids, and
     * logs two of them.
     */
    private void initFields() {
        binding.image.imageView.setOnClickListener(this);
        binding.btnFilter.setOnClickListener(this);
        districtId = PreferenceHelper.getInt2(this, "DistrictId", 1);
        userId = PreferenceHelper.getInt2(this, "UserId", 0);
        Log.e("ConstructionWorkActivity", "initial:UserID "+userId);
        instituteId = PreferenceHelper.getInt2(this, "InstituteId", 0);
        Log.e("ConstructionWorkActivity", "initial:InstituteId "+instituteId);
        works.clear();
    }

    /**
     * Creates a fresh sheet and binding on each tap, so the spinners reflect the current years and
     * courses lists. Android calls onItemSelected for the first selection once the sheet is laid
     * out, so the selected ids take the first items' ids without any user action.
     */
    private void showFilterSheet(View view) {
        final BottomSheetDialog dialog = new BottomSheetDialog(view.getContext(), R.style.BottomSheetDialog);
        SearchFilterBaseBinding search = DataBindingUtil.inflate(LayoutInflater.from(view.getContext()), R.layout.bottom_sheet_work_status_filter, null, false);
        dialog.setContentView(search.getRoot());

        ArrayAdapter<DatumYear> yearArrayAdapter = new ArrayAdapter<>(getApplicationContext(),
                android.R.layout.simple_spinner_item, years);
        yearArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        search.yearSpinner.setAdapter(yearArrayAdapter);

        ArrayAdapter courseArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, courses);
        courseArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        search.filterSpinner.setAdapter(courseArrayAdapter);

        search.filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter wraps this same courses list, so position maps straight to an entry.
                selectedCourseId = courses.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        search.yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedYearId = years.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        search.searchButton.setOnClickListener(v -> applyFilter(search, dialog, v));
        dialog.show();
    }

    /**
     * If validation fails, the sheet stays open and no request is made.
     */
    private void applyFilter(SearchFilterBaseBinding search, BottomSheetDialog dialog, View v) {
        if (filtersSelected(search)) {
            fetchNotStarted();
            dialog.hide();
        }
    }

    @Override
    public void onClick(View v) {
        // Chooses the action by view id; ids other than these two are ignored.
        int id = v.getId();
        if (id == R.id.btnFilter) {
            showFilterSheet(v);
        } else if (id == R.id.imgBack) {
            finish();
        }
    }


    /**
     * Runs after onCreate and on every return to the screen, so the list is fetched again each
     * time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isWifiOrMobileConnected()) {
            fetchNotStarted();
        } else
            Toast.makeText(this, getString(R.string.message_net_connection), Toast.LENGTH_SHORT).show();
    }

    /**
     * A new layout manager and adapter are made on every call, replacing any earlier ones.
     */
    private void populateList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        ConstructionWorkNotStartedAdapter adapter = new ConstructionWorkNotStartedAdapter(this, works);
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * The year spinner is validated only when the course spinner passes.
     */
    private boolean filtersSelected(SearchFilterBaseBinding search) {
        return validateSpinner(search.filterSpinner) &&
                validateSpinner(search.yearSpinner);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Parses the JSON saved under courses. A missing entry makes Gson return null, which is
     * replaced by an empty list so the filter adapter never gets null.
     */
    public void loadCourses() {
        Type type = new TypeToken<ArrayList<DatumWS>>() {
        }.getType();
        courses = new Gson().fromJson(PreferenceHelper.getString2(this, "courses", null), type);
        if (courses == null)
            courses = new ArrayList<>();
    }
}
