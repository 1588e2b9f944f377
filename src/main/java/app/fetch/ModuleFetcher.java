/*
 * Downloads the module list, caches it through ModuleDao and reports it to a LoaderView screen.
 * getModules serves the cached list and triggers fetchModules only when the cache holds exactly
 * one entry. It does so only if the device is online; otherwise it shows a dialog. fetchModules
 * sends the GET. parseResponse takes the "Rows" field of the first object in the JSON array,
 * replaces the stored modules with it and reports what the store returns. The constructor requires
 * the context to be both a LoaderView and a BaseActivity.
 */
package app.fetch;

import android.content.Context;

import app.base.BaseActivity;
import app.database.dao.ModuleDao;
import app.media.ApiUrls;
import app.media.ServiceEndpoint;
import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.Module;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.loopj.android.http.TextHttpResponseHandler;
import com.loopj.android.http.AsyncHttpClient;
import cz.msebera.android.httpclient.Header;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class ModuleFetcher {

    private String url;
    private ServiceEndpoint operation;
    private Context context;

    private BaseActivity networkHelper;
    private LoaderView view;

    public ModuleFetcher(Context context) {
        url = ApiUrls.getMsrModuleUrl;
        operation = ServiceEndpoint.Get_Msr_Module;
        this.context = context;
        view = (LoaderView) context;
        networkHelper = (BaseActivity) context;
    }

    private void showError() {
        view.showMessage("डाटा डाउनलोड बाधित हो गया है, पुनः प्रयाश करें");
    }

    /**
     * A parse failure, a missing first element or "Rows" key, or an empty list shows the generic
     * error and leaves the stored modules as they were.
     */
    private void parseResponse(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            String json = jsonObject.getString("Rows");

            Type type = new TypeToken<List<Module>>() {
            }.getType();
            final List<Module> list = new Gson().fromJson(json, type);

            if (list != null && list.size()>0) {
                ModuleDao moduleDao = ModuleDao.getInstance();
                // The store is cleared before saving, so it holds only the latest download. The
                // view receives the rows read back from the store rather than the parsed list.
                moduleDao.clearModules(context);
                moduleDao.saveModules(context, list);
                List<Module> modules = moduleDao.getModules(context);
                view.showResult(modules, operation);
            } else {
                showError();
            }
        } catch (Exception e) {
            showError();
        }
    }

    public void fetchModules() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(30000);
        view.showProgress(context.getResources().getString(R.string.gettingData), operation);
        client.get(url, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                if (response != null) {
                    // A body containing "FAIL" in any letter case shows the generic error; the
                    // empty catch hides only exceptions from the view.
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
     * Always returns the cached list at once. If a fetch is started, the refreshed modules reach
     * the caller only through showResult with Get_Msr_Module.
     */
    public List<Module> getModules(){
        ModuleDao moduleDao = ModuleDao.getInstance();
        List<Module> modules = moduleDao.getModules(context);
        // Only a cache of exactly one row leads to a fetch or the dialog; zero rows or more than
        // one return directly.
        if (modules.size() == 1) {
            if (networkHelper.isWifiOrMobileConnected()) {
                fetchModules();
            } else {
                String message = "कृपया इन्टरनेट ऑन कर डाटा अपडेट करें";
                String title = "सूचना";
                networkHelper.showCustomDialog(context, title, message, 0);
            }
        }
        return modules;
    }

}
