/*
 * Renders one Batch as a list item. setBatch stores the batch, marks it dirty and asks for a
 * rebind. The data-binding framework later runs executeBindings, which turns the batch's dates,
 * sector, job profile, id and candidate count into labelled strings and pushes them to the text
 * views. A numeric value from the batch decides whether the candidate info row is shown. State
 * passes through the dirtyFlags bit set under the object lock: bit 1 means the batch changed and
 * bit 2 means everything must be rebound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.Batch;
import in.nic.bhopal.koushalam2.R;

/**
 * tvTitle, tvMessage and mBatch are not declared here, so they come from ActionButtonsBindingBase.
 */
public class CandidateBatchItemBinding extends ActionButtonsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views listed here are located by id, not by binding tag, and go to slots 8 to 10 of the
        // array that mapBindings returns; the tagged views fill slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 8);
        sViewsWithIds.put(R.id.edit, 9);
        sViewsWithIds.put(R.id.lock, 10);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvSector;
    @NonNull
    private final TextView tvJobRole;
    @NonNull
    private final TextView tvStartDate;
    @NonNull
    private final TextView tvEndDate;
    /**
     * The row whose visibility executeBindings switches based on the batch value.
     */
    @NonNull
    private final LinearLayout llCandidateInfo;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
     * binding runs.
     */
    private long dirtyFlags = -1L;

    public CandidateBatchItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree into an 11-slot array, one slot per tagged or
        // id-mapped view; the count must cover the highest index used, which is 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CandidateBatchItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each inherited view is taken from a fixed slot, so these slot numbers must match the
        // layout's tags and sViewsWithIds.
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (CardView) bindings[8],
                (MaterialButton) bindings[9],
                (MaterialButton) bindings[10],
                (TextView) bindings[1]);
        // Binding tags were only needed to find the views, so each one is cleared once its view
        // has been captured.
        tvTitle.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        tvSector = (TextView) bindings[3];
        tvSector.setTag(null);
        tvJobRole = (TextView) bindings[4];
        tvJobRole.setTag(null);
        tvStartDate = (TextView) bindings[5];
        tvStartDate.setTag(null);
        tvEndDate = (TextView) bindings[6];
        tvEndDate.setTag(null);
        llCandidateInfo = (LinearLayout) bindings[7];
        llCandidateInfo.setTag(null);
        tvMessage.setTag(null);

        // Links this binding to the root view, then invalidateAll schedules the first full binding
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBatch(@Nullable Batch batch) {
        // The field is assigned before the flag is set, so the pass scheduled below reads the new
        // batch.
        this.mBatch = batch;
        synchronized (this) {
            // Bit 1 marks the batch as changed; OR keeps any pending bit 2 from invalidateAll.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);

        // Notify Changes
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Copying and clearing under the lock means a setBatch call made during this pass leaves
        // its bit for the next pass instead of being wiped out.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Set Input Values to Local Fields
        String candidateText;
        String sectorText;
        String jobRoleText;
        String startDateText;
        String endDateText;
        String batchIdText;
        int candidateInfoVisibility;
        Batch batch = this.mBatch;
        String startDate = null;
        String sector = null;
        String jobProfile = null;
        String batchId = null;
        String endDate = null;
        int candidateCount=0;
        int trainingDays = 0;


        // Either bit, 1 from setBatch or 2 from invalidateAll, means the strings must be rebuilt.
        // For example, invalidateAll followed by setBatch leaves 2|1 = 3, and 3 & 3 is nonzero.
        if ((flags & 3L) != 0L) {

            // With a null batch the locals keep their defaults. Null strings concatenate as the
            // text null, so the start date reads "Start Date", a newline, then null. The count
            // stays 0 and shows as Candidate- 0.
            if (batch != null) {
                startDate = batch.getBatchStartDate();
                endDate = batch.getBatchEndDate();
                // This value drives the visibility test below; a null batch leaves it at 0, which
                // keeps the row visible.
                trainingDays = batch.getBatchReceivedId();
                candidateCount = batch.getCandidateCount();
                jobProfile = batch.getJobProfile();
                sector = batch.getSector();
                batchId = batch.getBatchId();
            }

            // The newline puts each date on a second line, under its label, in the same TextView.
            startDateText = "Start Date\n" + startDate;
            endDateText = "End Date\n" + endDate;

            // The candidate info row is hidden only when the value is exactly 60
            if (trainingDays != 60) {
                candidateInfoVisibility = View.VISIBLE;
            } else {
                candidateInfoVisibility = View.GONE;
            }
            candidateText = "Candidate- " + candidateCount;
            jobRoleText = "Job Role- " + jobProfile;
            sectorText = "Sector- " + sector;
            batchIdText = "Batch No. " + batchId;
            if ((flags & 3L) != 0L) {
                if (candidateInfoVisibility != View.GONE) {
                    flags |= 8L;
                }
                else {
                    flags |= 4L;
                }
            }

        } else {
            // These defaults only satisfy definite assignment; the write block below repeats the
            // same bit test, so they never reach the views.
            candidateText = null;
            sectorText = null;
            jobRoleText = null;
            startDateText = null;
            endDateText = null;
            batchIdText = null;
            candidateInfoVisibility = View.VISIBLE;
        }

        // Binding to View
        if ((flags & 3L) != 0L) {
            // tvTitle receives the candidate count and tvMessage the batch number. Views change
            // only when the batch changed or everything was invalidated.
            TextViewBindingAdapter.setText(this.tvTitle, candidateText);
            TextViewBindingAdapter.setText(this.tvSector, sectorText);
            TextViewBindingAdapter.setText(this.tvJobRole, jobRoleText);
            TextViewBindingAdapter.setText(this.tvStartDate, startDateText);
            TextViewBindingAdapter.setText(this.tvEndDate, endDateText);
            this.llCandidateInfo.setVisibility(candidateInfoVisibility);
            TextViewBindingAdapter.setText(this.tvMessage, batchIdText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit is set, including the bit 1 that setBatch sets before its
            // pass has run.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped; nothing is lost, because the
            // pass treats bits 1 and 2 alike.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
