/*
 * Collects a registration profile for one of three user types, posts it to the server and opens
 * MainActivity on success. onCreate binds the views, wires a radio group that sets userType (1
 * staff, 2 student, 3 public) and switches the ViewFlipper page, and wires the submit button.
 * Submitting checks connectivity and that a type was chosen; then submitProfile validates that
 * type's fields in order and builds RequestParams, and postProfile sends them. A success response
 * sets DownDetailsUploaded in the DownloadPrefs preferences; other responses show the first entry
 * of the JSON "Data" array.
 */
package in.nic.bhopal.koushalam2.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import app.base.BaseActivity;
import app.media.ApiUrls;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import in.nic.bhopal.koushalam2.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileActivity extends BaseActivity {
    RadioGroup userTypeGroup;
    EditText empCodeInput, rollNoInput, nameInput, mobileInput, emailInput, referralInput;
    EditText publicMobileInput, publicMailInput, publicReferralInput;
    TextInputLayout empCodeLayout;
    TextView titleView;
    Button submitButton;
    ViewFlipper flipper;
    /**
     * Stays 0 until a radio button is chosen; the submit handler refuses to send while it is 0.
     */
    int userType = 0;
    /**
     * Preferences file named by prefsName, separate from the inherited prefs; only the success
     * handler writes to it.
     */
    SharedPreferences prefs2;
    String prefsName = "DownloadPrefs";

    public void bindViews() {
        prefs2 = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        userTypeGroup = findViewById(R.id.rgUserType);
        empCodeInput = findViewById(R.id.edEmpCode);
        empCodeLayout = findViewById(R.id.tiEmpCode);
        nameInput = findViewById(R.id.edName);
        nameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mobileInput = findViewById(R.id.edMobileNo);
        emailInput = findViewById(R.id.edEmailId);
        referralInput = findViewById(R.id.edReferralCode);

        publicMobileInput = findViewById(R.id.etMobilePublic);
        publicMailInput = findViewById(R.id.etMailPublic);
        publicReferralInput = findViewById(R.id.edReferralCodePublic);

        rollNoInput = findViewById(R.id.etRoll);
        submitButton = findViewById(R.id.btSubmit);
        flipper = findViewById(R.id.flipper);
    }

    public void submitProfile() {
        RequestParams params = new RequestParams();
        // Validators run in order and stop at the first failure, so only one field shows an error
        // at a time; the failing field is also emptied and focused.
        if (userType == 1) {
            // Length is counted before trimming, so spaces count toward the 9-character minimum
            // while the trimmed text is what gets sent.
            if (!validateMinLength(empCodeInput, "Invalid emp code", 9)) {
                return;
            } else if (!validateRequiredField(nameInput)) {
                return;
            } else if (!validateMobile(mobileInput)) {
                return;
            } else if (!isValidEmail(emailInput)) {
                return;
            } else if (!validateMinLength(referralInput, "Invalid referral code", 9)) {
                return;
            } else {
                params.put("User_Type", userType);
                params.put("EmpCode", empCodeInput.getText().toString().trim());
            }
            params.put("RollNo", "");
            params.put("Name", nameInput.getText().toString().trim());
            params.put("Mobile_No", mobileInput.getText().toString().trim());
            params.put("Email_Id", emailInput.getText().toString().trim());
            params.put("Referral_Code", referralInput.getText().toString().trim());
            params.put("IMEI_NO", deviceId);
        } else if (userType == 2) {
            // Students need a roll number of 8 or more characters; it is sent under EmpCode, and
            // RollNo goes empty.
            if (!validateMinLength(rollNoInput, "Invalid roll number", 8)) {
                return;
            } else if (!validateRequiredField(nameInput)) {
                return;
            } else if (!validateMobile(mobileInput)) {
                return;
            } else if (!isValidEmail(emailInput)) {
                return;
            } else if (!validateMinLength(referralInput, "Invalid referral code", 9)) {
                return;
            } else {
                params.put("User_Type", userType);
                params.put("EmpCode", rollNoInput.getText().toString().trim());
                params.put("RollNo", "");
            }
            params.put("Name", nameInput.getText().toString().trim());
            params.put("Mobile_No", mobileInput.getText().toString().trim());
            params.put("Email_Id", emailInput.getText().toString().trim());
            params.put("Referral_Code", referralInput.getText().toString().trim());
            params.put("IMEI_NO", deviceId);
        } else {
            // Any other type, in practice 3 (public), skips validation and sends 0 for EmpCode,
            // RollNo and Name, with only the public-page fields filled from input.
            params.put("User_Type", 3);
            params.put("EmpCode", 0);
            params.put("RollNo", 0);
            params.put("Name", 0);
            params.put("Mobile_No", publicMobileInput.getText().toString().trim());
            params.put("Email_Id", publicMailInput.getText().toString().trim());
            params.put("Referral_Code", publicReferralInput.getText().toString().trim());
            params.put("IMEI_NO", deviceId);
        }
        postProfile(params);
    }

    public void postProfile(RequestParams params) {
        AsyncHttpClient client = new AsyncHttpClient();
        showProgressDialog(UserProfileActivity.this, "Please wait...");
        client.setTimeout(60 * 1000);
        client.post(ApiUrls.registerFakeEmpUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] header, String content, Throwable t) {
                hideProgressDialog();
                // A body is expected as JSON with a "Data" array whose first string is the
                // message; if it does not parse, only a stack trace is printed and no dialog
                // appears. A null body is reported as a time out.
                if (content != null) {
                    try {
                        JSONObject object = new JSONObject(content);
                        JSONArray jsonArray = object.getJSONArray("Data");
                        showCustomDialog(UserProfileActivity.this, "Alert", jsonArray.getString(0), 0);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                } else {
                    showCustomDialog(UserProfileActivity.this, "Alert", "Request Time out", 0);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] header, String content) {
                hideProgressDialog();
                if (content != null) {
                    // Success is detected by the SUCCESS substring. The flag is written with
                    // apply, which saves in the background, before MainActivity starts and this
                    // screen finishes.
                    if (content.contains("SUCCESS")) {
                        SharedPreferences.Editor prefsEditor = prefs2.edit();
                        prefsEditor.putBoolean("DownDetailsUploaded", true);
                        prefsEditor.apply();
                        Toast.makeText(UserProfileActivity.this, "Details saved", Toast.LENGTH_LONG).show();
                        startActivity(new Intent(UserProfileActivity.this, MainActivity.class));
                        finish();
                    } else {
                        try {
                            JSONObject object = new JSONObject(content);
                            JSONArray jsonArray = object.getJSONArray("Data");
                            showCustomDialog(UserProfileActivity.this, "Alert", jsonArray.getString(0), 0);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    try {
                        // With a null body the empty string fails to parse, so the JSONException
                        // is printed and no dialog shows.
                        JSONObject object = new JSONObject(content == null ? "" : content);
                        JSONArray jsonArray = object.getJSONArray("Data");
                        showCustomDialog(UserProfileActivity.this, "Alert", jsonArray.getString(0), 0);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    public boolean isValidEmail(EditText editText) {
        // Only checks for an @ anywhere, so "a@" passes; a failure clears and focuses the field.
        if (editText.getText().toString().contains("@")) {
            return true;
        } else {
            editText.setError("Invalid Mail ID");
            editText.setText("");
            editText.requestFocus();
            return false;
        }
    }

    public boolean validateMinLength(EditText editText, String msg, int minLength) {
        // Counts raw characters: with a minimum of 9, "12345678" fails and the field is cleared.
        if (editText.getText().length() < minLength) {
            editText.setError(msg);
            editText.setText("");
            editText.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * A number starting with 9, 8 or 7 needs exactly 10 characters, so "9" and "712345678" are
     * rejected.
     */
    public boolean validateMobile(EditText editText) {
        // Only the first character and the length are checked, so "98765abcde" passes.
        if (((editText.getText().toString().startsWith("9")) || (editText.getText().toString().startsWith("8"))) && (editText.getText().length() == 10))
            return true;
        else if ((editText.getText().toString().startsWith("7") && (editText.getText().length() == 10)))
            return true;
        else {
            editText.setError("Invalid Mobile Number");
            editText.setText("");
            editText.requestFocus();
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_logo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        titleView.setText(buildVersionText());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfileActivity.this.finish();
            }
        });
        bindViews();
        userTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Staff and student share flipper page 0 and differ only in which code field is
                // visible; any other button id selects the public page 1 and returns before page 0
                // is set.
                if (id == R.id.rbStaff) {
                    rollNoInput.setVisibility(View.GONE);
                    empCodeInput.setVisibility(View.VISIBLE);
                    empCodeInput.requestFocus();
                    userType = 1;
                } else if (id == R.id.rbStudent) {
                    rollNoInput.setVisibility(View.VISIBLE);
                    rollNoInput.requestFocus();
                    empCodeInput.setVisibility(View.GONE);
                    userType = 2;
                } else {
                    flipper.setDisplayedChild(1);
                    userType = 3;
                    return;
                }
                flipper.setDisplayedChild(0);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked before the type, so an offline user sees only the
                // connection alert.
                if (!isWifiOrMobileConnected()) {
                    showCustomDialog(UserProfileActivity.this, "Alert", "Please check your internet connection", 0);
                } else if (userType == 0) {
                    showCustomDialog(UserProfileActivity.this, "Alert", "Please select user type", 0);
                } else {
                    submitProfile();
                }
            }
        });
    }
}
