/*
 * Downloads the district list, caches it through DistrictDao and reports it to a LoaderView
 * screen. getDistricts reads the cache first and starts fetchDistricts only when the cache holds
 * exactly one entry and the device is online. If it is offline, a dialog is shown instead.
 * fetchDistricts issues the GET. parseResponse expects a JSON array whose first object carries a
 * "Rows" field with the districts. It replaces the stored rows and reports the list read back from
 * the store. The constructor requires the context to be both a LoaderView and a BaseActivity.
 */
package app.fetch;

import android.content.Context;

import app.base.BaseActivity;
import app.database.dao.DistrictDao;
import app.media.ApiUrls;
import app.media.ServiceEndpoint;
import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.District;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.loopj.android.http.TextHttpResponseHandler;
import com.loopj.android.http.AsyncHttpClient;
import cz.msebera.android.httpclient.Header;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class DistrictFetcher {

    private String url;
    private ServiceEndpoint operation;
    private Context context;

    private BaseActivity networkHelper;
    private LoaderView view;

    public DistrictFetcher(Context context) {
        url = ApiUrls.getDistrictsUrl;
        operation = ServiceEndpoint.Get_Districts;
        this.context = context;
        view = (LoaderView) context;
        networkHelper = (BaseActivity) context;
    }

    private void showError() {
        view.showMessage("डाटा डाउनलोड बाधित हो गया है, पुनः प्रयाश करें");
    }

    /**
     * Any parse failure, a missing first element or "Rows" key, or an empty list shows the generic
     * error and leaves the stored districts untouched.
     */
    private void parseResponse(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            String json = jsonObject.getString("Rows");

            Type type = new TypeToken<List<District>>() {
            }.getType();
            final List<District> list = new Gson().fromJson(json, type);

            if (list != null && list.size()>0) {
                DistrictDao districtDao = DistrictDao.getInstance();
                // Clearing before saving keeps only the latest download in the store. The view
                // then gets the rows re-read from the store, not the parsed list itself.
                districtDao.clearDistricts(context);
                districtDao.saveDistricts(context, list);
                List<District> districts = districtDao.getDistricts(context);
                view.showResult(districts, operation);
            } else {
                showError();
            }
        } catch (Exception e) {
            showError();
        }
    }

    public void fetchDistricts() {
        AsyncHttpClient client = new AsyncHttpClient();
        // The 30-second timeout is set on this client only; each call builds its own client.
        client.setTimeout(30000);
        view.showProgress(context.getResources().getString(R.string.gettingData), operation);
        client.get(url, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                if (response != null) {
                    // Unlike the employee lookup, a "FAIL" body here shows the generic download
                    // error. The empty catch swallows only exceptions thrown by the view.
                    if (response.toUpperCase().contains("FAIL")) {
                        try {
                            showError();
                        } catch (Exception ex) {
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

    /**
     * Returns the cached list immediately, even when it has just started a fetch. The caller sees
     * fresh districts only later, through showResult with Get_Districts.
     */
    public List<District> getDistricts(){
        DistrictDao districtDao = DistrictDao.getInstance();
        List<District> districts = districtDao.getDistricts(context);
        // A fetch or the dialog happens only when exactly one row is stored; with zero or two or
        // more rows the cached list is returned as is.
        if (districts.size() == 1) {
            if (networkHelper.isWifiOrMobileConnected()) {
                fetchDistricts();
            } else {
                String message = "कृपया इन्टरनेट ऑन कर डाटा अपडेट करें";
                String title = "सूचना";
                networkHelper.showCustomDialog(context, title, message, 0);
            }
        }
        return districts;
    }

}
