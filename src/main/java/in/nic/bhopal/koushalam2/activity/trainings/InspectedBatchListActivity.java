package in.nic.bhopal.koushalam2.activity.trainings;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ha.g_2;

import in.nic.bhopal.koushalam2.R;

import app.base.BaseActivity;

import app.databinding.TradeRecyclerBinding;

import app.media.AlertDialogHelper;
import app.media.ApiUrls;
import app.media.ListType;

import app.model.Batch;

import java.util.List;

import org.json.JSONArray;

import na.c_2;

import a7.e_2;

import ui.adapter.InspectedBatchAdapter;

import w6.a_2;
import w6.p_2;
import w6.t_2;

/**
 * Batches at Rec_Status 40 for the user. Actions on a batch open its trainees, inspection photos,
 * locking, or photo upload.
 */
public final class InspectedBatchListActivity extends BaseActivity implements InspectedBatchAdapter.InspectedBatchListener {
    public TradeRecyclerBinding binding;

    private final void fetchInspectedBatches() {
        a_2 client = new a_2();
        p_2 params = new p_2();
        params.h("TSPId", prefs.getInt("UserId", 0));
        // Same endpoint as LockedInspectedBatchListActivity, which sends 60 instead. This value
        // alone selects which batches come back.
        params.h("Rec_Status", 40);
        client.u(30000);
        client.f(ApiUrls.INSPECTION_BATCH_DETAILS_BY_TSP_ID_URL, params, new t_2() {
            @Override
            public void G(int statusCode, e_2[] headers, String res, Throwable t) {
                g_2.f(headers, "headers");
                g_2.f(res, "res");
                g_2.f(t, "t");
                AlertDialogHelper.showAlertDialog(InspectedBatchListActivity.this, "FAIL", res, 1);
            }

            @Override
            public void H(int statusCode, e_2[] headers, String res) {
                g_2.f(headers, "headers");
                g_2.f(res, "res");
                String upper = res.toUpperCase();
                g_2.e(upper, "this as java.lang.String).toUpperCase()");
                // The body is upper-cased first, so "FAIL" matches in any case.
                if (c_2.j(upper, "FAIL", false, 2, null)) {
                    try {
                        // The failure message is taken from Rows.columns[0] of the first object.
                        // Any other shape falls back to the raw body.
                        String stringExtra = (new JSONArray(res)).getJSONObject(0).getJSONObject("Rows")
                                .getJSONArray("columns").getString(0);
                        AlertDialogHelper.showAlertDialog(InspectedBatchListActivity.this, "FAIL", stringExtra, 1);
                    } catch (Exception e) {
                        AlertDialogHelper.showAlertDialog(InspectedBatchListActivity.this, "FAIL", res, 1);
                    }
                } else {
                    onInspectedBatchesLoaded(InspectedBatchListActivity.this, res);
                }
            }
        });
    }

    private final void refreshBatches() {
        fetchInspectedBatches();
    }

    /**
     * A null body is ignored. A parse error only prints the trace, so the previous adapter stays.
     */
    private void showBatches(String string) {
        if (string != null) {
            try {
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
            g_2.s("binding");
        }

        return current;
    }

    public final void setBinding(TradeRecyclerBinding binding) {
        g_2.f(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    public void onPrimaryAction(Batch batch) {
        startActivity((new Intent(this, TraineeListActivity.class))
                .putExtra("BATCH_ID", batch != null ? batch.getBatchId() : null));
    }

    @Override
    public void onSecondaryAction(Batch batch) {
        startActivity(new Intent(this, InspectedBatchPhotosActivity.class).putExtra("BATCH", batch));
    }

    /**
     * Locks the batch for editing. A null batch sends a null Batch_Id.
     */
    @Override
    public void onThirdAction(Batch batch) {
        a_2 client = new a_2();
        p_2 params = new p_2();
        params.h("TSP_UserID", prefs.getInt("UserId", 0));
        params.l("Batch_Id", batch != null ? batch.getBatchId() : null);

        client.u(30000);
        client.f(ApiUrls.LOCK_BATCH_DETAIL_EDITING_URL, params, new t_2() {
            @Override
            public void G(int statusCode, e_2[] headers, String res, Throwable t) {
                g_2.f(headers, "headers");
                g_2.f(res, "res");
                g_2.f(t, "t");
                AlertDialogHelper.showAlertDialog(InspectedBatchListActivity.this, "FAIL", res, 1);
            }

            @Override
            public void H(int statusCode, e_2[] headers, String res) {
                g_2.f(headers, "headers");
                g_2.f(res, "res");
                String upper = res.toUpperCase();
                g_2.e(upper, "this as java.lang.String).toUpperCase()");
                // The FAIL check runs before SUCCESS, so a body matching both is treated as a
                // failure.
                if (c_2.j(upper, "FAIL", false, 2, null)) {
                    try {
                        AlertDialogHelper.showAlertDialog(InspectedBatchListActivity.this, "FAIL", res, 0);
                    } catch (Exception e) {
                    }
                } else {
                    String upperResult = res.toUpperCase();
                    g_2.e(upperResult, "this as java.lang.String).toUpperCase()");
                    // A body matching neither check is shown raw as a failure.
                    if (c_2.j(upperResult, "SUCCESS", false, 2, null)) {
                        AlertDialogHelper.showAlertDialog(InspectedBatchListActivity.this, "Success",
                                "Details locked Successfully", 0);
                        // Reloads the list so it reflects the lock.
                        InspectedBatchListActivity.refreshInspectedBatches(InspectedBatchListActivity.this);
                    } else {
                        AlertDialogHelper.showAlertDialog(InspectedBatchListActivity.this, "FAIL", res, 0);
                    }

                }
            }
        });
    }

    public static final void refreshInspectedBatches(InspectedBatchListActivity activity) {
        activity.fetchInspectedBatches();
    }

    public static final void onInspectedBatchesLoaded(InspectedBatchListActivity activity, String result) {
        activity.showBatches(result);
    }

    @Override
    public void onFourthAction(Batch batch) {
        startActivity(new Intent(this, UploadTrainingPhotosActivity.class).putExtra("BATCH", batch));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_inspected_batch_list);
        g_2.e(binding, "setContentView(this, R.l…ity_inspected_batch_list)");
        this.setBinding((TradeRecyclerBinding) binding);
        setupToolbar(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list each time the screen returns,
        // such as from the photo or upload screens.
        refreshBatches();
    }
}
