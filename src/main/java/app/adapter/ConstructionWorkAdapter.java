/*
 * Binds DatumWD work records into data-bound RecyclerView rows and wires three actions per row.
 * The preview image opens a bottom sheet showing the work's status through a second binding. The
 * image view starts ImageDetailsActivity with the work id, and the action button starts
 * UpdateWorkStatusActivity with the work's fields plus the civilType given at construction.
 * Listeners are set on every bind and capture that row's DatumWD, so a recycled row acts on the
 * item it currently shows. The adapter's and holder's onClick methods are empty, so plain row
 * clicks do nothing.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.civil_work.ConstructionWorkActivity;
import in.nic.bhopal.koushalam2.activity.civil_work.ImageDetailsActivity;
import in.nic.bhopal.koushalam2.activity.civil_work.UpdateWorkStatusActivity;
import in.nic.bhopal.koushalam2.model.model.DatumWD;

import java.util.List;

import app.databinding.AbstractDatumBinding;
import app.databinding.WorkDetailBaseBinding;

public class ConstructionWorkAdapter extends RecyclerView.Adapter<ConstructionWorkAdapter.ConstructionWorkViewHolder>
        implements View.OnClickListener {

    /**
     * Stored by reference; positions index straight into it.
     */
    private final List<DatumWD> works;
    private final Context context;
    /**
     * Passed on unchanged as the "civil" extra when the update screen opens.
     */
    String civilType;

    public ConstructionWorkAdapter(ConstructionWorkActivity context, List<DatumWD> dataList, String civilType) {

        this.works = dataList;
        this.context = context;
        this.civilType = civilType;
    }

    @Override
    public int getItemCount() {
        return works.size();
    }


    @Override
    public void onClick(View v) {

    }

    private void onStatusClick(DatumWD work, View view) {

        showStatusSheet(view, work);

    }

    private void openImageDetails(DatumWD work, View view) {

        // The intent's target is resolved from the application context, but it is started from the
        // activity context held by the adapter.
        context.startActivity(new Intent(context.getApplicationContext(),
                ImageDetailsActivity.class).putExtra("WORK_ID", work.getId()));
    }

    private void openUpdateScreen(DatumWD work, View view) {
        // Extras use fixed key names that UpdateWorkStatusActivity reads back. WorkCode and
        // WorkType both carry getWorkName(), StatusID carries the work type id, and SchemeName
        // carries the institute name.
        Intent intent=new Intent(context, UpdateWorkStatusActivity.class);

        intent.putExtra("civil", civilType);

        intent.putExtra("WorkID",work.getId());
        intent.putExtra("WorkCode",work.getWorkName());
        intent.putExtra("StatusID",work.getWorkTypeID());

        intent.putExtra("WorkDescription",work.getWorkDescription());

        intent.putExtra("DistrictName",work.getDistrictName());
        intent.putExtra("WorkType",work.getWorkName());

        intent.putExtra("ProjectCost",work.getSanctionAmount());
        intent.putExtra("ApprovalDate",work.getWorkOrderDate());
        intent.putExtra("SchemeName",work.getInstituteName());
        intent.putExtra("WorkStatus",work.getWorkStatus());
        intent.putExtra("WorkStatusID",work.getWorkStatusID());

        context.startActivity(intent);
    }

    private void showStatusSheet(View view, DatumWD work) {
        // The dialog and its layout both use the clicked view's context. The sheet's binding
        // receives the work through setWorkDatum, and the dialog is not kept after show().
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(view.getContext(), R.style.BottomSheetDialog);
        WorkDetailBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(view.getContext()), R.layout.bottom_sheet_work_status, null, false);
        bottomSheetDialog.setContentView(binding.getRoot());
        binding.setWorkDatum(work);

        bottomSheetDialog.show();
    }

    @Override
    public void onBindViewHolder(ConstructionWorkViewHolder holder, int position) {
        final DatumWD work = works.get(position);
        // Binding happens before the three listeners are replaced, and each lambda captures this
        // position's work.
        holder.bind(work);
        holder.binding.mPreviewImage.setOnClickListener((View v) -> onStatusClick(work, v));
        holder.binding.mImageView.setOnClickListener((View v)-> openImageDetails(work, v));
        holder.binding.mActionButton.setOnClickListener((View v)-> openUpdateScreen(work, v));
    }

    @Override
    public ConstructionWorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's generated binding must be an AbstractDatumBinding, or this cast throws
        // ClassCastException.
        AbstractDatumBinding binding =
                (AbstractDatumBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_construction_work,
                        parent,
                        false);
        return new ConstructionWorkViewHolder(binding);
    }

    public static class ConstructionWorkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AbstractDatumBinding binding;

        public ConstructionWorkViewHolder(AbstractDatumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Row clicks reach the empty onClick below.
            this.binding.getRoot().setOnClickListener(this);
        }

        public void bind(DatumWD item) {
            binding.setDatum(item);
            // Shows a 1-based row number taken from getAdapterPosition, so the first item shows 1.
            binding.setPosition(getAdapterPosition() + 1);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
