/*
 * Shows the trainees of one batch, whose identifier arrives in the BATCH_ID intent extra. onCreate
 * inflates the layout, stores the identifier, then starts a GET request carrying it. The reply is
 * either shown as an error alert or parsed into Trainee objects for a TraineeAdapter that reports
 * back to this activity. The identifier has to be stored before the request starts, since
 * fetchTrainees reads it through getBatchId.
 */
package in.nic.bhopal.koushalam2.activity.trainings;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import ui.adapter.TraineeAdapter;

import app.base.BaseActivity;

import app.databinding.ToolbarRecyclerBindingBase;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.nic.bhopal.koushalam2.R;

import java.util.List;

import app.model.Trainee;

import org.json.JSONArray;
import org.json.JSONObject;

import app.media.AlertDialogHelper;
import app.media.ApiUrls;
import app.media.ListType;

public final class TraineeListActivity extends BaseActivity implements TraineeAdapter.TraineeListener {

    /**
     * Assigned in onCreate before loading starts; showTrainees uses it to reach the recycler view.
     */
    public ToolbarRecyclerBindingBase binding;

    public ToolbarRecyclerBindingBase getBinding() {
        return binding;
    }

    public void setBinding(ToolbarRecyclerBindingBase binding) {
        this.binding = binding;
    }

    /**
     * Sent as the BatchId query parameter; holds the text null when the extra was absent.
     */
    public String batchId;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    private void fetchTrainees() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        requestParams.put("BatchId", getBatchId());
        // Waits up to 30 seconds before the request fails over to onFailure.
        client.setTimeout(30000);
        client.get(ApiUrls.candidateOfBatchByBatchIdUrl, requestParams, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String str) {
                // Errors come back as rows whose first column holds the message
                if (str.toUpperCase().contains("FAIL")) {
                    // Because the match is on the whole body in any case, a trainee field
                    // containing fail would also land here.
                    try {
                        JSONArray eArr = new JSONArray(str);
                        JSONObject eObj = eArr.getJSONObject(0);
                        JSONObject eRow = eObj.getJSONObject("Rows");
                        JSONArray eCol = eRow.getJSONArray("columns");
                        AlertDialogHelper.showAlertDialog(TraineeListActivity.this, "FAIL", eCol.getString(0), 1);
                    } catch (Exception exception) {
                        // Used when the error reply cannot be read as rows with a columns array.
                        AlertDialogHelper.showAlertDialog(TraineeListActivity.this, "FAIL", str, 1);
                    }
                } else {
                    showTrainees(str);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String str, Throwable throwable) {
                AlertDialogHelper.showAlertDialog(TraineeListActivity.this, "FAIL", str, 1);
            }
        });
    }

    private void loadTrainees(){
        fetchTrainees();
    }

    private void showTrainees(String response){
        try {
            if (response != null){
                // Every row of Rows becomes a Trainee; a reply with an empty Rows array gives an
                // empty list.
                List<Trainee> list = ListType.fromJsonList(new JSONArray(response).getJSONObject(0).getString("Rows"),Trainee.class);
                TraineeAdapter adapter = new TraineeAdapter(list,TraineeListActivity.this);
                adapter.setListener(TraineeListActivity.this);
                // Each successful reply builds a fresh adapter that replaces any earlier one on
                // the recycler view.
                binding.recyclerView.setAdapter(adapter);
            }
        } catch (Exception e){
            // Parse errors are only logged, so a bad reply leaves an empty list and no alert.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_trainee_list);

        setupToolbar(false);

        // String.valueOf turns a missing extra into the four-letter text null instead of a null
        // reference, and that text is what gets sent.
        setBatchId(String.valueOf(getIntent().getStringExtra("BATCH_ID")));

        // Runs after the identifier is stored; swapping these two calls would build the request
        // before the field is set.
        loadTrainees();

    }
}
