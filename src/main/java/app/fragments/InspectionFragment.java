/*
 * Two tappable sections open the inspection report or upload screens for a logged-in Zones user,
 * and otherwise show an alert through the hosting activity. onCreateView inflates the layout,
 * keeps the binding and the host, then registers this fragment as the click listener for both
 * sections. onClick dispatches on the view id.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.DashboardActivity;
import in.nic.bhopal.koushalam2.activity.InstitutesActivity;
import in.nic.bhopal.koushalam2.activity.UploadInspectionsActivity;

import app.base.BaseActivity;
import app.databinding.DualSectionBaseBinding;

public final class InspectionFragment extends BaseFragment implements View.OnClickListener {

    private DualSectionBaseBinding binding;

    private DashboardActivity dashboardActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mArguments = getArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_inspection, container, false);
        binding = (DualSectionBaseBinding) viewDataBinding;
        // The host must be a DashboardActivity or this cast throws; onClick later needs it to show
        // the alert.
        dashboardActivity = (DashboardActivity) getActivity();
        bindClickListeners();
        return binding.getRoot();
    }

    private void bindClickListeners() {
        binding.reportSection.setOnClickListener(this);
        binding.uploadSection.setOnClickListener(this);
    }

    @Override
    public void onClick(@Nullable View v) {
        // A null view yields a null id, and the final else then returns without doing anything.
        Integer v_id;
        if (v != null) {
            v_id = v.getId();
        } else {
            v_id = null;
        }

        Intent intent;

        // Comparing the boxed id with an int constant unboxes it, which is why the null check
        // comes first.
        if (v_id != null && v_id == R.id.llReportInspection) {

            // Role must equal Zones ignoring case; on success the method returns, so the alert
            // below is reached only when the gate fails.
            if (prefs.getBoolean("IsLoggedIn", false)
                && "Zones".equalsIgnoreCase(prefs.getString("Role", " "))) {
                intent = new Intent(getActivity(), InstitutesActivity.class);

                intent.putExtra("ca", 1);
                intent.putExtra("trade", "");
                startActivity(intent);
                return;
            }

        } else if (v_id != null && v_id == R.id.llUploadInspectionReport) {

            if (prefs.getBoolean("IsLoggedIn", false)
                && "Zones".equalsIgnoreCase(prefs.getString("Role", " "))) {
                intent = new Intent(getActivity(), UploadInspectionsActivity.class);

                startActivity(intent);
                return;
            }

        } else {
            return;
        }

        // Reached only from a recognised section whose login or role check failed.
        BaseActivity androidx = dashboardActivity;
        ((BaseActivity) androidx).showCustomDialog(dashboardActivity,
            "Alert",
            "Please login as zone admin",
            0);
    }

}
