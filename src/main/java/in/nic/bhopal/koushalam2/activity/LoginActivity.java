/*
 * Runs the login screen: it optionally refills the form from remembered preferences and, on a
 * button press, checks connectivity and both required fields before sending the credentials
 * through Retrofit's ApiService.getLoginForApp asynchronously. A reply whose result is "SUCCESS"
 * and whose rows carry a non-empty message is copied into fields, persisted by
 * saveLoginPreferences, turned into a UserProfile and confirmed with a dialog. Any other result
 * shows an invalid-credentials dialog, and a transport failure shows a toast. The progress dialog
 * opened before the call is hidden in both callbacks.
 */
package in.nic.bhopal.koushalam2.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.base.BaseActivity;
import app.databinding.LoginFormBaseBinding;
import app.network.ApiClient;
import app.network.ApiService;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.UserProfile;
import in.nic.bhopal.koushalam2.model.model.Login;
import in.nic.bhopal.koushalam2.model.model.RowsData;

public class LoginActivity extends BaseActivity {

    LoginFormBaseBinding binding;
    TextView toolbarTitle;
    String senderId = "YOUR_SENDER_ID";

    String username;
    String password;
    /**
     * These fields are filled only on a successful login, from the returned rows.
     */
    private int OfficeId;
    private int districtId;
    private int UserId;
    private String UserName;
    private String message;
    private String Role;
    private String alertMessage;
    private boolean authenticated;
    private boolean districtUser;
    /**
     * Holds the rows of the last successful response; null until then.
     */
    private RowsData rowsData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_new);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);

        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_logo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbarTitle.setText(buildVersionText());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The two remembered strings exist only when a previous login ran with the remember box
        // checked; otherwise both fields stay empty.
        if (prefs.getBoolean("IsRemember", false)) {
            binding.passwordEdit.setText(prefs.getString("User", ""));
            binding.userNameEdit.setText(prefs.getString("Password", ""));
            binding.rememberCheckBox.setChecked(true);

        }

        // Opens the privacy policy page in an external viewer through an ACTION_VIEW intent.
        binding.privacyText.setOnClickListener(view -> openPrivacyPolicy(view));
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked first, then both fields must pass validateRequiredField;
                // only then does a request go out.
                if (isWifiOrMobileConnected()) {
                    if (validateRequiredField(binding.passwordEdit) &&
                            validateRequiredField(binding.userNameEdit)) {
                        username = binding.passwordEdit.getText().toString();
                        password = binding.userNameEdit.getText().toString();
                        startLogin();
                    } else
                        showCustomDialog(LoginActivity.this, "Alert", "Invalid userId or password", 0);
                } else {
                    Toast.makeText(LoginActivity.this, getString(R.string.message_net_connection), Toast.LENGTH_SHORT).show();

                }
            }
        });

    }

    /**
     * The request is enqueued, so the callbacks run later; with Retrofit on Android they are
     * delivered on the main thread, where touching views and dialogs is allowed.
     */
    private void startLogin() {
        showProgressDialog(LoginActivity.this, getString(R.string.pleaseWait));
        ApiService apiService = ApiClient.getApiClient().create(ApiService.class);

        apiService.getLoginForApp(binding.passwordEdit.getText().toString(), binding.userNameEdit.getText().toString()).
                enqueue(new Callback<Login>() {
                    @Override
                    public void onResponse(Call<Login> call, Response<Login> response) {
                        hideProgressDialog();
                        // If the body, its result or its rows are missing, the dialog is hidden
                        // and nothing else happens, so the user sees no message.
                        if (response.body() != null && response.body().getResult() != null
                                && response.body().getRows() != null) {
                            // The comparison is exact and case-sensitive; any other value, not
                            // just "FAIL", takes the invalid-credentials branch.
                            if (response.body().getResult().getResponse().equals("SUCCESS")) {
                                rowsData = response.body().getRows();
                                // A success without a message is treated as a failure and leaves
                                // preferences untouched.
                                if (rowsData.getMessage() != null && !rowsData.getMessage().isEmpty()) {
                                    UserName = rowsData.getUserName();
                                    alertMessage = rowsData.getMessage();
                                    message = rowsData.getMessage();
                                    Role = rowsData.getRole();
                                    UserId = rowsData.getUserId();
                                    districtId = rowsData.getDistrictId();
                                    OfficeId = rowsData.getOfficeId();
                                    authenticated = rowsData.getIsAuthenticated();
                                    districtUser = rowsData.getIsDistrictUser();
                                    // Preferences are written before the profile is built and the
                                    // confirmation dialog appears.
                                    saveProfile(rowsData);
                                    buildUserProfile(rowsData);
                                    // The server message is joined directly to the fixed text with
                                    // no separator.
                                    showCustomDialog(LoginActivity.this, "Alert", rowsData.getMessage() + "Login successfully !", 2);
                                } else {
                                    Toast.makeText(LoginActivity.this, "Failed to connect to server", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                response.body().getResult().getResponse().equals("FAIL");
                                showCustomDialog(LoginActivity.this, "Alert", "INVALID CREDIANTIALS !\n FAIL! check user id and password and try again", 0);
                            }

                        }


                    }

                    @Override
                    public void onFailure(Call<Login> call, Throwable t) {
                        hideProgressDialog();
                        // Reached on network errors or on a response body that cannot be converted
                        // to Login.
                        Log.e("LoginActivity", "Login API call failed", t);
                        Toast.makeText(LoginActivity.this, "Failed to connect to server " + t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void openPrivacyPolicy(View view) {


        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://portal.example/Public/PrivatePolicy.aspx"));
        startActivity(intent);
    }


    /**
     * Delegates to saveLoginPreferences, which also reads the form and the remember box.
     */
    private void saveProfile(RowsData rData) {
        saveLoginPreferences(rData);
    }


    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background;
     * IsLoggedIn is always stored as true here.
     */
    public void saveLoginPreferences(RowsData rowsData) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("UserId", rowsData.getUserId());
        editor.putInt("OfficeId", rowsData.getOfficeId());
        editor.putInt("ZoneId", rowsData.getDepartmentId());
        editor.putString("Role", rowsData.getRole());
        editor.putString("DisplayName", rowsData.getDisplayName());
        editor.putInt("InstituteId", rowsData.getInstituteId());
        editor.putInt("AcademicYear", rowsData.getAcademicYearID());
        editor.putString("Lat", rowsData.getLat());
        editor.putString("Lon", rowsData.getLong());
        editor.putInt("EmployeeID", rowsData.getEmployeeID());
        editor.putInt("DepartmentId", rowsData.getDepartmentId());
        editor.putBoolean("IsLoggedIn", true);
        editor.putBoolean("IsAuthenticated", rowsData.getIsAuthenticated());
        editor.putInt("DistrictId", rowsData.getDistrictId());
        // Checked: both form texts and IsRemember=true are stored. Unchecked: they are removed, so
        // the next onCreate leaves the form empty.
        if (binding.rememberCheckBox.isChecked()) {
            editor.putString("User", binding.passwordEdit.getText().toString());
            editor.putString("Password", binding.userNameEdit.getText().toString());
            editor.putBoolean("IsRemember", true);
        } else {
            editor.remove("User");
            editor.remove("Password");
            editor.putBoolean("IsRemember", false);
        }

        editor.apply();


    }

    /**
     * Copies each row value onto a new UserProfile, taking the longitude from getLong into setLon.
     */
    public void buildUserProfile(RowsData rowsData) {
        UserProfile profile = new UserProfile();
        profile.setAuthenticated(rowsData.getIsAuthenticated());
        profile.setInstitute(rowsData.getIsInstitute());
        profile.setSanctionAuthority(rowsData.getIsSanctioningAuthority());
        profile.setDistrictUser(rowsData.getIsDistrictUser());
        profile.setApplicant(rowsData.getIsApplicant());
        profile.setRole(rowsData.getRole());
        profile.setStateId(rowsData.getStateId());
        profile.setMessage(rowsData.getMessage());
        profile.setDistrictId(rowsData.getDistrictId());
        profile.setSchemeId(rowsData.getSchemeId());
        profile.setOfficeTypeId(rowsData.getOfficeTypeIdId());
        profile.setTehsilId(rowsData.getTehsilId());
        profile.setInstituteId(rowsData.getInstituteId());
        profile.setUserId(rowsData.getUserId());
        profile.setDepartmentId(rowsData.getDepartmentId());
        profile.setOfficeId(rowsData.getOfficeId());
        profile.setUserName(rowsData.getUserName());
        profile.setDisplayName(rowsData.getDisplayName());
        profile.setAcademicYearID(rowsData.getAcademicYearID());
        profile.setEmployeeID(rowsData.getEmployeeID());
        profile.setLat(rowsData.getLat());
        profile.setLon(rowsData.getLong());


        Log.e("LoginActivity", "setProfileData:getLong " + rowsData.getLong());

    }
}
