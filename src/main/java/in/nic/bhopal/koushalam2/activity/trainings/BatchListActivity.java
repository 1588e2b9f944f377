/*
 * Shows the batches belonging to the logged-in training provider. onCreate binds the layout and
 * starts a GET request keyed by the stored user id. The response handler either shows an error
 * dialog or passes the body through onBatchesLoaded to showBatches, which parses it into Batch
 * objects and fills the recycler view. Tapping a batch opens TraineeListActivity for that batch.
 */
package in.nic.bhopal.koushalam2.activity.trainings;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import in.nic.bhopal.koushalam2.R;

import app.base.BaseActivity;

import app.databinding.ToolbarRecyclerLayoutBase;

import app.media.AlertDialogHelper;
import app.media.ApiUrls;
import app.media.ListType;

import app.model.Batch;

import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONArray;

import cz.msebera.android.httpclient.Header;

import ui.adapter.BatchAdapter;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

public final class BatchListActivity extends BaseActivity implements BatchAdapter.OnBatchClickListener {
    /**
     * Null until onCreate; reads go through getBinding, which throws while it is still unset.
     */
    public ToolbarRecyclerLayoutBase binding;

    private final void fetchBatches() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // Stored user id, or 0 when none is saved; the timeout below is 30 seconds.
        params.put("TSPId", prefs.getInt("UserId", 0));

        client.setTimeout(30000);
        client.get(ApiUrls.batchDetailsByTspIdUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                Intrinsics.checkNotNullParameter(t, "t");
                AlertDialogHelper.showAlertDialog(BatchListActivity.this, "FAIL", res, 1);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                Intrinsics.checkNotNullParameter(headers, "headers");
                Intrinsics.checkNotNullParameter(res, "res");
                String upper = res.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upper, "this as java.lang.String).toUpperCase()");
                // Uppercasing first makes the match case-insensitive, so a body containing "fail",
                // "Failed" or "FAIL" anywhere, even inside batch data, takes the error branch.
                if (StringsKt.contains(upper, "FAIL", false)) {
                    try {
                        // The error text is expected at the first element's Rows.columns[0]; if
                        // the body has any other shape, the parse throws and the whole body is
                        // shown instead.
                        String stringExtra = new JSONArray(res).getJSONObject(0)
                                .getJSONObject("Rows").getJSONArray("columns").getString(0);
                        AlertDialogHelper.showAlertDialog(BatchListActivity.this, "FAIL", stringExtra, 1);
                    } catch (Exception e) {
                        AlertDialogHelper.showAlertDialog(BatchListActivity.this, "FAIL", res, 1);
                    }
                } else {
                    // Routed through the static helper so that the anonymous handler can reach the
                    // private showBatches.
                    onBatchesLoaded(BatchListActivity.this, res);
                }
            }
        });
    }

    private final void refreshBatches() {
        fetchBatches();
    }

    private void showBatches(String string) {
        if (string != null) {
            try {
                // Rows is read back as JSON text and then mapped to a list of Batch; a body that
                // is not an array whose first object has Rows is only logged, and the list stays
                // unchanged.
                String jsonString = new JSONArray(string).getJSONObject(0).getString("Rows");
                List list = ListType.fromJsonList(jsonString, Batch.class);
                BatchAdapter adapter = new BatchAdapter(list, this);
                adapter.setListener(this);
                getBinding().recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final ToolbarRecyclerLayoutBase getBinding() {
        ToolbarRecyclerLayoutBase current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return current;
    }

    public final void setBinding(ToolbarRecyclerLayoutBase binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    public void onBatchClick(Batch batch) {
        // A null batch sends a null BATCH_ID extra.
        this.startActivity((new Intent(this, TraineeListActivity.class))
                .putExtra("BATCH_ID", batch != null ? batch.getBatchId() : null));
    }

    public static final void onBatchesLoaded(BatchListActivity activity, String result) {
        activity.showBatches(result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_batch_list);
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView(this, R.layout.activity_batch_list)");
        // The binding is set before refreshBatches so that it exists when the response handler
        // fills the list.
        this.setBinding((ToolbarRecyclerLayoutBase) binding);
        setupToolbar(false);
        refreshBatches();
    }
}
