/*
 * Downloads NAPS observations, stores them through NapsObservationDao and reports them to a
 * LoaderView screen. getObservations returns the stored list and, when it is empty, either starts
 * fetchObservations or shows a dialog if the device is offline. fetchObservations sends the GET,
 * and the handler treats any body containing "ERROR" as a failure. parseResponse reads the "Rows"
 * field of the first object in the JSON array, replaces the stored observations and reports the
 * parsed list. The constructor requires the context to be both a LoaderView and a BaseActivity.
 */
package app.fetch;

import android.content.Context;

import app.base.BaseActivity;
import app.database.dao.NapsObservationDao;
import app.media.ApiUrls;
import app.media.ServiceEndpoint;
import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.NAPSObservation;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.loopj.android.http.TextHttpResponseHandler;
import com.loopj.android.http.AsyncHttpClient;
import cz.msebera.android.httpclient.Header;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class NapsObservationFetcher {

    private String url;
    private ServiceEndpoint operation;
    private Context context;

    private BaseActivity networkHelper;
    private LoaderView view;

    public NapsObservationFetcher(Context context) {
        url = ApiUrls.getObservationsUrl;
        operation = ServiceEndpoint.Get_Observations;
        this.context = context;
        view = (LoaderView) context;
        networkHelper = (BaseActivity) context;
    }

    private void showError() {
        view.showMessage("डाटा डाउनलोड बाधित हो गया है, पुनः प्रयाश करें");
    }

    /**
     * Any parse failure, a missing "Rows" key or an empty list shows the generic error without
     * touching the store.
     */
    private void parseResponse(String response) {
        try {
            JSONArray array = new JSONArray(response);
            JSONObject jsonObject = array.getJSONObject(0);
            String json = jsonObject.getString("Rows");

            Type type = new TypeToken<List<NAPSObservation>>() {
            }.getType();
            final List<NAPSObservation> list = new Gson().fromJson(json, type);

            if (list != null && list.size()>0) {
                NapsObservationDao napsObservationDao = NapsObservationDao.getInstance();
                // Clearing first means the store keeps only this download. The view gets the
                // parsed list directly, not a re-read from the store.
                napsObservationDao.clearNapsObservations(context);
                napsObservationDao.saveNapsObservations(context, list);

                view.showResult(list, operation);
            } else {
                showError();
            }
        } catch (Exception e) {
            showError();
        }
    }

    public void fetchObservations() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(30000);
        view.showProgress(context.getResources().getString(R.string.gettingData), operation);
        client.get(url, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                if (response != null) {
                    // This endpoint's failure marker is "ERROR", matched case-insensitively
                    // anywhere in the body, not "FAIL".
                    if (response.toUpperCase().contains("ERROR")) {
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
     * Returns the stored list immediately, which is empty whenever a fetch is started; the
     * downloaded observations reach the caller only through showResult with Get_Observations.
     */
    public List<NAPSObservation> getObservations(){
        NapsObservationDao napsObservationDao = NapsObservationDao.getInstance();
        List<NAPSObservation> napsObservations = napsObservationDao.getNapsObservations(context);
        // A fetch or the dialog happens only when nothing is stored; any stored rows are returned
        // without a refresh.
        if (napsObservations.size() == 0) {
            if (networkHelper.isWifiOrMobileConnected()) {
                fetchObservations();
            } else {
                String message = "कृपया इन्टरनेट ऑन कर डाटा अपडेट करें";
                String title = "सूचना";
                networkHelper.showCustomDialog(context, title, message, 0);
            }
        }
        return napsObservations;
    }

}
