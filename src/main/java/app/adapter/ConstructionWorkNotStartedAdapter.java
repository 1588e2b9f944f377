/*
 * Shows DatumWDNot records for works not yet started in data-bound rows, attaching three per-row
 * actions on each bind. imgLeft opens a bottom sheet bound to the same record. imgIcon starts
 * ImageDetailsActivity with the work id. btnAction starts UpdateWorkStatusActivity with the work's
 * details under fixed extra keys. Each lambda captures the record for its own position, so
 * recycled rows act on what they currently display.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.civil_work.ConstructionWorkNotStartedActivity;
import in.nic.bhopal.koushalam2.activity.civil_work.ImageDetailsActivity;
import in.nic.bhopal.koushalam2.activity.civil_work.UpdateWorkStatusActivity;
import in.nic.bhopal.koushalam2.model.model.DatumWDNot;

import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.databinding.WorkDetailBindingBase;
import app.databinding.WdNotificationBinding;
import app.media.ApiUrls;
import app.media.ImageUtils;

public class ConstructionWorkNotStartedAdapter extends RecyclerView.Adapter<ConstructionWorkNotStartedAdapter.ConstructionWorkNotStartedViewHolder> {

    /**
     * Stored by reference; item count and positions come straight from it.
     */
    private final List<DatumWDNot> works;
    /**
     * Activity context used to build and start both intents.
     */
    private Context context;

    public ConstructionWorkNotStartedAdapter(ConstructionWorkNotStartedActivity context, List<DatumWDNot> dataList) {
        this.context = context;
        this.works = dataList;
    }

    /**
     * Skips the popup when the photo field holds the literal text "Image Not Available". Otherwise
     * it joins ApiUrls.baseUrl and the photo path into the image URL, with no separator added
     * between them.
     */
    private static void showPhoto(DatumWDNot work, ConstructionWorkNotStartedViewHolder holder, View view) {
        if (!work.getWorkPhoto().equals("Image Not Available")) {
            ImageUtils.showImagePopup(holder.binding.getRoot()
                    .getContext(), ApiUrls.baseUrl + work.getWorkPhoto());
        }
    }

    @Override
    public void onBindViewHolder(ConstructionWorkNotStartedViewHolder holder, int position) {
        final DatumWDNot work = works.get(position);
        // Binds first, then sets listeners that capture this position's work.
        holder.bind(work);
        holder.binding.imgLeft.setOnClickListener((v)->onStatusClick(work, v));
        // replaced by the next listener on the same view
        holder.binding.imgIcon.setOnClickListener((v) -> showPhoto(work, holder, v));
        // The image icon therefore opens the image details screen keyed by getWorkID().
        holder.binding.imgIcon.setOnClickListener((v) -> openImageDetails(work, v));
        holder.binding.btnAction.setOnClickListener((v) -> openUpdateScreen(work, v));
    }

    private void openImageDetails(DatumWDNot work, View view) {
        context.startActivity(new Intent(context,
                ImageDetailsActivity.class).putExtra("WORK_ID", work.getWorkID()));
    }

    private void openUpdateScreen(DatumWDNot work, View view) {
        // Besides the work fields, this intent carries a constant "data" extra whose value is also
        // "data". SchemeName holds the institute name.
        Intent intent = new Intent(context, UpdateWorkStatusActivity.class);

        intent.putExtra("data", "data");
        intent.putExtra("WorkID", work.getWorkID());
        // Logs the work id at error level, under the tag ConstructionWorkAdapter, each time the
        // update screen opens.
        Log.e("ConstructionWorkAdapter", "onBindViewHolder:WorkID ---" + work.getWorkID());
        intent.putExtra("StatusID", work.getWorkstatusID());

        intent.putExtra("WorkDescription", work.getWorkDescription());

        intent.putExtra("DistrictName", work.getDistrictName());
        intent.putExtra("WorkType", work.getWorkType());
        intent.putExtra("WorkCode", work.getWorkCode());
        intent.putExtra("ProjectCost", work.getProjectCost());
        intent.putExtra("ApprovalDate", work.getApprovalDate());
        intent.putExtra("SchemeName", work.getInstituteName());
        intent.putExtra("WorkStatus", work.getWorkStatus());
        context.startActivity(intent);
    }

    private void showStatusSheet(View view, DatumWDNot work) {
        // Dialog and layout both come from the clicked view's context. The sheet's
        // WdNotificationBinding shows the record through setDatum, and the dialog is not kept
        // after show().
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(view.getContext(), R.style.BottomSheetDialog);
        WdNotificationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(view.getContext()), R.layout.bottom_sheet_work_not_started_status, null, false);
        bottomSheetDialog.setContentView(binding.getRoot());
        binding.setDatum(work);
        bottomSheetDialog.show();
    }

    private void onStatusClick(DatumWDNot work, View view) {
        showStatusSheet(view, work);
    }

    @Override
    public int getItemCount() {
        return works.size();
    }

    public static class ConstructionWorkNotStartedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        WorkDetailBindingBase binding;

        public ConstructionWorkNotStartedViewHolder(WorkDetailBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Row clicks reach the empty onClick below.
            this.binding.getRoot().setOnClickListener(this);
        }

        public void bind(DatumWDNot work) {
            binding.setDatum(work);
            // 1-based row number from getAdapterPosition, so the first item shows 1.
            binding.setPosition(getAdapterPosition() + 1);
        }

        @Override
        public void onClick(View v) {

        }
    }

    @Override
    public ConstructionWorkNotStartedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, since RecyclerView attaches the row itself.
        WorkDetailBindingBase binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_construction_work_not,
                        parent,
                        false
                );
        return new ConstructionWorkNotStartedViewHolder(binding);
    }
}
