/*
 * Lists the provider's batches fetched with status code 60 from the same endpoint as the
 * inspected-batch list. The user can open a batch's trainees or its inspection photos. The request
 * runs once, from onCreate. A response containing "FAIL" in any case opens an error dialog;
 * otherwise the body goes through onBatchesLoaded to showBatches, which parses it and installs a
 * LockedBatchAdapter.
 */
package in.nic.bhopal.koushalam2.activity.trainings;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import in.nic.bhopal.koushalam2.R;

import app.base.BaseActivity;

import app.databinding.ToolbarRecyclerBinding4;

import app.media.AlertDialogHelper;
import app.media.ApiUrls;
import app.media.ListType;

import app.model.Batch;

import java.util.List;

import org.json.JSONArray;

import kotlin.text.StringsKt;

import cz.msebera.android.httpclient.Header;

import ui.adapter.LockedBatchAdapter;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

public final class LockedInspectedBatchListActivity extends BaseActivity implements LockedBatchAdapter.LockedBatchListener  {
    /**
     * Null until onCreate; getBinding throws while it is unset.
     */
    public ToolbarRecyclerBinding4 binding;

    private final void fetchLockedBatches() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("TSPId", prefs.getInt("UserId", 0));
        // Only this value differs from the inspected-list request, which sends 40.
        params.put("Rec_Status", 60);
        // 30-second timeout.
        client.setTimeout(30000);
        client.get(ApiUrls.inspectionBatchDetailsByTspIdUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                Intrinsics.checkNotNullParameter(t, "t");
                // When there is no response body, the throwable's message is shown; String.valueOf
                // turns a null message into the text "null".
                AlertDialogHelper.showAlertDialog(LockedInspectedBatchListActivity.this, "FAIL",
                        res != null ? res : String.valueOf(t.getMessage()), 1);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                Intrinsics.checkNotNullParameter(headers, "headers");
                Intrinsics.checkNotNullParameter(res, "res");
                String upper = res.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upper, "this as java.lang.String).toUpperCase()");
                // Uppercasing first makes the search case-insensitive, so "Failed" anywhere in the
                // body, even in batch data, selects the error branch.
                if (StringsKt.contains(upper, "FAIL", false)) {
                    try {
                        // The message is taken from the first element's Rows.columns[0]; a body of
                        // any other shape throws and is shown whole.
                        String stringExtra = (new JSONArray(res)).getJSONObject(0).getJSONObject("Rows")
                                .getJSONArray("columns").getString(0);
                        AlertDialogHelper.showAlertDialog(LockedInspectedBatchListActivity.this, "FAIL", stringExtra, 1);
                    } catch (Exception e) {
                        AlertDialogHelper.showAlertDialog(LockedInspectedBatchListActivity.this, "FAIL", res, 1);
                    }
                } else {
                    onBatchesLoaded(LockedInspectedBatchListActivity.this, res);
                }
            }
        });
    }

    private final void refreshBatches() {
        fetchLockedBatches();
    }

    private void showBatches(String string) {
        if (string != null) {
            try {
                JSONArray array = new JSONArray(string);
                // Rows is read back as JSON text and mapped to Batch objects; on a parse error the
                // exception is only logged and no adapter is set.
                String jsonString = array.getJSONObject(0).getString("Rows");
                List list = ListType.fromJsonList(jsonString, Batch.class);
                LockedBatchAdapter adapter = new LockedBatchAdapter(list, this);
                adapter.setListener(this);
                this.getBinding().recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final ToolbarRecyclerBinding4 getBinding() {
        ToolbarRecyclerBinding4 current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return current;
    }

    public final void setBinding(ToolbarRecyclerBinding4 binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    public void onPrimaryAction(Batch batch) {
        // A null batch sends a null BATCH_ID extra.
        this.startActivity((new Intent(this, TraineeListActivity.class))
                .putExtra("BATCH_ID", batch != null ? batch.getBatchId() : null));
    }

    @Override
    public void onSecondaryAction(Batch batch) {
        // The Batch object itself is passed, so it must be Serializable or Parcelable.
        this.startActivity((new Intent(this, InspectedBatchPhotosActivity.class)).putExtra("BATCH", batch));
    }

    /**
     * Static so that the anonymous response handler can reach the private showBatches.
     */
    public static final void onBatchesLoaded(LockedInspectedBatchListActivity activity, String result) {
        activity.showBatches(result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_locked_inspected_batch_list);
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView(this, R.l…ked_inspected_batch_list)");
        this.setBinding((ToolbarRecyclerBinding4) binding);
        setupToolbar(false);
        // The list loads only once, here; returning to this screen does not refetch it, unlike the
        // inspected-batch list.
        refreshBatches();
    }
}
