/*
 * Downloads the photo type list and hands it to a LoaderView screen, with no local caching.
 * fetchPhotoTypes shows progress and sends the GET. The response handler turns a body containing
 * "FAIL" into the generic error and otherwise calls parseResponse. parseResponse reads the "Rows"
 * field of the first object in the JSON array into PhotoType objects. It puts a placeholder first
 * and reports the list under Get_DSCM_Photo_Type. The constructor requires the context to be both
 * a LoaderView and a BaseActivity.
 */
package app.fetch;

import android.content.Context;

import app.base.BaseActivity;
import app.media.ApiUrls;
import app.media.ServiceEndpoint;
import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.PhotoType;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.loopj.android.http.TextHttpResponseHandler;
import com.loopj.android.http.AsyncHttpClient;
import cz.msebera.android.httpclient.Header;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class DscmPhotoTypeFetcher {

    private String url;
    private ServiceEndpoint operation;
    private Context context;

    private BaseActivity networkHelper;
    private LoaderView view;

    public DscmPhotoTypeFetcher(Context context) {
        url = ApiUrls.getDscmUrl;
        operation = ServiceEndpoint.Get_DSCM_Photo_Type;
        this.context = context;
        view = (LoaderView) context;
        networkHelper = (BaseActivity) context;
    }

    private void showError() {
        view.showMessage("डाटा डाउनलोड बाधित हो गया है, पुनः प्रयाश करें");
    }

    /**
     * Any parse failure, a missing "Rows" key or an empty list ends in the generic error message.
     */
    private void parseResponse(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            String json = jsonObject.getString("Rows");

            Type type = new TypeToken<List<PhotoType>>() {
            }.getType();
            final List<PhotoType> list = new Gson().fromJson(json, type);

            if (list != null && list.size()>0) {
                // The placeholder with id 0 goes in at index 0, so three types from the server
                // reach the view as four items. It is added only when the server list is
                // non-empty.
                list.add(0, new PhotoType(0, "Select Photo Type"));
                view.showResult(list, operation);
            } else {
                showError();
            }
        } catch (Exception e) {
            showError();
        }
    }

    public void fetchPhotoTypes() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(30000);
        view.showProgress(context.getResources().getString(R.string.gettingData), operation);
        client.get(url, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // A null body makes no call to the view.
                if (response != null) {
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

}
