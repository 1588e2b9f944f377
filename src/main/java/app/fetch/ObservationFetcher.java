/*
 * Downloads observation parameters, stores them through ObservationDao and reports them to a
 * LoaderView screen. getObservations reads the stored rows for one axis type. If there are none,
 * it starts fetchObservations when the device is online, or shows a dialog when it is not.
 * fetchObservations sends the GET and treats a body containing "ERROR" as a failure. parseResponse
 * reads the whole body as a JSON array of observations. It replaces every stored row and reports
 * the parsed list. The constructor requires the context to be both a LoaderView and a
 * BaseActivity.
 */
package app.fetch;

import android.content.Context;

import app.base.BaseActivity;
import app.database.dao.ObservationDao;
import app.media.ApiUrls;
import app.media.ServiceEndpoint;
import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.Observation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.loopj.android.http.TextHttpResponseHandler;
import com.loopj.android.http.AsyncHttpClient;
import cz.msebera.android.httpclient.Header;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class ObservationFetcher {

    private String url;
    private ServiceEndpoint operation;
    private Context context;

    private BaseActivity networkHelper;
    private LoaderView view;

    public ObservationFetcher(Context context) {
        url = ApiUrls.getMsrParametersUrl;
        operation = ServiceEndpoint.Get_Msr_Parameters;
        this.context = context;
        view = (LoaderView) context;
        networkHelper = (BaseActivity) context;
    }

    private void showError() {
        view.showMessage("डाटा डाउनलोड बाधित हो गया है, पुनः प्रयाश करें");
    }

    /**
     * Unlike the other fetchers, the body itself must be the array; there is no wrapper object or
     * "Rows" field. A parse failure or an empty list shows the generic error.
     */
    private void parseResponse(String response) {
        try {
            Type type = new TypeToken<List<Observation>>() {
            }.getType();
            final List<Observation> list = new Gson().fromJson(response, type);

            if (list != null && list.size()>0) {
                ObservationDao observationDao = ObservationDao.getInstance();
                // The whole store is cleared and refilled with the full download, not only the
                // rows for the axis type that prompted the fetch.
                observationDao.clearObservations(context);
                observationDao.saveObservations(context, list);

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
                    // Any body containing "error" in any letter case is reported as a failure
                    // instead of being parsed.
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
     * Builds a fresh two-item list on each call, without network or store access: one observation
     * with second argument 1 and one with 2, both with 0 and null for the other arguments.
     */
    public List<Observation> getDefaultObservations(){
        List<Observation> list = new ArrayList<>();
        list.add(new Observation(0, 1, null));
        list.add(new Observation(0, 2, null));
        return list;
    }

    public List<Observation> getObservations(int axisType){
        ObservationDao observationDao = ObservationDao.getInstance();
        List<Observation> observations = observationDao.getObservations(context, axisType);
        // The emptiness test is per axis type. If rows exist for other axis types but none for
        // this one, a full download still runs and replaces all rows.
        if (observations.size() == 0) {
            if (networkHelper.isWifiOrMobileConnected()) {
                fetchObservations();
            } else {
                String message = "कृपया इन्टरनेट ऑन कर डाटा अपडेट करें";
                String title = "सूचना";
                networkHelper.showCustomDialog(context, title, message, 0);
            }
        }
        // When a fetch was started this returns an empty list; the downloaded data reaches the
        // caller only through showResult with Get_Msr_Parameters.
        return observations;
    }

}
