/*
 * Lists the provider's batches fetched with status code 40 and offers four actions on each: open
 * its trainees, view its inspection photos, lock its details on the server, or upload training
 * photos. The list is reloaded in every onResume, so returning from another screen shows fresh
 * data, and a successful lock reloads it again. Each request follows the same pattern: a body
 * containing "FAIL" in any case is treated as an error, and any other body is processed.
 */
package in.nic.bhopal.koushalam2.activity.trainings;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import in.nic.bhopal.koushalam2.R;

import app.base.BaseActivity;

import app.databinding.TradeRecyclerBinding;

import app.media.AlertDialogHelper;
import app.media.ApiUrls;
import app.media.ListType;

import app.model.Batch;

import java.util.List;

import org.json.JSONArray;

import kotlin.text.StringsKt;

import cz.msebera.android.httpclient.Header;

import ui.adapter.InspectedBatchAdapter;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

public final class InspectedBatchListActivity extends BaseActivity implements InspectedBatchAdapter.InspectedBatchListener {
    /**
     * Null until onCreate assigns it; getBinding throws while it is unset.
     */
    public TradeRecyclerBinding binding;

    private final void fetchInspectedBatches() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // Same endpoint as the locked-batch screen; only the Rec_Status value differs, here 40.
        params.put("TSPId", prefs.getInt("UserId", 0));
        params.put("Rec_Status", 40);
        // 30-second timeout for the list request.
        client.setTimeout(30000);
        client.get(ApiUrls.inspectionBatchDetailsByTspIdUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                Intrinsics.checkNotNullParameter(t, "t");
                // Shows the response text on failure; the current list is kept.
                AlertDialogHelper.showAlertDialog(InspectedBatchListActivity.this, "FAIL", res, 1);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                Intrinsics.checkNotNullParameter(headers, "headers");
                Intrinsics.checkNotNullParameter(res, "res");
                String upper = res.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upper, "this as java.lang.String).toUpperCase()");
                // Uppercasing the body makes this a case-insensitive search, so "Failed" or "fail"
                // anywhere, including inside batch data, counts as an error.
                if (StringsKt.contains(upper, "FAIL", false)) {
                    try {
                        // Pulls the message from the first element's Rows.columns[0]; any other
                        // shape throws, and the full body is shown instead.
                        String stringExtra = (new JSONArray(res)).getJSONObject(0).getJSONObject("Rows")
                                .getJSONArray("columns").getString(0);
                        AlertDialogHelper.showAlertDialog(InspectedBatchListActivity.this, "FAIL", stringExtra, 1);
                    } catch (Exception e) {
                        AlertDialogHelper.showAlertDialog(InspectedBatchListActivity.this, "FAIL", res, 1);
                    }
                } else {
                    // The static helper gives the anonymous handler access to the private
                    // showBatches.
                    onInspectedBatchesLoaded(InspectedBatchListActivity.this, res);
                }
            }
        });
    }

    private final void refreshBatches() {
        fetchInspectedBatches();
    }

    private void showBatches(String string) {
        if (string != null) {
            try {
                // Expects an array whose first object has a Rows entry; Rows is read as JSON text
                // and mapped to Batch objects. Parse errors are only logged, and the previous
                // adapter stays.
                JSONArray array = new JSONArray(string);
                String jsonString = array.getJSONObject(0).getString("Rows");
                List list = ListType.fromJsonList(jsonString, Batch.class);
                InspectedBatchAdapter adapter = new InspectedBatchAdapter(list, this);
                adapter.setListener(this);
                getBinding().recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final TradeRecyclerBinding getBinding() {
        TradeRecyclerBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return current;
    }

    public final void setBinding(TradeRecyclerBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    public void onPrimaryAction(Batch batch) {
        // A null batch sends a null BATCH_ID extra.
        startActivity((new Intent(this, TraineeListActivity.class))
                .putExtra("BATCH_ID", batch != null ? batch.getBatchId() : null));
    }

    @Override
    public void onSecondaryAction(Batch batch) {
        // The whole Batch goes into the intent, so it must be Serializable or Parcelable.
        startActivity(new Intent(this, InspectedBatchPhotosActivity.class).putExtra("BATCH", batch));
    }

    @Override
    public void onThirdAction(Batch batch) {
        // Sends the lock request for one batch, keyed by user id and batch id, with a 30-second
        // timeout.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("TSP_UserID", prefs.getInt("UserId", 0));
        params.put("Batch_Id", batch != null ? batch.getBatchId() : null);

        client.setTimeout(30000);
        client.get(ApiUrls.lockBatchDetailEditingUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                Intrinsics.checkNotNullParameter(t, "t");
                AlertDialogHelper.showAlertDialog(InspectedBatchListActivity.this, "FAIL", res, 1);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                Intrinsics.checkNotNullParameter(headers, "headers");
                Intrinsics.checkNotNullParameter(res, "res");
                String upper = res.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upper, "this as java.lang.String).toUpperCase()");
                // The outcome is decided in order: "FAIL" anywhere shows the body, otherwise
                // "SUCCESS" anywhere shows a success message and reloads, otherwise the body is
                // shown as a failure. For example, "Success" takes the success path, while a body
                // containing both words is treated as a failure because the FAIL test comes first.
                if (StringsKt.contains(upper, "FAIL", false)) {
                    try {
                        AlertDialogHelper.showAlertDialog(InspectedBatchListActivity.this, "FAIL", res, 0);
                    } catch (Exception e) {
                    }
                } else {
                    String upperResult = res.toUpperCase();
                    Intrinsics.checkNotNullExpressionValue(upperResult, "this as java.lang.String).toUpperCase()");
                    if (StringsKt.contains(upperResult, "SUCCESS", false)) {
                        AlertDialogHelper.showAlertDialog(InspectedBatchListActivity.this, "Success",
                                "Details locked Successfully", 0);
                        // Refetches the list after a successful lock.
                        InspectedBatchListActivity.refreshInspectedBatches(InspectedBatchListActivity.this);
                    } else {
                        AlertDialogHelper.showAlertDialog(InspectedBatchListActivity.this, "FAIL", res, 0);
                    }

                }
            }
        });
    }

    /**
     * These static helpers let the anonymous response handlers reach the private fetch and display
     * methods.
     */
    public static final void refreshInspectedBatches(InspectedBatchListActivity activity) {
        activity.fetchInspectedBatches();
    }

    public static final void onInspectedBatchesLoaded(InspectedBatchListActivity activity, String result) {
        activity.showBatches(result);
    }

    @Override
    public void onFourthAction(Batch batch) {
        // Passes the whole Batch, as the photos action does.
        startActivity(new Intent(this, UploadTrainingPhotosActivity.class).putExtra("BATCH", batch));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_inspected_batch_list);
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView(this, R.l…ity_inspected_batch_list)");
        this.setBinding((TradeRecyclerBinding) binding);
        setupToolbar(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list each time the screen comes to the
        // foreground, including the first start.
        refreshBatches();
    }
}
