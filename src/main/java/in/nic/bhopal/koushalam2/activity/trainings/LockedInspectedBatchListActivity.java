package in.nic.bhopal.koushalam2.activity.trainings;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ha.g_2;

import in.nic.bhopal.koushalam2.R;

import app.base.BaseActivity;

import app.databinding.ToolbarRecyclerBinding4;

import app.media.AlertDialogHelper;
import app.media.ApiUrls;
import app.media.ListType;

import app.model.Batch;

import java.util.List;

import org.json.JSONArray;

import na.c_2;

import a7.e_2;

import ui.adapter.LockedBatchAdapter;

import w6.a_2;
import w6.p_2;
import w6.t_2;

/**
 * Same list flow as InspectedBatchListActivity, but with Rec_Status 60 and only the trainee and
 * photo actions, with no locking or upload.
 */
public final class LockedInspectedBatchListActivity extends BaseActivity implements LockedBatchAdapter.LockedBatchListener  {
    public ToolbarRecyclerBinding4 binding;

    private final void fetchLockedBatches() {
        a_2 client = new a_2();
        p_2 params = new p_2();
        params.h("TSPId", prefs.getInt("UserId", 0));
        // Only this value differs from the inspected list's request, which sends 40.
        params.h("Rec_Status", 60);
        client.u(30000);
        client.f(ApiUrls.INSPECTION_BATCH_DETAILS_BY_TSP_ID_URL, params, new t_2() {
            @Override
            public void G(int statusCode, e_2[] headers, String res, Throwable t) {
                g_2.f(headers, "headers");
                g_2.f(res, "res");
                g_2.f(t, "t");
                AlertDialogHelper.showAlertDialog(LockedInspectedBatchListActivity.this, "FAIL", res, 1);
            }

            @Override
            public void H(int statusCode, e_2[] headers, String res) {
                g_2.f(headers, "headers");
                g_2.f(res, "res");
                String upper = res.toUpperCase();
                g_2.e(upper, "this as java.lang.String).toUpperCase()");
                // The body is upper-cased so "FAIL" matches in any case. The message comes from
                // Rows.columns[0] of the first object; otherwise the raw body is shown.
                if (c_2.j(upper, "FAIL", false, 2, null)) {
                    try {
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

    /**
     * A null body is ignored. A parse error only prints the trace and leaves the list as it was.
     */
    private void showBatches(String string) {
        if (string != null) {
            try {
                JSONArray array = new JSONArray(string);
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
            g_2.s("binding");
        }

        return current;
    }

    public final void setBinding(ToolbarRecyclerBinding4 binding) {
        g_2.f(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    public void onPrimaryAction(Batch batch) {
        this.startActivity((new Intent(this, TraineeListActivity.class))
                .putExtra("BATCH_ID", batch != null ? batch.getBatchId() : null));
    }

    @Override
    public void onSecondaryAction(Batch batch) {
        this.startActivity((new Intent(this, InspectedBatchPhotosActivity.class)).putExtra("BATCH", batch));
    }

    public static final void onBatchesLoaded(LockedInspectedBatchListActivity activity, String result) {
        activity.showBatches(result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_locked_inspected_batch_list);
        g_2.e(binding, "setContentView(this, R.l…ked_inspected_batch_list)");
        this.setBinding((ToolbarRecyclerBinding4) binding);
        setupToolbar(false);
        // Loaded once on creation, so changes made elsewhere appear only after the screen is
        // recreated.
        refreshBatches();
    }
}
