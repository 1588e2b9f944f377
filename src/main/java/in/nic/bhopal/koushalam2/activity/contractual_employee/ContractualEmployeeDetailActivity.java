/*
 * Shows one contractual employee's details and tracks the device location alongside. onCreate
 * builds the Google API client, binds the layout and fetches the employee by the ID and date of
 * birth passed in the intent. The result arrives in showResult, which binds it to the layout.
 * onStart connects the client. onConnected then sets up a 10-second high-accuracy request, asking
 * for fine location first when it is not yet held, and onRequestPermissionsResult starts the
 * updates once access is granted. Each fix is stored in latitude and longitude through
 * onLocationChanged.
 */
package in.nic.bhopal.koushalam2.activity.contractual_employee;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.contractual_employee.model.ContractualEmployee;

import app.base.BaseActivity;
import app.databinding.AbstractContractualEmployeeBinding;
import app.fetch.ContractualEmployeeFetcher;
import app.fetch.LoaderView;
import app.media.ServiceEndpoint;

public class  ContractualEmployeeDetailActivity extends BaseActivity implements View.OnClickListener,
        LoaderView, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener {
    public static final String TAG = ContractualEmployeeDetailActivity.class.getSimpleName();
    /**
     * Set only by showResult; it stays null until then, and bindEmployee skips binding while it
     * is.
     */
    ContractualEmployee employee;
    /**
     * Read from the EMPLOYEE_ID and DOB intent extras in onCreate; getStringExtra gives null when
     * an extra is absent, and both values go to the fetch unchanged.
     */
    String employeeId;
    String dateOfBirth;
    AbstractContractualEmployeeBinding binding;
    /**
     * Created in onConnected and reused by onRequestPermissionsResult, which can only follow the
     * permission request made in onConnected, so it is set by then.
     */
    private LocationRequest locationRequest;
    Location lastLocation;
    private GoogleApiClient apiClient;
    /**
     * Tags the permission request made in onConnected so that onRequestPermissionsResult can
     * recognise its answer.
     */
    final int permissionRequestCode = 100;
    /**
     * Both stay 0.0 until the last known fix or a location update sets them.
     */
    public double latitude;
    public double longitude;


    /**
     * Fetches only when Wi-Fi or mobile data is connected; offline nothing is requested and this
     * method shows no message. The fetcher is given this activity, whose LoaderView methods
     * showResult and showMessage handle the outcome.
     */
    private void loadEmployeeDetails() {
        ContractualEmployeeFetcher contractualEmployeeFetcher = new ContractualEmployeeFetcher(this);
        if (isWifiOrMobileConnected()) {
            contractualEmployeeFetcher.fetchEmployee(employeeId, dateOfBirth);
        }
    }

    private void bindEmployee() {
        if (employee != null)
            binding.setContractualEmployee(employee);
    }

    /**
     * Each call replaces apiClient with a new client that has location services and this activity
     * as its callbacks, then runs the settings check on it. onCreate calls it before onStart
     * connects, and onConnectionFailed calls it again.
     */
    synchronized void buildApiClient() {
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        checkLocationSettings();
    }

    public void checkLocationSettings() {
        // This request is used only for the settings check, with a 30-second interval and a
        // 5-second fastest interval; the updates themselves use the 10-second request built in
        // onConnected.
        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(30000L);
        request.setFastestInterval(5000L);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(request);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> pendingResult =
                LocationServices.SettingsApi.checkLocationSettings(this.apiClient, builder.build());
        pendingResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult settingsResult) {

                Status status = settingsResult.getStatus();
                LocationSettingsStates states = settingsResult.getLocationSettingsStates();
                int statusCode = status.getStatusCode();
                switch (statusCode) {
                    // When the user can resolve the settings, the system dialog is started with
                    // request code 1001; an exception from starting it is dropped.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(ContractualEmployeeDetailActivity.this, 1001);
                        } catch (Exception e) {
                        }
                        break;
                    // Case 0 and SETTINGS_CHANGE_UNAVAILABLE only log; every other status code
                    // falls to the empty default and is ignored.
                    case 0:
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.v("Hello", "Hello");
                        break;
                    default:
                }
            }
        });
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void showMessage(String msg) {

        Log.i(TAG, "error-" + msg);
        hideProgressDialog();
        showCustomDialog(this, "Alert", msg, 1);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Builds and assigns a fresh client and reruns the settings check; connect itself is
        // called only from onStart.
        buildApiClient();
    }

    @Override
    public void showProgress(String msg, ServiceEndpoint serviceEndpoint) {
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The client must exist before onStart calls connect on it and before onDestroy
        // disconnects it, so it is built first.
        buildApiClient();
        binding = DataBindingUtil
                .setContentView(this, R.layout.activity_contractual_employee_detail);
        setupToolbar(false);
        employeeId = getIntent().getStringExtra("EMPLOYEE_ID");
        dateOfBirth = getIntent().getStringExtra("DOB");
        loadEmployeeDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the connect call in onStart.
        apiClient.disconnect();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each update overwrites both coordinates with the newest fix.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Updates start only for this activity's request code, when the first result was granted
        // and fine or coarse location is now held; an empty result array, as from a cancelled
        // dialog, starts nothing.
        if (requestCode == this.permissionRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && (
                ContextCompat
                        .checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                        || ContextCompat
                        .checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
            LocationServices.FusedLocationApi.requestLocationUpdates(this.apiClient, this.locationRequest, this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        apiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Built on every connect, before the permission check, so that onRequestPermissionsResult
        // finds it set.
        this.locationRequest = LocationRequest.create();
        this.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        this.locationRequest.setInterval(10000L);
        // Without fine location the updates wait for the permission answer; with it they start at
        // once.
        if (ContextCompat
                .checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.ACCESS_FINE_LOCATION"}, this.permissionRequestCode);
        } else {
            LocationServices.FusedLocationApi.requestLocationUpdates(this.apiClient, this.locationRequest, this);
        }

        // The last known fix seeds latitude and longitude before any update arrives. It is only
        // read once fine location is granted. It can be null, and then both stay 0.0.
        this.lastLocation = ContextCompat
                .checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                ? LocationServices.FusedLocationApi.getLastLocation(this.apiClient) : null;
        if (this.lastLocation != null) {
            this.latitude = this.lastLocation.getLatitude();
            this.longitude = this.lastLocation.getLongitude();
        }
    }


    @Override
    public void showResult(Object result, ServiceEndpoint serviceEndpoint) {
        Log.i(TAG, "completed-" + serviceEndpoint.name());
        hideProgressDialog();
        // Only the Get_Inventory_Details endpoint carries the employee; other endpoints just close
        // the progress dialog.
        if (serviceEndpoint == ServiceEndpoint.Get_Inventory_Details) {
            employee = (ContractualEmployee) result;
            bindEmployee();
        }
    }
}
