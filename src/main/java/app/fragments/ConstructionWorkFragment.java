/*
 * Fragment with two tappable layouts, each of which opens a civil-work screen, but only for a
 * logged-in user whose stored Role contains "Institutes". onCreateView inflates the binding, keeps
 * the host as a DashboardActivity and registers this fragment as the click listener for both
 * layouts. onClick then reads IsLoggedIn and Role from the encrypted prefs that
 * BaseFragment.onCreate opened. A user who fails the check gets an alert through the dashboard's
 * showCustomDialog instead of a new screen.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.DashboardActivity;
import in.nic.bhopal.koushalam2.activity.civil_work.ConstructionWorkActivity;
import in.nic.bhopal.koushalam2.activity.civil_work.ConstructionWorkNotStartedActivity;

import app.databinding.ConstructionStatusBaseBinding;

public final class ConstructionWorkFragment extends BaseFragment implements View.OnClickListener{
    private ConstructionStatusBaseBinding binding;
    private DashboardActivity dashboard;

    @Override
    public void onCreate(Bundle bundle) {
        // BaseFragment.onCreate opens prefs here, and onClick needs it.
        super.onCreate(bundle);
        getArguments();
    }

    private void bindClickListeners() {
        binding.constructWorkStatusLayout.setOnClickListener(this);
        binding.notStartedWorkLayout.setOnClickListener(this);
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_civil_work, container, false);
        // The cast requires a DashboardActivity host. onClick uses this reference to show its
        // error dialog.
        dashboard = (DashboardActivity) getActivity();
        bindClickListeners();
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // A null view yields a null id, which enters the first branch and does nothing.
        Integer id = view != null ? view.getId() : null;
        Intent intent;

        // llConstructWorkStatus goes to the else branch and llNotStartedWork is handled inside
        // this one. Any other id, or a null id, does nothing.
        if (id == null || id != R.id.llConstructWorkStatus) {
            if (id != null) {
                if (id == R.id.llNotStartedWork) {
                    if (this.prefs.getBoolean("IsLoggedIn", false)) {
                        // Role defaults to a single space, which never contains "Institutes", so a
                        // missing role fails the check. "Admin,Institutes", for example, passes
                        // because contains matches any substring.
                        String role = this.prefs.getString("Role", " ");
                        if (role.contains("Institutes")) {
                            // Open ConstructionWorkNotStartedActivity for "NotStartedWork" layout
                            intent = new Intent(getActivity(), ConstructionWorkNotStartedActivity.class);
                            startActivity(intent);
                            return;
                        }
                    }

                    // Show error dialog if not logged in as an Institute
                    dashboard.showCustomDialog(dashboard, "Alert", "Please login as Institute", 0);
                    return;
                }
            }
        } else {
            // Same login and role check as the branch above, but it opens ConstructionWorkActivity
            // instead.
            if (this.prefs.getBoolean("IsLoggedIn", false)) {
                String role = this.prefs.getString("Role", " ");
                if (role.contains("Institutes")) {
                    // Open ConstructionWorkActivity for "ConstructWorkStatus" layout
                    intent = new Intent(getActivity(), ConstructionWorkActivity.class);
                    startActivity(intent);
                    return;
                }
            }

            // Show error dialog if not logged in as an Institute for ConstructionWorkActivity
            dashboard.showCustomDialog(dashboard, "Alert", "Please login as Institute ", 0);
        }
    }
}
