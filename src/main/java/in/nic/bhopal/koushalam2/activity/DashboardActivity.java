/*
 * Hosts one fragment at a time in the container frame and switches it by name, by back navigation
 * or through the footer's login control. currentFragment follows the fragment last placed in the
 * frame. Back from any other screen returns to DashboardFragment, and back leaves the activity
 * only from DashboardFragment. The footer title serves as both a login link and a logout button,
 * and its text decides which. onResume sets it to "Logout" when the stored IsLoggedIn flag is
 * true, and logging out clears all preferences. Districts are fetched on each creation when a
 * network is present.
 */
package in.nic.bhopal.koushalam2.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;
import app.databinding.FrameBindingBase;
import app.fetch.DistrictFetcher;
import app.fetch.LoaderView;
import app.fragments.BaseFragment;
import app.fragments.ConstructionWorkFragment;
import app.fragments.DashboardFragment;
import app.fragments.HomeFragment;
import app.fragments.IndustrialVisitFragment;
import app.fragments.InspectionFragment;
import app.fragments.InstituteFragment;
import app.fragments.InventoryFragment;
import app.fragments.LeaveFragment;
import app.fragments.StudentFragment;
import app.fragments.TrainingFragment;
import app.media.ServiceEndpoint;

import in.nic.bhopal.koushalam2.R;

public class DashboardActivity extends BaseActivity implements View.OnClickListener, LoaderView {

    private FrameBindingBase binding;

    boolean isLoggedIn;
    /**
     * Tracks the fragment in the frame so back handling and the logout refresh can test its type;
     * showFragment and showFragmentByName keep it in step.
     */
    Fragment currentFragment = null;

    /**
     * Makes the same fragment choice as onBackPressed, but also hides the footer back icon that
     * showFragmentByName made visible.
     */
    private void handleBackButton() {

        if (currentFragment instanceof DashboardFragment) {
            super.onBackPressed();
        } else {
            showFragment(new DashboardFragment());
        }
        binding.mFooter.iconImage.setVisibility(View.GONE);
    }

    private void setupListeners() {

        binding.mFooter.iconImage.setOnClickListener(this);
        binding.mFooter.titleText.setOnClickListener(this);
        Log.e("DashboardActivity", "initial:IsLoggedIn-- " + isLoggedIn);
    }

    public void showFragment(Fragment fragment) {
        currentFragment = fragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // replace removes whatever is in the container, and the transaction is not added to the
        // back stack, so back is handled only by onBackPressed's own logic.
        transaction.replace(R.id.FrameConatiner, fragment, "t");

        /*  Commit the transaction */
        transaction.commit();
    }

    public void showFragmentByName(String name) {
        BaseFragment fragment = null;
        // Names must match exactly; for example "TrainingsFragment" yields a new TrainingFragment.
        // An unknown name leaves fragment null.
        switch (name) {

            case "HomeFragment":
                fragment = new HomeFragment();
                break;
            case "StudentsFragment":
                fragment = new StudentFragment();
                break;
            case "FacultyFragment":
                fragment = new LeaveFragment();
                break;
            case "InstituteFragment":
                fragment = new InstituteFragment();
                break;
            case "IndustrialFragment":
                fragment = new IndustrialVisitFragment();
                break;

            case "TrainingsFragment":
                fragment = new TrainingFragment();
                break;

            case "InspectionFragment":
                fragment = new InspectionFragment();
                break;

            case "CivilWorkFragment":
                fragment = new ConstructionWorkFragment();
                break;

            case "InventoryFragment":
                fragment = new InventoryFragment();
                break;
        }

        // only a known name switches the fragment and shows the back button
        if (fragment != null) {
            currentFragment = fragment;
            binding.mFooter.iconImage.setVisibility(View.VISIBLE);
        }

        // With an unknown name this re-shows the current fragment in a fresh transaction. It is
        // null only if none was ever set, and then nothing happens.
        if (currentFragment != null) {

            showFragment(currentFragment);
        }
    }

    @Override
    public void showProgress(String message, ServiceEndpoint type) {

    }

    @Override
    public void showResult(Object result, ServiceEndpoint serviceType) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onBackPressed() {

        // From any fragment other than DashboardFragment, back shows a new DashboardFragment.
        // Unlike handleBackButton, this leaves the footer icon as it is.
        if (currentFragment instanceof DashboardFragment) {
            super.onBackPressed();
        } else {
            showFragment(new DashboardFragment());
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btnLogin:
                // The title text holds the login state: "Login" opens LoginActivity, and any other
                // text is treated as a logout.
                if (binding.mFooter.titleText.getText().toString().equalsIgnoreCase("Login")) {
                    Intent intent = new Intent(DashboardActivity.this, LoginActivity.class);
                    startActivity(intent);
                }else {
                    binding.mFooter.titleText.setText("Login");
                    binding.mFooter.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lock_filled, 0, 0, 0);

                    // Clearing removes every stored preference, not only IsLoggedIn, so onResume
                    // no longer finds the flag.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.clear();
                    editor.apply();

                    if (currentFragment instanceof DashboardFragment) {

                        DashboardFragment dashboardFragment = (DashboardFragment) currentFragment;
                        // Only a visible DashboardFragment is refreshed to reflect the logout;
                        // other fragments keep their content.
                        dashboardFragment.refresh();
                    }
                }
                break;
            case R.id.imgBack:
                handleBackButton();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        binding.mFooter.subtitleText.setText(getResources().getString(R.string.app_name) + " " + buildVersionText());
        // On recreation the FragmentManager restores the previous fragment itself, so adding
        // another here would stack two; it is looked up instead.
        if (savedInstanceState == null) {
            currentFragment = new DashboardFragment();

            getSupportFragmentManager().beginTransaction().add(R.id.FrameConatiner, currentFragment).commit();
        } else {
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.FrameConatiner);
        }

        setupListeners();

        DistrictFetcher fetcher = new DistrictFetcher(this);
        if (isWifiOrMobileConnected()) {
            fetcher.fetchDistricts();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This only switches the text to "Logout". Coming back with the flag false does not set it
        // back to "Login"; only the logout click does that.
        if (prefs.getBoolean("IsLoggedIn", false)) {

            binding.mFooter.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.padlock, 0, 0, 0);
            binding.mFooter.titleText.setText("Logout");
        }

        Log.e("TAG", "onResume:IsLoggedIn " + prefs.getBoolean("IsLoggedIn", true));
    }
}
