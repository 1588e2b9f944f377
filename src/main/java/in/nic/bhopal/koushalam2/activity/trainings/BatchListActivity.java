package in.nic.bhopal.koushalam2.activity.trainings;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ha.g_2;

import in.nic.bhopal.koushalam2.R;

import app.base.BaseActivity;

import app.databinding.ToolbarRecyclerLayoutBase;

import app.media.AlertDialogHelper;
import app.media.ApiUrls;
import app.media.ListType;

import app.model.Batch;

import java.util.List;

import na.c_2;

import org.json.JSONArray;

import a7.e_2;

import ui.adapter.BatchAdapter;

import w6.a_2;
import w6.p_2;
import w6.t_2;

/**
 * Lists the batches for the signed-in user, whose "UserId" preference is sent as TSPId. A click
 * opens TraineeListActivity for that batch.
 */
public final class BatchListActivity extends BaseActivity implements BatchAdapter.OnBatchClickListener {
    public ToolbarRecyclerLayoutBase binding;

    private final void fetchBatches() {
        a_2 client = new a_2();
        p_2 params = new p_2();
        params.h("TSPId", prefs.getInt("UserId", 0));

        client.u(30000);
        client.f(ApiUrls.BATCH_DETAILS_BY_TSP_ID_URL, params, new t_2() {
            @Override
            public void G(int statusCode, e_2[] headers, String res, Throwable t) {
                g_2.f(headers, "headers");
                g_2.f(res, "res");
                g_2.f(t, "t");
                AlertDialogHelper.showAlertDialog(BatchListActivity.this, "FAIL", res, 1);
            }

            @Override
            public void H(int statusCode, e_2[] headers, String res) {
                g_2.f(headers, "headers");
                g_2.f(res, "res");
                // Upper-cased so that "fail" or "Fail" in the body is caught by the same "FAIL"
                // check.
                String upper = res.toUpperCase();
                g_2.e(upper, "this as java.lang.String).toUpperCase()");
                if (c_2.j(upper, "FAIL", false, 2, null)) {
                    try {
                        // Expected failure shape is an array whose first object holds
                        // Rows.columns, with the message in the first column. Any other shape
                        // shows the raw body.
                        String stringExtra = new JSONArray(res).getJSONObject(0)
                                .getJSONObject("Rows").getJSONArray("columns").getString(0);
                        AlertDialogHelper.showAlertDialog(BatchListActivity.this, "FAIL", stringExtra, 1);
                    } catch (Exception e) {
                        AlertDialogHelper.showAlertDialog(BatchListActivity.this, "FAIL", res, 1);
                    }
                } else {
                    onBatchesLoaded(BatchListActivity.this, res);
                }
            }
        });
    }

    private final void refreshBatches() {
        fetchBatches();
    }

    /**
     * A null body is ignored. A parse error only prints the trace and leaves the current list on
     * screen.
     */
    private void showBatches(String string) {
        if (string != null) {
            try {
                // getString also returns Rows when it is an array, as its JSON text, which
                // ListType.fromJsonList then parses.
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
            g_2.s("binding");
        }

        return current;
    }

    public final void setBinding(ToolbarRecyclerLayoutBase binding) {
        g_2.f(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    public void onBatchClick(Batch batch) {
        // A null batch still opens the trainee list, with a null BATCH_ID.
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
        g_2.e(binding, "setContentView(this, R.layout.activity_batch_list)");
        this.setBinding((ToolbarRecyclerLayoutBase) binding);
        setupToolbar(false);
        // Loaded once here rather than on resume, so returning to this screen shows the earlier
        // list.
        refreshBatches();
    }
}
