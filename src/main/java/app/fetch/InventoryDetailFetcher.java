/*
 * Looks up the details of one inventory item by its generate id and user id with an asynchronous
 * GET and reports them to a LoaderView screen. fetchInventoryDetails shows progress, then sends
 * both values as query parameters. The handler shows "No data found" for a body containing "FAIL".
 * Otherwise it calls parseResponse, which reads the "Data" field of the top-level JSON object into
 * a list and reports only its first item. The constructor casts the context to both LoaderView and
 * BaseActivity, so it must be both.
 */
package app.fetch;

import android.content.Context;

import app.base.BaseActivity;
import app.media.ApiUrls;
import app.media.ServiceEndpoint;
import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.inventory.InventoryDetail;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.loopj.android.http.AsyncHttpClient;
import cz.msebera.android.httpclient.Header;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class InventoryDetailFetcher {

    private String url;
    private ServiceEndpoint operation;
    private Context context;

    private BaseActivity networkHelper;
    private LoaderView view;

    public InventoryDetailFetcher(Context context) {
        url = ApiUrls.itemDetailsByIdUrl;
        operation = ServiceEndpoint.Get_Inventory_Details;
        this.context = context;
        view = (LoaderView) context;
        networkHelper = (BaseActivity) context;
    }

    private void showError() {
        view.showMessage("डाटा डाउनलोड बाधित हो गया है, पुनः प्रयाश करें");
    }

    /**
     * A malformed body, a missing "Data" key, a null list or an empty list all end in the generic
     * error message; nothing is thrown to the caller.
     */
    private void parseResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String json = jsonObject.getString("Data");

            Type type = new TypeToken<List<InventoryDetail>>() {
            }.getType();
            final List<InventoryDetail> list = new Gson().fromJson(json, type);

            if (list != null && list.size()>0) {
                // Only the first record is passed to the view; additional records are ignored.
                view.showResult(list.get(0), operation);
            } else {
                showError();
            }
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * Returns immediately; the outcome is delivered later through the view callbacks.
     */
    public void fetchInventoryDetails(String generateId, String userId) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("GenerateId", generateId);
        params.put("UserId", userId);
        client.setTimeout(30000);
        view.showProgress(context.getResources().getString(R.string.gettingData), operation);
        client.get(url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                if (response != null) {
                    // The case-insensitive substring test means any body containing "fail"
                    // anywhere is treated as no data.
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
