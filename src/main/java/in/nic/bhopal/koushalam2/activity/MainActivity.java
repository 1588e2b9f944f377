/*
 * Runs the app's start screen: an auto-advancing image slider on top, a seven-tab pager of section
 * fragments below, and a toolbar button that toggles between login and logout. onCreate builds
 * everything in order: views, district fetch, both pagers, tab icons, the slide timer, the login
 * listener and the update check. The slide timer fires on a background thread and posts each step
 * through a main-thread Handler, so slideIndex is only changed on the UI thread. Login state is
 * kept in prefs under "IsLoggedIn": onResume reads it to show "Logout", and the button's click
 * handler clears it.
 */
package in.nic.bhopal.koushalam2.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.nic.bhopal.koushalam2.R;

import app.adapter.FragmentListPagerAdapter;
import app.adapter.TabFragmentAdapter;
import app.base.BaseActivity;
import app.fetch.DistrictFetcher;
import app.fetch.LoaderView;
import app.fragments.EmployeeHomeFragment;
import app.fragments.HomeFragment;
import app.fragments.ImageFragment;
import app.fragments.InstituteFragment;
import app.fragments.IndustrialVisitFragment;
import app.fragments.LeaveFragment;
import app.fragments.StudentFragment;
import app.fragments.TrainingFragment;
import app.media.LoopingPageChangeListener;
import app.media.ServiceEndpoint;
import util.AppUpdateChecker;
import util.ProgressCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements ProgressCallback, LoaderView {

    TextView toolbarTitle4;
    ViewPager viewPager;
    /**
     * Index of the next slide the timer will show. It runs from 0 to the slide count, and the
     * timer runnable wraps it back to 0.
     */
    int slideIndex = 0;
    FragmentListPagerAdapter adapter;
    private TabLayout tabLayout;
    private ViewPager secondViewPager;
    Button loginButton;
    /**
     * Drives the slider. It is cancelled in onDestroy so no more slide steps are posted once the
     * activity is gone.
     */
    Timer swipeTimer;

    /**
     * Builds the slider pages in display order, six image slides, so adapter.getCount() is 6 and
     * sets where slideIndex wraps.
     */
    private List<Fragment> createFragments() {

        List<Fragment> fragments = new ArrayList<>();

        fragments.add(ImageFragment.newInstance(R.drawable.img_second));
        fragments.add(ImageFragment.newInstance(R.drawable.img_third));
        fragments.add(ImageFragment.newInstance(R.drawable.img_fourth));
        fragments.add(ImageFragment.newInstance(R.drawable.img_fifth));
        fragments.add(ImageFragment.newInstance(R.drawable.img_sixth));
        fragments.add(ImageFragment.newInstance(R.drawable.img_seventh));
        return fragments;
    }
    /**
     * Tab order here fixes the tab positions, and onCreate sets icons by the same positions 0 to
     * 6. Reordering, adding or removing a fragment must be matched in that icon block.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(new LeaveFragment(), "Employees");
        adapter.addFragment(new IndustrialVisitFragment(), "NAPS");
        adapter.addFragment(new EmployeeHomeFragment(), "Inspections");
        adapter.addFragment(new InstituteFragment(), "Institutes");
        adapter.addFragment(new StudentFragment(), "Students");
        adapter.addFragment(new TrainingFragment(), "Trainings (JJM)");
        adapter.addFragment(new HomeFragment(), "Circulars");
        viewPager.setAdapter(adapter);
    }


    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    /**
     * Must run after setContentView, because every lookup reads the activity_main layout.
     */
    public void bindViews(){
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        secondViewPager = findViewById(R.id.viewpagerSecond);
        loginButton = findViewById(R.id.btnLogin);

    }

    @Override
    public void showProgress(String message) {
        showProgressDialog(this, message);
    }

    @Override
    public void showProgress(String message, ServiceEndpoint endpoint) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showResult(Object response, ServiceEndpoint endpoint) {

    }

    /**
     * Rejects empty and whitespace-only input. For "   " the text is not "", but trim() leaves
     * length 0, so the result is false.
     */
    @Override
    public boolean validateRequiredField(EditText editText) {
        return !editText.getText().toString().equals("")
                && editText.getText().toString().trim().length() != 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarTitle4 = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_logo);

        toolbarTitle4.setText(buildVersionText());
        bindViews();
        // Districts are requested only when a network is up. Offline, the fetch is skipped with no
        // message.
        DistrictFetcher districtsFetcher = new DistrictFetcher(this);
        if (isWifiOrMobileConnected())
            districtsFetcher.fetchDistricts();

        List<Fragment> fragments = createFragments();
        adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        setupViewPager(secondViewPager);

        // Creates one tab per page of secondViewPager, so it must come after setupViewPager has
        // set the adapter.
        tabLayout.setupWithViewPager(secondViewPager);


        // getTabAt returns null for a missing position. If there are fewer than seven tabs, the
        // call throws, the exception is printed, and any remaining icons stay unset.
        try {
            tabLayout.getTabAt(0).setIcon(R.drawable.ic_tab_group);
            tabLayout.getTabAt(1).setIcon(R.drawable.ic_tab_group);
            tabLayout.getTabAt(2).setIcon(R.drawable.ic_tab_inspection);
            tabLayout.getTabAt(3).setIcon(R.drawable.ic_tab_institute);
            tabLayout.getTabAt(4).setIcon(R.drawable.ic_tab_student);
            tabLayout.getTabAt(5).setIcon(R.drawable.ic_tab_group);
            tabLayout.getTabAt(6).setIcon(R.drawable.ic_tab_circulars);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewPager.addOnPageChangeListener(new LoopingPageChangeListener(viewPager));
        final Handler handler = new Handler();
        // Runs on the main thread because the Handler was created in onCreate. With 6 slides, the
        // run that shows index 5 leaves slideIndex at 6, and the next run resets it to 0 before
        // moving.
        final Runnable Update = new Runnable() {
            @Override
            public void run() {
                if (slideIndex >= adapter.getCount())
                    slideIndex = 0;
                viewPager.setCurrentItem(slideIndex++, true);
            }
        };
        swipeTimer = new Timer();
        // The first step comes after 2000 ms, then one every 7000 ms. The timer thread only posts
        // Update; it never touches the views itself.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 2000, 7000);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own text holds the state. "Login" opens LoginActivity, and any
                // other text is treated as logged in and logs out here.
                if(loginButton.getText().toString().equalsIgnoreCase("Login")){
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }else{
                    loginButton.setText("Login");
                    Drawable padlock = getResources().getDrawable(R.drawable.lock_filled);
                    // setCompoundDrawables draws with the drawable's bounds as they are, so the
                    // 60x60 bounds must be set first or the icon has no size.
                    padlock.setBounds( 0, 0, 60, 60 );
                    loginButton.setCompoundDrawables( padlock, null, null, null);
                    SharedPreferences.Editor editor = prefs.edit();
                    // Clears the flag that onResume reads, so the "Logout" state is not restored
                    // on the next resume.
                    editor.putBoolean("IsLoggedIn", false);
                    editor.apply();
                }
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isWifiOrMobileConnected();
            }
        }, 5000);

        // The update check, like the district fetch, runs only when a network is present at
        // creation time.
        if(isWifiOrMobileConnected()){
            AppUpdateChecker appUpdateChecker = new AppUpdateChecker(this);
            appUpdateChecker.check();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only switches the button to "Logout". Going back to "Login" is done by the click
        // handler, not here.
        if(prefs.getBoolean("IsLoggedIn", false)) {
            Drawable padlock = getResources().getDrawable(R.drawable.padlock);
            loginButton.setText("Logout");
            padlock.setBounds( 0, 0, 60, 60 );
            loginButton.setCompoundDrawables( padlock, null, null, null);
        }
    }

    @Override
    protected void onDestroy() {
        if (swipeTimer != null)
            swipeTimer.cancel();
        super.onDestroy();
    }

}
