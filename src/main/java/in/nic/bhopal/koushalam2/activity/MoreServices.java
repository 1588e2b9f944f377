/*
 * Lists server-defined services as tappable rows and opens each one's web page. When online, the
 * full function list is downloaded, the local InspectionDbHelper table is cleared and refilled,
 * and the root entries for the intent's "ScreenId" are shown in linearLayout. Tapping a root row
 * looks up its children in the database by the row's view id. If it has children, they are drawn
 * into childLayout on flipper page 1; otherwise LoadPageActivityByUrl opens the row's URL. Back on
 * page 1 returns to page 0 instead of closing.
 */
package in.nic.bhopal.koushalam2.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.DynamicFunction;

import app.base.BaseActivity;
import app.database.InspectionDbHelper;
import app.media.ApiUrls;
import app.media.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import cz.msebera.android.httpclient.Header;

public class MoreServices extends BaseActivity {

    TextView titleView;
    LinearLayout linearLayout, childLayout;
    ViewFlipper flipper;

    /**
     * Rebuilds the sub-list from scratch each time: the child layout is emptied, the title header
     * is added as child 0, and one row follows per function, then the flipper moves to page 1.
     */
    public void showSubFunctions(final List<DynamicFunction> functions, String title) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        childLayout.removeAllViews();
        TextView headerTextView = new TextView(this);

        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT);
        headerTextView.setLayoutParams(lp);
        headerTextView.setGravity(Gravity.CENTER);

        headerTextView.setText(title);
        childLayout.addView(headerTextView);

        for (int i = 0; i < functions.size(); i++) {
            final View item = inflater.inflate(R.layout.dynamic_layout, null);
            // The function id becomes the view id. Integer.parseInt throws for an id that is not a
            // number.
            item.setId(Integer.parseInt(functions.get(i).getId()));
            ImageView functionImageView = item.findViewById(R.id.ivDynamicFunctionIcon);
            TextView functionTextView = item.findViewById(R.id.tvDynamicFunctionTitle);
            functionImageView.setImageResource(R.mipmap.ic_logo);
            functionTextView.setText(functions.get(i).getButtonText());

            // Rows 0, 2, 4 and so on get the translucent background, so rows alternate in shade.
            if (i % 2 == 0) {
                item.setBackgroundColor(Color.parseColor("#69FDFDFC"));
            }
            childLayout.addView(item);

            item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The header view occupies the first child slot
                    int index = ((ViewGroup) item.getParent())
                            .indexOfChild(item);
                    Intent serviceIntent = new Intent(MoreServices.this, LoadPageActivityByUrl.class);
                    // With the header at child 0, the row at child 3 maps to functions.get(2).
                    serviceIntent.putExtra("url", functions.get(index - 1).getWebUrl());
                    startActivity(serviceIntent);
                }

            });
        }
        flipper.setDisplayedChild(1);
        hideProgressDialog();
    }

    /**
     * Adds one row per root function to linearLayout without clearing it first, then dismisses the
     * progress dialog that fetchServices opened.
     */
    public void showFunctions(final List<DynamicFunction> functions) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < functions.size(); i++) {
            final View item = inflater.inflate(R.layout.dynamic_layout, null);
            item.setId(Integer.parseInt(functions.get(i).getId()));
            ImageView functionImageView = item.findViewById(R.id.ivDynamicFunctionIcon);
            // Declared final so the click listener can pass the row's title on as the sub-list
            // header.
            final TextView functionTextView = item.findViewById(R.id.tvDynamicFunctionTitle);
            functionImageView.setImageResource(R.mipmap.ic_logo);
            functionTextView.setText(functions.get(i).getButtonText());

            if (i % 2 == 0) {
                item.setBackgroundColor(Color.parseColor("#69FDFDFC"));
            }
            linearLayout.addView(item);

            item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int index = ((ViewGroup) item.getParent())
                            .indexOfChild(item);
                    InspectionDbHelper db = new InspectionDbHelper(MoreServices.this);
                    // v.getId() is the function id set by setId above, so children are looked up
                    // by their parent's id.
                    List<DynamicFunction> subServices = db.getDynamicFunctions(v.getId());
                    if (subServices.size() > 0) {
                        showSubFunctions(subServices, functionTextView.getText().toString());
                    } else {
                        Intent serviceIntent = new Intent(MoreServices.this, LoadPageActivityByUrl.class);
                        serviceIntent.putExtra("url", functions.get(index - 1).getWebUrl());
                        startActivity(serviceIntent);
                    }
                }

            });
        }
        hideProgressDialog();
    }

    public void fetchServices() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000);
        showProgressDialog(this, "Please wait...");
        client.get(ApiUrls.genericMobileFunctionsUrl, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // The reply must be a JSON array. A non-array body, or any missing field, goes
                    // to the catch, which only hides the progress dialog.
                    JSONArray arr = new JSONArray(responseString);
                    if (arr.length() > 0) {
                        List<DynamicFunction> functions = new ArrayList<>();
                        for (int i = 0; i < arr.length(); i++) {
                            DynamicFunction function = new DynamicFunction();
                            JSONObject jsonObject = arr.getJSONObject(i);
                            function.setId(jsonObject.getString("id"));
                            function.setScreenId(jsonObject.getString("Screen_Id"));
                            function.setButtonText(jsonObject.getString("Button_Text"));
                            // Only an Is_Active value of 1 marks a function as active. Any other
                            // number is stored as inactive.
                            if (jsonObject.getInt("Is_Active") == 1) {
                                function.setActive(true);
                            } else {
                                function.setActive(false);
                            }

                            function.setParentScreenId(jsonObject.getString("Parent_ID"));
                            function.setWebUrl(jsonObject.getString("WebService"));
                            functions.add(function);
                        }
                        InspectionDbHelper db = new InspectionDbHelper(MoreServices.this);
                        // The cache is cleared before inserting, so the table mirrors the latest
                        // reply and rows the server has dropped don't linger.
                        db.clearDynamicFunctions();
                        db.insertDynamicFunctions(functions);
                        // Root entries are read back from the database, not from the parsed list,
                        // filtered by the "ScreenId" extra.
                        List<DynamicFunction> loadFunctions = db.getRootDynamicFunctions(getIntent().getExtras().getString("ScreenId"));
                        showFunctions(loadFunctions);
                    } else {
                        hideProgressDialog();
                        showCustomDialog(MoreServices.this, "Alert", "No service available right now", 1);
                    }
                } catch (Exception exp) {
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                hideProgressDialog();
                try {
                    // The log call is wrapped so that any exception it throws is ignored and the
                    // failure path still ends quietly.
                    DebugLog.log('v', "res", response);
                } catch (Exception exp) {

                }

            }
        });
    }

    /**
     * Must run before loadFunctions, because both show methods write into these layouts and the
     * flipper.
     */
    public void bindViews() {
        linearLayout = findViewById(R.id.linear_layout);
        childLayout = findViewById(R.id.linear_layout_child);
        flipper = findViewById(R.id.flipper);
    }

    /**
     * Online, it downloads and refreshes the cache. Offline, it shows cached root functions for
     * the "ScreenId" extra, and does nothing if that extra is absent.
     */
    public void loadFunctions() {
        if (isWifiOrMobileConnected()) {
            fetchServices();
        } else {
            if (getIntent().getExtras().getString("ScreenId") != null) {
                InspectionDbHelper db = new InspectionDbHelper(this);
                List<DynamicFunction> functions = db.getRootDynamicFunctions(getIntent().getExtras().getString("ScreenId"));
                if (functions.size() > 0) {
                    showFunctions(db.getRootDynamicFunctions(getIntent().getExtras().getString("ScreenId")));
                } else {
                    showCustomDialog(MoreServices.this, "Alert", "No new feature available", 1);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Page 1 holds the sub-list, so back from there returns to the root list on page 0.
        if (flipper.getDisplayedChild() == 1) {
            flipper.setDisplayedChild(0);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_services);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.toolbar_title);
        Button loginButton = toolbar.findViewById(R.id.btnLogin);
        // The shared toolbar layout has a login button, and it is hidden on this screen.
        loginButton.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_logo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        titleView.setText(buildVersionText());

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Offline, bindViews and loadFunctions are skipped, so the screen shows only the alert and
        // no list.
        if (!isWifiOrMobileConnected()) {
            showCustomDialog(this, "Alert", "Please check internet connection", 1);
        } else {
            bindViews();
            loadFunctions();
        }
    }
}
