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

import hb.b0_2;
import hb.b_2;
import hb.d_2;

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
    private int OfficeId;
    private int districtId;
    private int UserId;
    private String UserName;
    private String message;
    private String Role;
    private String alertMessage;
    private boolean authenticated;
    private boolean districtUser;
    private RowsData rowsData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_new);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);

        i0(toolbar);
        Z().t(R.mipmap.ic_logo);
        Z().r(true);
        Z().s(true);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbarTitle.setText(buildVersionText());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (prefs.getBoolean("IsRemember", false)) {
            binding.passwordEdit.setText(prefs.getString("User", ""));
            binding.userNameEdit.setText(prefs.getString("Password", ""));
            binding.rememberCheckBox.setChecked(true);

        }

        binding.privacyText.setOnClickListener(view -> openPrivacyPolicy(view));
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isWifiOrMobileConnected()) {
                    if (validateRequiredField(binding.passwordEdit) &&
                            validateRequiredField(binding.userNameEdit)) {
                        username = binding.passwordEdit.getText().toString();
                        password = binding.userNameEdit.getText().toString();
                        startLogin();
                    } else
                        showAlertDialog(LoginActivity.this, "Alert", "Invalid userId or password", 0);
                } else {
                    Toast.makeText(LoginActivity.this, getString(R.string.message_net_connection), Toast.LENGTH_SHORT).show();

                }
            }
        });

    }

    private void startLogin() {
        showProgressDialog(LoginActivity.this, getString(R.string.pleaseWait));
        ApiService apiService = ApiClient.getApiClient().c(ApiService.class);

        apiService.loginForApp(binding.passwordEdit.getText().toString(), binding.userNameEdit.getText().toString()).
                v(new d_2<Login>() {
                    @Override
                    public void a(b_2<Login> call, b0_2<Login> response) {
                        hideProgressDialog();
                        if (response.a() != null && response.a().getResult() != null
                                && response.a().getRows() != null) {
                            if (response.a().getResult().getResponse().equals("SUCCESS")) {
                                rowsData = response.a().getRows();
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
                                    saveProfile(rowsData);
                                    buildUserProfile(rowsData);
                                    showAlertDialog(LoginActivity.this, "Alert", rowsData.getMessage() + "Login successfully !", 2);
                                } else {
                                    Toast.makeText(LoginActivity.this, "Failed to connect to server", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                response.a().getResult().getResponse().equals("FAIL");
                                showAlertDialog(LoginActivity.this, "Alert", "INVALID CREDIANTIALS !\n FAIL! check user id and password and try again", 0);
                            }

                        }


                    }

                    @Override
                    public void b(b_2<Login> call, Throwable t) {
                        hideProgressDialog();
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


    private void saveProfile(RowsData rData) {
        saveLoginPreferences(rData);
    }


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
        editor.putString("Long", rowsData.getLong());
        editor.putInt("EmployeeID", rowsData.getEmployeeID());
        editor.putInt("DepartmentId", rowsData.getDepartmentId());
        editor.putBoolean("IsLoggedIn", true);
        editor.putBoolean("IsAuthenticated", rowsData.getIsAuthenticated());
        editor.putInt("DistrictId", rowsData.getDistrictId());
        if (binding.rememberCheckBox.isChecked()) {
            editor.putString("User", binding.passwordEdit.getText().toString());
            editor.putString("Password", binding.userNameEdit.getText().toString());
            editor.putBoolean("IsRemember", true);
        }

        editor.apply();


    }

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
