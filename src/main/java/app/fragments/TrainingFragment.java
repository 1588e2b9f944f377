/*
 * A training menu of five cards, each with its own anonymous click listener set up in
 * bindClickListeners. The TSP list opens with no checks. The batch list, upload, view and locked
 * photo screens open only for a logged-in user whose role text contains the string form of
 * UserRole.TSPADMIN; anyone else gets an alert through AlertDialogHelper.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.trainings.BatchListActivity;
import in.nic.bhopal.koushalam2.activity.trainings.InspectedBatchListActivity;
import in.nic.bhopal.koushalam2.activity.trainings.LockedInspectedBatchListActivity;
import in.nic.bhopal.koushalam2.activity.trainings.SearchBatchActivity;
import in.nic.bhopal.koushalam2.activity.trainings.TSPListActivity;

import app.databinding.TrainingMenuBindingBase;

import app.media.AlertDialogHelper;
import app.media.UserRole;

public class TrainingFragment extends BaseFragment {

    private TrainingMenuBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept in a field because bindClickListeners reads it right after
        // inflation.
        binding = DataBindingUtil.inflate(inflater, R.layout.trainings_fragment_new, container, false);
        bindClickListeners();
        return binding.getRoot();
    }


    private void bindClickListeners() {

        // This is the only card with no login or role check.
        binding.cvViewTsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getContext() supplies the intent's context; it is non-null while the fragment is
                // attached, which holds during a click on its own view.
                Intent intent = new Intent(getContext(), TSPListActivity.class);
                startActivity(intent);
            }
        });


        binding.cvLockedTrainingPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // contains is case-sensitive and matches anywhere, so the role string only has to
                // include the enum's toString() text; the default "" never passes.
                if (prefs.getBoolean("IsLoggedIn", false) && prefs.getString("Role", "")
                        .contains(UserRole.TSPADMIN.toString())) {
                    Intent mIntent = new Intent(getContext(), LockedInspectedBatchListActivity.class);
                    startActivity(mIntent);
                } else {
                    // This uses AlertDialogHelper with getContext() rather than
                    // showBlockingDialog, unlike the other menu fragments.
                    AlertDialogHelper.showAlertDialog(getContext(), "Alert",
                            "Only TSP User can use this feature", 0);
                }
            }
        });

        binding.cvViewTrainingPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("IsLoggedIn", false) && prefs.getString("Role", "")
                        .contains(UserRole.TSPADMIN.toString())) {
                    // Same gate as the locked photos card, opening the inspected batch list.
                    Intent mIntent = new Intent(getContext(), InspectedBatchListActivity.class);
                    startActivity(mIntent);
                } else {
                    AlertDialogHelper.showAlertDialog(getContext(), "Alert",
                            "Only TSP User can use this feature", 0);
                }
            }
        });



        binding.cvViewBatches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("IsLoggedIn", false) && prefs.getString("Role", "")
                        .contains(UserRole.TSPADMIN.toString())) {
                    // Same gate as the locked photos card, opening the batch list.
                    Intent mIntent = new Intent(getContext(), BatchListActivity.class);
                    startActivity(mIntent);
                } else {
                    AlertDialogHelper.showAlertDialog(getContext(), "Alert",
                            "Only TSP User can use this feature", 0);
                }
            }
        });

        binding.cvUploadTrainingPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("IsLoggedIn", false) && prefs.getString("Role", "")
                        .contains(UserRole.TSPADMIN.toString())) {
                    // Same gate as the locked photos card, opening the batch search used for
                    // uploads.
                    Intent mIntent = new Intent(getContext(), SearchBatchActivity.class);
                    startActivity(mIntent);
                } else {
                    AlertDialogHelper.showAlertDialog(getContext(), "Alert",
                            "Only TSP User can use this feature", 0);
                }
            }
        });

    }
}
