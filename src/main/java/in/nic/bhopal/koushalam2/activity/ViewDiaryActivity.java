/*
 * Shows the user's diary for a date picked in a dialog. onCreate binds the views and wires two
 * listeners: tapping the date field writes the chosen day as dd-MM-yyyy, and the view button calls
 * fetchDiary only when that field passes validation. fetchDiary sends the stored user id and the
 * date text. An error body has its Error message shown; any other body goes to
 * handleDiaryResponse. That method reads Status_ID from the first array element and then either
 * lists class entries or shows the description read-only.
 */
package in.nic.bhopal.koushalam2.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClassEntryAdapter;
import app.base.BaseActivity;
import app.media.ApiUrls;
import app.media.ViewMessageCallback;

import cz.msebera.android.httpclient.Header;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.ClassEntry;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;

public class ViewDiaryActivity extends BaseActivity implements ViewMessageCallback {

    TextView detailsText, toolbarTitle8;
    EditText diaryDateInput, detailsInput;
    Spinner statusSpinner;
    Button viewButton;
    RecyclerView reportsList;

    LinearLayout detailsLayout, classEntriesLayout;

    /**
     * Holds the entries from the latest status-1 response; each call to showClassEntries replaces
     * it rather than adding to it.
     */
    List<ClassEntry> classEntries;

    @Override
    public void onShowMessage(View view, int i) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_diary);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarTitle8 = toolbar.findViewById(R.id.toolbar_title);
        Button login_button = toolbar.findViewById(R.id.btnLogin);
        // The toolbar layout includes a login button, which this screen hides.
        login_button.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_logo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbarTitle8.setText(buildVersionText());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Must run after setContentView and before the lines below, which use reportsList and the
        // view fields; without it they are null.
        bindViews();

        LinearLayoutManager menuListLayoutManager = new LinearLayoutManager(this);
        menuListLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A RecyclerView lays out no rows until it has a layout manager, so one is set here before
        // any adapter arrives.
        reportsList.setLayoutManager(menuListLayoutManager);


        viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When validateRequiredField rejects the date field, an alert asks for a date and
                // no request is sent.
                if (validateRequiredField(diaryDateInput)) {
                    fetchDiary();
                } else {
                    showCustomDialog(ViewDiaryActivity.this, "Alert", "Enter Diary Date", 0);
                }

            }
        });

        diaryDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens on the current day, not on a date chosen earlier.
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(ViewDiaryActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Display Selected date in textbox
                                Calendar cal = Calendar.getInstance();
                                // monthOfYear is zero-based like Calendar.MONTH, so it is stored
                                // unchanged: the third month arrives as 2 and is formatted as 03.
                                cal.set(Calendar.YEAR, year);
                                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                cal.set(Calendar.MONTH, monthOfYear);
                                // fetchDiary sends this exact text as the Date parameter, so
                                // changing the pattern changes the request.
                                DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                                diaryDateInput.setText(df.format(cal.getTime()));

                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }

        });
    }

    public void fetchDiary() {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("UserID", prefs.getInt("UserId", 0));
        // Sends the field's text as shown, normally the value the picker wrote; UserID falls back
        // to 0 when none was saved.
        params.put("Date", diaryDateInput.getText());

        showProgressDialog(this, "Please wait...");

        client.get(ApiUrls.diaryDetailsUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failure only closes the progress dialog; no message appears and the screen
                // keeps its earlier content.
                hideProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                hideProgressDialog();
                if (responseString != null) {
                    try {
                        // Errors are found by substring. Any body containing ERROR or Error is
                        // parsed as an object, and its Error field is shown. A body with no Error
                        // key throws here, and the catch below swallows it.
                        if (responseString.contains("ERROR") || responseString.contains("Error")) {
                            // Hides the list first so that rows from an earlier date do not stay
                            // under the error dialog.
                            reportsList.setVisibility(View.GONE);
                            JSONObject jsonObject = new JSONObject(responseString);
                            showCustomDialog(ViewDiaryActivity.this, "Response", jsonObject.getString("Error"), 0);

                        } else {
                            handleDiaryResponse(responseString);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Parses the whole response array into ClassEntry objects with Gson. A TypeToken is needed
     * because List<ClassEntry> loses its element type at runtime. The adapter gets the list and
     * the extra argument 2, and the list and its container are made visible. A parse failure is
     * swallowed, and earlier content stays.
     */
    public void showClassEntries(String result) {
        try {
            Gson parser = new Gson();
            Type type = new TypeToken<List<ClassEntry>>() {
            }.getType();
            List<ClassEntry> entries = parser.fromJson(result, type);
            this.classEntries = entries;

            ClassEntryAdapter classEntryAdapter = new ClassEntryAdapter(this, entries, 2);
            reportsList.setVisibility(View.VISIBLE);
            reportsList.setAdapter(classEntryAdapter);

            classEntriesLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }


    /**
     * Looks up every view in activity_view_diary. Called before setContentView, it would leave all
     * these fields null.
     */
    public void bindViews() {
        detailsLayout = findViewById(R.id.llDetails);
        classEntriesLayout = findViewById(R.id.llClassEntries);
        reportsList = findViewById(R.id.rvClassReports);
        detailsText = findViewById(R.id.tvDetails);
        diaryDateInput = findViewById(R.id.etDiaryDate);
        detailsInput = findViewById(R.id.etDetails);
        statusSpinner = findViewById(R.id.spinDiaryStatus);
        viewButton = findViewById(R.id.btnViewDiary);


    }

    /**
     * Expects a JSON array and reads only its first element; an empty array throws and is caught.
     * Status_ID arrives as a string and is parsed to int. The value 0 leaves the screen unchanged.
     * Any other value selects that position in the status spinner and locks it, so spinner
     * positions must line up with status ids.
     */
    public void handleDiaryResponse(String response) {

        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            if (Integer.parseInt(jsonObject.getString("Status_ID")) != 0) {
                statusSpinner.setSelection(Integer.parseInt(jsonObject.getString("Status_ID")));
                statusSpinner.setEnabled(false);
                // Status 1 shows the class-entry list. For Status_ID "3", for example, Description
                // goes into the disabled text field, its layout is shown and the list is hidden.
                if (Integer.parseInt(jsonObject.getString("Status_ID")) == 1) {
                    showClassEntries(response);
                } else {
                    detailsInput.setText(jsonObject.getString("Description"));
                    detailsInput.setEnabled(false);
                    detailsLayout.setVisibility(View.VISIBLE);
                    reportsList.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
