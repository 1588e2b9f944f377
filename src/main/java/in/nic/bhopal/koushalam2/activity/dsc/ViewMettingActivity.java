/*
 * Shows a district's meetings in a list. On creation, if a network connection is available, it
 * asks the API service for the meetings of the district id saved in preferences. On a SUCCESS
 * result it hands the returned list to a MeetingDetailAdapter on a vertical RecyclerView. A
 * progress dialog covers the request and is hidden on both outcomes, and any other outcome ends in
 * an alert dialog.
 */
package in.nic.bhopal.koushalam2.activity.dsc;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MeetingDetailAdapter;
import app.base.BaseActivity;
import app.databinding.RecyclerToolbarBinding;
import app.network.ApiClient;
import app.network.ApiService;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.ViewMeetingDetail;
import in.nic.bhopal.koushalam2.model.ViewMeetingResponse;

import java.util.ArrayList;
import java.util.List;

public class ViewMettingActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerToolbarBinding binding;
    private List<ViewMeetingDetail> meetings = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_metting);
        setupClickListeners();
        // Without a connection no request is made and the list never gets an adapter, so the
        // screen stays empty.
        if (isWifiOrMobileConnected()) {
            fetchMeetings();
        }
    }

    private void fetchMeetings() {
        showProgressDialog(this, getString(R.string.pleaseWait));
        // A missing DistrictId preference falls back to 0, and that 0 is still sent to the
        // service.
        int districtId = prefs.getInt("DistrictId", 0);
        ApiClient.getApiClient().create(ApiService.class).Get_DSCM_Details(districtId, "", "").enqueue(new Callback<ViewMeetingResponse>() {
            @Override
            public void onResponse(Call<ViewMeetingResponse> call, Response<ViewMeetingResponse> response) {
                hideProgressDialog();
                // All three checks must pass, and the response text is compared case-sensitively,
                // so "Success" takes the else branch.
                if (response.body() != null && response.body().getResult() != null
                        && "SUCCESS".equals(response.body().getResult().getResponse())) {
                    // The server's list replaces the empty initial one, and the adapter is created
                    // only after this, so it sees the received meetings.
                    meetings = response.body().getMeetingDetails();
                    setupRecyclerView();
                } else {
                    Toast.makeText(ViewMettingActivity.this, getString(R.string.noMeetingFound), Toast.LENGTH_SHORT).show();
                    showCustomDialog(ViewMettingActivity.this, getString(R.string.alert), "No data Found", 1);
                }
            }

            @Override
            public void onFailure(Call<ViewMeetingResponse> call, Throwable t) {
                hideProgressDialog();
                showCustomDialog(ViewMettingActivity.this, getString(R.string.alert), "No data Found", 1);
            }
        });
    }

    private void setupClickListeners() {
        binding.listContent.imageView.setOnClickListener(this);
    }

    private void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        RecyclerView.Adapter adapter = new MeetingDetailAdapter(ViewMettingActivity.this, meetings);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The listener is registered only on the list content's image view, and the screen closes
        // only when that view's id is imgBack.
        if (v.getId() == R.id.imgBack)
            finish();
    }
}
