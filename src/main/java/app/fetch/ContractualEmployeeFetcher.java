/*
 * Looks up one contractual employee by employee id and date of birth with an asynchronous GET and
 * reports the outcome to the screen that created it. The Context passed in must be both a
 * LoaderView and a BaseActivity. fetchEmployee shows progress and sends the request. Its callback
 * either shows "No data found" for a body containing "FAIL" or passes the body to parseResponse.
 * parseResponse unwraps the "Data" field into a list and gives only its first element to
 * showResult.
 */
package app.fetch;

import android.content.Context;

import app.base.BaseActivity;
import app.media.ApiUrls;
import app.media.ServiceEndpoint;
import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.contractual_employee.model.ContractualEmployee;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.loopj.android.http.AsyncHttpClient;
import cz.msebera.android.httpclient.Header;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class ContractualEmployeeFetcher {

    private String url;
    private ServiceEndpoint operation;
    private Context context;

    private BaseActivity networkHelper;
    private LoaderView view;

    public ContractualEmployeeFetcher(Context context) {
        url = ApiUrls.itemDetailsByIdUrl;
        operation = ServiceEndpoint.Get_Inventory_Details;
        this.context = context;
        // Both casts run at construction, so a context that does not implement LoaderView or
        // extend BaseActivity throws ClassCastException here, before any request is made.
        view = (LoaderView) context;
        networkHelper = (BaseActivity) context;
    }

    private void showError() {
        view.showMessage("डाटा डाउनलोड बाधित हो गया है, पुनः प्रयाश करें");
    }

    /**
     * A malformed body, a missing "Data" key, a null list or an empty list all end in the same
     * generic error message, and no exception reaches the caller.
     */
    private void parseResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String json = jsonObject.getString("Data");

            Type type = new TypeToken<List<ContractualEmployee>>() {
            }.getType();
            final List<ContractualEmployee> list = new Gson().fromJson(json, type);

            if (list != null && list.size()>0) {
                // Only the first record is reported; any further entries in the array are dropped.
                view.showResult(list.get(0), operation);
            } else {
                showError();
            }
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * Returns at once; the result arrives later through the LoaderView callbacks on the handler.
     */
    public void fetchEmployee(String employeeId, String dob) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("EmployeeId", employeeId);
        params.put("DOB", dob);
        client.setTimeout(30000);
        view.showProgress(context.getResources().getString(R.string.gettingData), operation);
        client.get(url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // A null body ends the callback with no call to the view at all.
                if (response != null) {
                    // The test is case-insensitive and matches anywhere in the body, so any text
                    // containing "fail" in any letter case takes this branch instead of being
                    // parsed.
                    if (response.toUpperCase().contains("FAIL")) {
                        try {
                            view.showMessage("No data found");
                        } catch (Exception ex) {
                            showError();
                        }
                    } else {
                        parseResponse(response);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showError();
            }
        });
    }

}
