/*
 * Shared base for this app's fragments. onCreate opens an encrypted preferences store named
 * "LoginPreference" and keeps it in prefs, which subclasses read for login state and buildXml
 * reads for UserId. It also offers form checks for EditText and Spinner, device checks for the
 * mock-location setting and network connection, and two dialog helpers that can finish the host
 * activity. submitXml builds an XML string from prefs and the device's ANDROID_ID and sends it
 * with AsyncHttpClient. Methods that read prefs depend on onCreate having run first, or on a
 * subclass having reassigned prefs from openSecurePrefs.
 */
package app.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import in.nic.bhopal.koushalam2.R;

import java.io.IOException;
import java.security.GeneralSecurityException;

import app.media.ApiUrls;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;
import com.loopj.android.http.AsyncHttpClient;
import cz.msebera.android.httpclient.Header;

public class BaseFragment extends Fragment {

    /**
     * Set in onCreate; it stays null if that creation throws. DashboardFragment reassigns it on
     * every resume.
     */
    SharedPreferences prefs;

    /**
     * True only when neither coordinate is exactly 0. For example, (23.2, 0) returns false, so a
     * position lying on the equator or the prime meridian is rejected as well.
     */
    public static boolean bothNonZero(double lat, double longi) {
        if (lat != 0 && longi != 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean validateText(EditText editText) {
        // Whitespace-only input such as "  " trims to length 0, so it fails the same way an empty
        // field does.
        if (editText.getText().toString().equals("") || editText.getText().toString().trim().length() == 0) {
            editText.setError("Enter Value");
            editText.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    public boolean validateSpinner(Spinner spinner) {
        // Position 0 is treated as the prompt entry. Position -1 is AdapterView.INVALID_POSITION,
        // meaning nothing is selected, so there is no item view to mark and the method only
        // returns false.
        int chkFname = spinner.getSelectedItemPosition();
        if (chkFname == 0) {
            // Casts the shown item view to TextView, so the spinner's item layout must be a
            // TextView or the cast throws. The non-null empty error sets the error state, while
            // the visible text is replaced by the red prompt.
            TextView errorText = (TextView) spinner.getSelectedView();
            errorText.setError("");
            errorText.setTextColor(Color.RED);
            errorText.setText("Select a value");
            return false;
        } else if (chkFname == -1) {

            return false;
        } else {
            return true;
        }
    }
    /**
     * UserId defaults to 0 when absent. The remark reads "Imei:" plus the ANDROID_ID from
     * fetchAndroidId.
     */
    public String buildXml() {

        // Reads prefs directly, so onCreate must already have opened the store.
        String employeeId = String.valueOf(prefs.getInt("UserId", 0));
        String imeiVal = "Imei:" + fetchAndroidId(getActivity());

        // For UserId 42, this yields a ROOT element with Employeeid="42", Is_Fake="1" and
        // Remark="Imei:" followed by the id, with a line break before each later attribute.
        // Building the remark also sets the imei field as a side effect.
        return "<ROOT Employeeid=\"" + employeeId + "\"\n Is_Fake=\"1\"\n Remark=\"" + imeiVal + "\">\n </ROOT>";
    }
    /**
     * Uses the same master key alias, file name and encryption schemes as onCreate, so both calls
     * open the same encrypted store. If key or file setup throws, it prints the stack trace and
     * returns null.
     */
    public SharedPreferences openSecurePrefs() {
        try {
            MasterKey masterKey = new MasterKey.Builder(getActivity(), "_androidx_security_master_key_")
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();
            return EncryptedSharedPreferences.create(
                getActivity(),
                "LoginPreference",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Returns Settings.Secure.ANDROID_ID for the given context and also stores it in the public
     * imei field.
     */
    public String fetchAndroidId(Context mainContext) {
        return (imei = Settings.Secure.getString(mainContext.getContentResolver(),
                Settings.Secure.ANDROID_ID));
    }
    /**
     * Any value other than exactly "0" counts as enabled, so "1" returns true.
     */
    public boolean isMockLocationEnabled() {
        String isMock = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
        if (!isMock.equals("0"))
            return true;
        else
            return false;

    }
    /**
     * Walks every entry from getAllNetworkInfo. It returns true if a connected network has the
     * type name WIFI or MOBILE, compared ignoring case. Other types, such as ETHERNET, never make
     * it return true.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        boolean isWifiConn = false, isMobileConn = false;
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    isWifiConn = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    isMobileConn = true;
        }
        if (isWifiConn || isMobileConn) {

            return true;


    }
    return false;
}

    /**
     * Sends buildXml's string as the XMLString parameter of a GET request to
     * ApiUrls.registerFakeEmpUrl. The request is asynchronous, so this method returns before any
     * reply arrives. Exceptions thrown while setting up the request are only printed.
     */
    public void submitXml() {
        try {
         TextHttpResponseHandler handler = new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    if(response.contains("Sucesss")){

                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {

                }
            };
           AsyncHttpClient HttpAsyncConfig = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("XMLString", buildXml());
            HttpAsyncConfig.get(ApiUrls.registerFakeEmpUrl, params, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With mode 1, pressing OK finishes the given context, which must then be an AppCompatActivity
     * or the cast throws. With any other mode, OK only closes the dialog.
     */
    public void showAlert(final Context context, String title, String message, final int mode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setIcon(R.mipmap.ic_logo);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (mode == 1)
                    ((AppCompatActivity) context).finish();
            }
        });
        builder.show();
    }

    /**
     * Builds a non-cancelable dialog from R.layout.alert on getActivity(). The layout must contain
     * text_dialog, tvTitle and btn_dialog, or the lookups return null. Only the button closes the
     * dialog, and mode 1 then also finishes the host activity.
     */
    public void showBlockingDialog(final Context context, String title, String message, final int mode) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert);
        TextView text = dialog.findViewById(R.id.text_dialog);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        text.setText(message);
        tvTitle.setText(title);
        Button btndialog = dialog.findViewById(R.id.btn_dialog);
        btndialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mode == 1)
                    getActivity().finish();
            }
        });

        dialog.show();
    }
    /**
     * Last ANDROID_ID read by fetchAndroidId; it is null until that method runs.
     */
    public String imei;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The alias and the file name below match openSecurePrefs, so values written through
            // either handle can be read through the other.
            MasterKey masterKey = new MasterKey.Builder(requireContext(), "_androidx_security_master_key_")
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();

            prefs = EncryptedSharedPreferences.create(
                    requireContext(),
                    "LoginPreference",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException | IOException e) {
            // On failure, prefs keeps its previous value, which is null on first creation.
            e.printStackTrace();
        }
    }

}
