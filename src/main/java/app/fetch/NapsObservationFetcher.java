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

import w6.t_2;

/**
 * Replaces the stored NAPS observations with the server copy and reports them to the hosting
 * screen.
 */
public class NapsObservationFetcher {

    private String url;
    private ServiceEndpoint operation;
    private Context context;

    private BaseActivity networkHelper;
    private LoaderView view;

    public NapsObservationFetcher(Context context) {
        url = ApiUrls.napsObservationsUrl;
        operation = ServiceEndpoint.Get_Observations;
        this.context = context;
        view = (LoaderView) context;
        networkHelper = (BaseActivity) context;
    }

    private void showError() {
        view.showMessage("डाटा डाउनलोड बाधित हो गया है, पुनः प्रयाश करें");
    }

    /**
     * Expects a JSON array whose first object holds the list under "Rows". A parse failure or an
     * empty list shows the error message and keeps the stored rows.
     */
    private void parseResponse(String response) {
        try {
            JSONArray array = new JSONArray(response);
            JSONObject jsonObject = array.getJSONObject(0);
            String json = jsonObject.getString("Rows");

            Type type = new x5.a_2<List<NAPSObservation>>() {
            }.d();
            final List<NAPSObservation> list = new q5.e_2().i(json, type);

            if (list != null && list.size()>0) {
                NapsObservationDao napsObservationDao = NapsObservationDao.getInstance();
                // Clearing first means observations the server no longer sends are removed.
                napsObservationDao.clearNapsObservations(context);
                napsObservationDao.saveNapsObservations(context, list);

                // This passes the parsed list itself rather than reading the table back.
                view.showResult(list, operation);
            } else {
                showError();
            }
        } catch (Exception e) {
            showError();
        }
    }

    public void fetchObservations() {
        w6.a_2 client = new w6.a_2();
        client.u(30000);
        view.showProgress(context.getResources().getString(R.string.gettingData), operation);
        client.g(url, new t_2() {
            @Override
            public void H(int statusCode, a7.e_2[] headers, String response) {
                if (response != null) {
                    // This endpoint is checked for "error" rather than "fail". Any response
                    // containing it in any case is treated as a failure.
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
            public void G(int statusCode, a7.e_2[] headers, String responseString, Throwable throwable) {
                showError();
            }
        });
    }

    /**
     * Downloads only when nothing is stored, unlike the one-row test used for districts and
     * modules. The returned list is the one read before the download call.
     */
    public List<NAPSObservation> getObservations(){
        NapsObservationDao napsObservationDao = NapsObservationDao.getInstance();
        List<NAPSObservation> napsObservations = napsObservationDao.getNapsObservations(context);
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
