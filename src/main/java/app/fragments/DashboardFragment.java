/*
 * Home dashboard screen. onCreateView inflates the layout and wires the image tiles to ask the
 * host DashboardActivity to show a named fragment. If the device is online, it also fills a fixed
 * slider with six drawables and requests the latest uploads for a second slider. The upload
 * request is asynchronous, and its callback builds the second slider only when the server reports
 * SUCCESS with a non-empty list. onResume reopens the encrypted preferences and shows the profile
 * card only when DisplayName is set.
 */
package app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.Callback;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.DashboardActivity;
import in.nic.bhopal.koushalam2.model.LatestUploadData;
import in.nic.bhopal.koushalam2.model.LatestUploadResponse;
import in.nic.bhopal.koushalam2.model.inventory.Result;
import in.nic.bhopal.koushalam2.model.SliderData;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SliderAdapter;
import app.adapter.UploadSliderAdapter;
import app.databinding.HomeDashboardBinding;
import app.network.ApiClient;
import app.network.ApiService;
import retrofit2.Call;

public class DashboardFragment extends BaseFragment implements View.OnClickListener {
    private HomeDashboardBinding binding;
    DashboardActivity dashboard;
    /**
     * Holds six drawable entries per addSliderItems call, in slide order. setupSlider hands this
     * same list to the adapter.
     */
    private ArrayList<SliderData> sliderItems = new ArrayList<>();
    /**
     * Replaced by the server's list in fetchLatestUploads, and it can become null if the reply
     * carries none.
     */
    private List<LatestUploadData> latestUploads = new ArrayList<>();
    int secondSlideId = R.drawable.img_second;
    int thirdSlideId = R.drawable.img_third;
    int fourthSlideId = R.drawable.img_fourth;
    int fifthSlideId = R.drawable.img_fifth;
    int sixthSlideId = R.drawable.img_sixth;
    int seventhSlideId = R.drawable.img_seventh;



    /**
     * Builds the service from ApiClient and enqueues getLatestUploads. The reply is handled in the
     * callback, so this method returns at once.
     */
    private void fetchLatestUploads() {
        ApiService apiService = ApiClient.getApiClient().create(ApiService.class);

        Call<LatestUploadResponse> call = apiService.getLatestUploads();

        call.enqueue(new Callback<LatestUploadResponse>() {
            @Override
            public void onResponse(Call<LatestUploadResponse> call, Response<LatestUploadResponse> response) {
                // A dashboard the user has already left has no screen for the reply.
                if (!isAdded())
                    return;
                // A non-2xx status or a null body leads to the server-error toast.
                if (response.isSuccessful() && response.body() != null) {
                    Result result = response.body().getResult();

                    // Check if the API returned a success result
                    if (result != null && result.getResponse().equals("SUCCESS")) {
                        latestUploads = response.body().getMeetingDetails(); // Get the list of meeting details

                        // Check if the list is not empty
                        if (latestUploads != null && !latestUploads.isEmpty()) {
                            // The second slider is only set up for a non-empty list. A SUCCESS
                            // reply with an empty list leaves it unset and shows no message.
                            setupLatestSlider();
                        }
                    } else {
                        // Reached when result is null or its response is anything other than
                        // exactly "SUCCESS"; the comparison is case-sensitive.
                        Toast.makeText(getActivity(), "Failed to fetch data. Invalid response from server.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Failed to fetch data. Server returned an error.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LatestUploadResponse> call, Throwable t) {
                // Log error
                Log.e("API Call", "Failed", t);
                // This check comes after logging, so a failure is still logged after the fragment
                // is gone. A toast needs the activity, which getActivity() no longer returns once
                // the fragment is detached.
                if (!isAdded())
                    return;

                // Display a user-friendly message
                Toast.makeText(getActivity(), "Failed to fetch data. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void bindClickListeners() {
        binding.imgAttendance.setOnClickListener(this);
        binding.imgNaps.setOnClickListener(this);
        binding.imgInspections.setOnClickListener(this);
        binding.imgInstitutes.setOnClickListener(this);
        binding.imgStudents.setOnClickListener(this);
        binding.imgTraining.setOnClickListener(this);
        binding.imgCms.setOnClickListener(this);
        binding.imgInventory.setOnClickListener(this);
        binding.imgCivil.setOnClickListener(this);
    }

    /**
     * Auto-cycles through sliderItems every 3 seconds using direction 0. addSliderItems must run
     * first, or the adapter gets an empty list.
     */
    private void setupSlider() {
        SliderAdapter sliderAdapter = new SliderAdapter(getActivity(), sliderItems);

        binding.imageSlider.setAutoCycleDirection(0);
        binding.imageSlider.setSliderAdapter(sliderAdapter);
        binding.imageSlider.setScrollTimeInSec(3);
        binding.imageSlider.setAutoCycle(true);
        binding.imageSlider.startAutoCycle();
    }

    /**
     * Same settings as setupSlider, but applied to uploadSlider with the server's latestUploads.
     */
    private void setupLatestSlider() {
        UploadSliderAdapter adapter = new UploadSliderAdapter(getActivity(), latestUploads);
        binding.uploadSlider.setAutoCycleDirection(0);
        binding.uploadSlider.setSliderAdapter(adapter);
        binding.uploadSlider.setScrollTimeInSec(3);
        binding.uploadSlider.setAutoCycle(true);
        binding.uploadSlider.startAutoCycle();
    }

    private void addSliderItems() {
        sliderItems.add(new SliderData(secondSlideId));
        sliderItems.add(new SliderData(thirdSlideId));
        sliderItems.add(new SliderData(fourthSlideId));
        sliderItems.add(new SliderData(fifthSlideId));
        sliderItems.add(new SliderData(sixthSlideId));
        sliderItems.add(new SliderData(seventhSlideId));
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reopens the same store that BaseFragment.onCreate opened, so it picks up a DisplayName
        // written since then, for example after a login.
        prefs = openSecurePrefs();
        String result = prefs.getString("DisplayName", "");
        // An absent or empty DisplayName hides the profile card.
        if (result != null && !result.isEmpty()) {
            binding.cvProfile.setVisibility(View.VISIBLE);
            binding.txtDisplayName.setText(prefs.getString("DisplayName", ""));
        } else {
            binding.cvProfile.setVisibility(View.GONE);
        }
    }
    /**
     * Calls onResume directly to reread prefs and the profile card without a lifecycle change. It
     * touches binding, so it must only run after onCreateView.
     */
    public void refresh() {
        onResume(); // Calling onResume to refresh the data
    }

    @Override
    public void onClick(View v) {
        String fragmentInstance = "";
        // Each case maps a tile id to a fragment name passed to
        // DashboardActivity.showFragmentByName; for example, imgCivil maps to "CivilWorkFragment".
        // An unknown id does nothing.
        switch (v.getId()) {
            case R.id.imgAttendance:
                fragmentInstance = "FacultyFragment";
                dashboard.showFragmentByName(fragmentInstance);
                break;
            case R.id.imgCMS:
                fragmentInstance = "HomeFragment";
                dashboard.showFragmentByName(fragmentInstance);
                break;
            case R.id.imgInspections:
                fragmentInstance = "InspectionFragment";
                dashboard.showFragmentByName(fragmentInstance);
                break;
            case R.id.imgInstitutes:
                fragmentInstance = "InstituteFragment";
                dashboard.showFragmentByName(fragmentInstance);
                break;
            case R.id.imgNaps:
                fragmentInstance = "IndustrialFragment";
                dashboard.showFragmentByName(fragmentInstance);
                break;
            case R.id.imgTraining:
                fragmentInstance = "TrainingsFragment";
                dashboard.showFragmentByName(fragmentInstance);
                break;
            case R.id.imgStudents:
                fragmentInstance = "StudentsFragment";
                dashboard.showFragmentByName(fragmentInstance);
                break;
            case R.id.imgCivil:
                fragmentInstance = "CivilWorkFragment";
                dashboard.showFragmentByName(fragmentInstance);
                break;
            case R.id.imgInventory:
                fragmentInstance = "InventoryFragment";
                dashboard.showFragmentByName(fragmentInstance);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // The super call runs BaseFragment.onCreate, which opens prefs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dash_board, container, false);

        // The cast requires a DashboardActivity host. The reference is used for the connectivity
        // check, the toast and fragment switching.
        dashboard = (DashboardActivity) getActivity();
        bindClickListeners();

        // When offline, neither slider is filled and no request is sent; only a toast is shown.
        if (dashboard.isWifiOrMobileConnected()) {
            addSliderItems();
            setupSlider();
            fetchLatestUploads();
        } else {
            Toast.makeText(dashboard, getString(R.string.checkNetWorkConnection), Toast.LENGTH_SHORT).show();
        }


        return binding.getRoot();
    }
}
