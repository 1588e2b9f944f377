/*
 * Fetches all TSP records from the server when the screen is created and shows them in a recycler
 * list. onCreate inflates the layout and then starts the GET request, which sends no query
 * parameters. On success the reply is either shown as an error alert or parsed into Tsp objects
 * and wrapped in a TspAdapter whose listener is this activity.
 */
package in.nic.bhopal.koushalam2.activity.trainings;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import ui.adapter.TspAdapter;

import app.base.BaseActivity;

import app.databinding.AbstractToolbarRecyclerBinding;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.nic.bhopal.koushalam2.R;

import java.util.List;

import app.model.Tsp;

import org.json.JSONArray;
import org.json.JSONObject;

import app.media.AlertDialogHelper;
import app.media.ApiUrls;
import app.media.ListType;

public final class TSPListActivity extends BaseActivity implements TspAdapter.TspListener {

    /**
     * Set in onCreate before loading starts; showTspList reaches the recycler view through it when
     * the reply arrives.
     */
    public AbstractToolbarRecyclerBinding binding;

    public AbstractToolbarRecyclerBinding getBinding() {
        return binding;
    }

    public void setBinding(AbstractToolbarRecyclerBinding binding) {
        this.binding = binding;
    }

    private void fetchTspList() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        client.setTimeout(30000);
        // The reply comes back asynchronously, so the recycler has no adapter and shows nothing
        // until a callback runs.
        client.get(ApiUrls.allTspUrl, requestParams, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String str) {
                // Errors come back as rows whose first column holds the message
                if (str.toUpperCase().contains("FAIL")) {
                    // Any body containing fail in any letter case, anywhere in the text, is
                    // treated as an error instead of a list.
                    try {
                        JSONArray eArr = new JSONArray(str);
                        JSONObject eObj = eArr.getJSONObject(0);
                        JSONObject eRow = eObj.getJSONObject("Rows");
                        JSONArray eCol = eRow.getJSONArray("columns");
                        AlertDialogHelper.showAlertDialog(TSPListActivity.this, "FAIL", eCol.getString(0), 1);
                    } catch (Exception exception) {
                        // Falls back to the raw body when the error reply does not have Rows as an
                        // object with a columns array.
                        AlertDialogHelper.showAlertDialog(TSPListActivity.this, "FAIL", str, 1);
                    }
                } else {
                    showTspList(str);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String str, Throwable throwable) {
                // Network errors and timeouts end here, and the alert shows whatever body came
                // back with the failure.
                AlertDialogHelper.showAlertDialog(TSPListActivity.this, "FAIL", str, 1);
            }
        });
    }

    private void loadTspList(){
        fetchTspList();
    }

    private void showTspList(String response){
        try {
            if (response != null){
                // Rows is read as JSON text and mapped by ListType to Tsp objects; every row is
                // shown, not just the first.
                List<Tsp> list = ListType.fromJsonList(new JSONArray(response).getJSONObject(0).getString("Rows"),Tsp.class);
                TspAdapter adapter = new TspAdapter(list,TSPListActivity.this);
                adapter.setListener(TSPListActivity.this);
                binding.recyclerView.setAdapter(adapter);
            }
        } catch (Exception e){
            // A malformed reply is only logged, leaving the list empty with no alert.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tsp_list);

        setupToolbar(false);

        loadTspList();

    }
}
