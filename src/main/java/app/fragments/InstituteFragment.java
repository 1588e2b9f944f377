/*
 * A menu of institute options that opens the trades list, the institute list, a nearby-institutes
 * map or a photo upload screen. onCreateView inflates the layout and registers this fragment as
 * the click listener on four option views, and onClick dispatches on the view id. Only the photo
 * upload is gated: it accepts a logged-in user whose role text contains Institutes or Zones.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.InstitutesActivity;
import in.nic.bhopal.koushalam2.activity.MapsActivityTwo;
import in.nic.bhopal.koushalam2.activity.MoreServices;
import in.nic.bhopal.koushalam2.activity.TradesActivity;
import in.nic.bhopal.koushalam2.activity.UploadInstituteInfoActivity;

import app.databinding.AbstractMenuOptionsBinding;

public class InstituteFragment extends BaseFragment implements View.OnClickListener {

    AbstractMenuOptionsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.institute_fragment_new, container, false);
        bindClickListeners();
        return binding.getRoot();

    }

    public void bindClickListeners(){

        binding.optionTrades.setOnClickListener(this);
        binding.optionUploadPhoto.setOnClickListener(this);
        binding.optionInstitutes.setOnClickListener(this);
        binding.optionNearMe.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        Intent mIntent;
        // Ids with no matching case are ignored, because the switch has no default.
        switch (view.getId()){
            case R.id.llTrades:
                mIntent = new Intent(getActivity(), TradesActivity.class);
                // The trades list opens with ca 2, while the institute list below uses ca 1.
                mIntent.putExtra("ca", 2);
                getActivity().startActivity(mIntent);
                break;

            case R.id.llUploadPhoto:
                // contains is case-sensitive and matches anywhere in the string, so a Role such as
                // "Zones" or "Institutes,Employee" passes, while "zones" or the default " " fails.
                if (prefs.getBoolean("IsLoggedIn", false) && (prefs.getString("Role", " ")
                        .contains("Institutes") || prefs.getString(
                                "Role", " ")
                        .contains("Zones"))) {

                    mIntent = new Intent(getActivity(), UploadInstituteInfoActivity.class);
                    getActivity().startActivity(mIntent);
                } else {
                    showBlockingDialog(getActivity(), "Alert",
                            "Please login as Institute or Office", 0);
                }
                break;

            case R.id.llInstitutes:
            // Both ids share one branch and open the full institute list with tradeId 0, ca 1 and
            // an empty trade.
            case R.id.llOffices:
                mIntent = new Intent(getActivity(), InstitutesActivity.class);
                mIntent.putExtra("tradeId", 0);
                mIntent.putExtra("ca", 1);
                mIntent.putExtra("trade", "");
                getActivity().startActivity(mIntent);
                break;

            case R.id.llInstituteNearMe:
                mIntent = new Intent(getActivity(), MapsActivityTwo.class);
                getActivity().startActivity(mIntent);
                break;
            // The two more-services entries open the same activity and differ only in the ScreenId
            // extra they pass.
            case R.id.llMoreServices:
                mIntent = new Intent(getActivity(), MoreServices.class);
                mIntent.putExtra("ScreenId", "KOU102");
                startActivity(mIntent);
                break;
            case R.id.llSchemeMoreServices:
                mIntent = new Intent(getActivity(), MoreServices.class);
                mIntent.putExtra("ScreenId", "KOU103");
                startActivity(mIntent);
                break;
        }
    }
}
