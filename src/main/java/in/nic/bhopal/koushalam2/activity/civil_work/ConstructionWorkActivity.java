/*
 * Lists the civil works of the user's institute in a RecyclerView. onResume calls fetchWorks each
 * time the screen comes to the front. A swipe refresh calls it too and also reloads the course
 * list from preferences. fetchWorks sends GetCivilWorkDetails with the stored InstituteId,
 * replaces works with the returned data and rebuilds the adapter through populateList. The filter
 * button opens a bottom sheet of course and year spinners, and its search button refetches once
 * both spinners pass validation.
 */
package in.nic.bhopal.koushalam2.activity.civil_work;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.ConstructionWorkAdapter;
import app.base.BaseActivity;
import app.databinding.AbstractFabListBinding;
import app.databinding.SearchFilterBaseBinding;
import app.media.PreferenceHelper;
import app.network.ApiClient;
import app.network.ApiService;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.model.CivilWorkDetails;
import in.nic.bhopal.koushalam2.model.model.DatumWD;
import in.nic.bhopal.koushalam2.model.model.DatumWS;
import in.nic.bhopal.koushalam2.model.model.DatumYear;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class ConstructionWorkActivity extends BaseActivity implements View.OnClickListener {

    private AbstractFabListBinding binding;
    /**
     * Items for the year spinner in the filter sheet.
     */
    List<DatumYear> years = new ArrayList<>();
    /**
     * Set by the course spinner's selection listener; selectedYearId is set the same way by the
     * year spinner.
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
    private List<DatumWD> works = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_construction_work);
        // Uses binding, so it must come after setContentView.
        initFields();

        binding.swipeRefreshLayout.setOnRefreshListener(() ->{
            if (isWifiOrMobileConnected()) {
                fetchWorks();
                loadCourses();
            } else
                Toast.makeText(this, getString(R.string.message_net_connection), Toast.LENGTH_SHORT).show();

            // The refresh spinner stops at once, not when the request ends; the progress dialog
            // covers the wait instead.
            binding.swipeRefreshLayout.setRefreshing(false);
        });
    }

    private void fetchWorks() {
        showProgressDialog(this, getString(R.string.pleaseWait));
        // This local reads prefs on each call and hides the instituteId field set in initFields.
        int instituteId = prefs.getInt("InstituteId",0);
        ApiService api = ApiClient.getPlainClient().create(ApiService.class);
        Call<CivilWorkDetails> call = api.GetCivilWorkDetails(0,0,0,instituteId);
        call.enqueue(new Callback<CivilWorkDetails>() {
            @Override
            public void onResponse(Call<CivilWorkDetails> call, Response<CivilWorkDetails> response) {
                hideProgressDialog();
                // Retrofit leaves the body null for an unsuccessful HTTP response. This check
                // comes before the clear below, so in that case the old rows stay on screen.
                if (response.body() == null) {
                    showCustomDialog(ConstructionWorkActivity.this, getString(R.string.alert), "No data Found", 1);
                    return;
                }
                // Empties the current list and refreshes any attached adapter before works is
                // pointed at the new data.
                if (works != null) {
                    works.clear();
                    if (binding.recyclerView.getAdapter() != null)
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
                works = response.body().getData();
                // A FAIL result, a null data list and an empty list all end in the same toast;
                // only a non-empty list builds a new adapter.
                if (response.body().getResult().getResponse().equals("FAIL") || works == null || works.size() <= 0) {
                    Toast.makeText(ConstructionWorkActivity.this, " Records Not Found For Particular Request ", Toast.LENGTH_SHORT).show();
                } else {
                    populateList();
                }
            }

            @Override
            public void onFailure(Call<CivilWorkDetails> call, Throwable throwable) {
                hideProgressDialog();
                // Network and conversion failures show the same dialog as a null body.
                showCustomDialog(ConstructionWorkActivity.this, getString(R.string.alert), "No data Found", 1);
            }
        });
    }

    /**
     * Registers this activity as click listener for the image view and the filter button, then
     * reads the stored ids.
     */
    private void initFields() {
        binding.image.imageView.setOnClickListener(this);
        binding.btnFilter.setOnClickListener(this);
        districtId = PreferenceHelper.getInt2(this, "DistrictId", 1);
        userId = PreferenceHelper.getInt2(this, "UserId", 0);
        instituteId = PreferenceHelper.getInt2(this, "InstituteId", 0);
        works.clear();
    }

    /**
     * Builds a new sheet and binding on every tap, so the spinners always show the current years
     * and courses lists. Android reports the first selection to onItemSelected once the sheet is
     * laid out, so the selected ids take the first items' ids even if the user changes nothing.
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
                // position indexes courses directly because the adapter was built on this same
                // list.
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
     * If either spinner fails validation, the sheet stays open and nothing is fetched.
     */
    private void applyFilter(SearchFilterBaseBinding search, BottomSheetDialog dialog, View v) {
        if (filtersSelected(search)) {
            fetchWorks();
            dialog.hide();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnFilter) {
            showFilterSheet(v);
        } else if (id == R.id.imgBack) {
            finish();
        }
    }


    /**
     * Runs after onCreate and on each return to the screen, so every return sends a new request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isWifiOrMobileConnected()) {
            fetchWorks();
        } else
            Toast.makeText(this, getString(R.string.message_net_connection), Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates a new layout manager and adapter on each call.
     */
    private void populateList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        ConstructionWorkAdapter adapter = new ConstructionWorkAdapter(this, works,"Civil");
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * Short-circuits, so the year spinner is checked only when the course spinner passes.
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
     * Reads the JSON saved under courses. Gson returns null for a missing string, and that becomes
     * an empty list, so the filter sheet's adapter never gets null.
     */
    public void loadCourses() {
        Type type = new TypeToken<ArrayList<DatumWS>>() {
        }.getType();
        courses = new Gson().fromJson(PreferenceHelper.getString2(this, "courses", null), type);
        if (courses == null)
            courses = new ArrayList<>();
    }
}
