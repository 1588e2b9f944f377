/*
 * Looks up one training batch by the identifier typed into the form and opens the photo upload
 * screen for it. Pressing submit checks the input field, then sends a GET with the batch
 * identifier and the saved user id. The reply handler either shows the server's error message in
 * an alert or parses the first batch and passes it on. Tapping a batch opens the trainee list for
 * that batch's identifier.
 */
package in.nic.bhopal.koushalam2.activity.trainings;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import ui.adapter.BatchAdapter;

import app.base.BaseActivity;

import app.databinding.FormBaseBinding;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.nic.bhopal.koushalam2.R;

import java.util.List;

import app.model.Batch;

import org.json.JSONArray;
import org.json.JSONObject;

import app.media.AlertDialogHelper;
import app.media.ApiUrls;
import app.media.ListType;

public final class SearchBatchActivity extends BaseActivity implements BatchAdapter.OnBatchClickListener {

    /**
     * Assigned in onCreate before bindListeners, which uses it to reach the submit button and
     * input field.
     */
    public FormBaseBinding binding;

    public FormBaseBinding getBinding() {
        return binding;
    }

    public void setBinding(FormBaseBinding binding) {
        this.binding = binding;
    }

    private void fetchBatch(String batchid){
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        requestParams.put("BatchId", batchid);
        // The user id comes from the prefs inherited from the base activity, falling back to 0
        // when none was saved.
        requestParams.put("TSPUserId", prefs.getInt("UserId",0));
        // 30000 ms is 30 seconds; a request that takes longer ends in onFailure instead of
        // onSuccess.
        client.setTimeout(30000);
        client.get(ApiUrls.batchDetailsByBatchIdUrl,requestParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String str) {
                // Errors come back as rows whose first column holds the message
                if (str.toUpperCase().contains("FAIL")) {
                    // The check scans the whole body in any letter case, so a reply containing
                    // fail anywhere, even inside a batch field, takes this error path.
                    try {
                        JSONArray eArr = new JSONArray(str);
                        JSONObject eObj = eArr.getJSONObject(0);
                        JSONObject eRow = eObj.getJSONObject("Rows");
                        JSONArray eCol = eRow.getJSONArray("columns");
                        AlertDialogHelper.showAlertDialog(SearchBatchActivity.this, "FAIL", eCol.getString(0), 0);
                    } catch (Exception exception) {
                        // Reached when the error body is not an array whose first object holds
                        // Rows with a columns array; the alert then shows the raw text.
                        AlertDialogHelper.showAlertDialog(SearchBatchActivity.this, "FAIL", str, 1);
                    }
                } else {
                    openUploadActivity(str);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String str, Throwable throwable) {
                AlertDialogHelper.showAlertDialog(SearchBatchActivity.this, "FAIL", str, 1);
            }
        });

    }

    private void openUploadActivity(String str){
        try {
            if (str != null){
                // getString hands back Rows as JSON text for ListType to map into Batch objects;
                // for a reply like [{"Rows":[{..},{..}]}] only the first batch is forwarded.
                List<Batch> list = ListType.fromJsonList(new JSONArray(str).getJSONObject(0).getString("Rows"),Batch.class);
                // An empty Rows list makes get(0) throw, and the catch below only logs it, so no
                // screen opens.
                startActivity(new Intent(SearchBatchActivity.this, UploadTrainingPhotosActivity.class)
                        .putExtra("BATCH",list!=null?list.get(0):null));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void bindListeners() {
        binding.submitButton.setOnClickListener(view -> {
            if (validateRequiredField(binding.inputEditText)) {
                fetchBatch(String.valueOf(binding.inputEditText.getText()));
            }
        });
    }

    @Override
    public void onBatchClick(Batch batch) {
        // A null batch still starts the screen, with a null BATCH_ID extra.
        startActivity(new Intent(this,TraineeListActivity.class).putExtra("BATCH_ID", batch ==null?null:batch.getBatchId()));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_batch);

        setupToolbar(false);

        bindListeners();

    }
}
