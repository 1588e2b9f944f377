/*
 * Shows one Batch inside a layout whose root includes a toolbar layout: its number, candidate
 * count, status, sector, job role, start date and end date. The constructor resolves all fourteen
 * view slots in one mapBindings pass. It hands six views to BatchDetailBindingBase, keeps the rest
 * itself, then calls invalidateAll so the first pass writes every field. Each pass of
 * executeBindings takes and clears mDirtyFlags under the object's lock, builds every text from
 * mBatch and writes the views. It then lets the contained toolbar binding run its own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.Batch;
import in.nic.bhopal.koushalam2.R;

public class BatchDetailBinding extends BatchDetailBindingBase {

    /**
     * There are fourteen slots. Slot 0 is the root layout, and its include of the toolbar layout
     * lands in slot 9. Slots 10 to 13 come from the plain view ids below, and mapBindings fills
     * slots 1 to 8 from the layout's binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        new ViewDataBinding.IncludedLayouts(14);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(
            0
            , new String[] {"toolbar"}
            , new int[] {9}
            , new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 10);
        sViewsWithIds.put(R.id.llCheckIn, 11);
        sViewsWithIds.put(R.id.cvInstitutes, 12);
        sViewsWithIds.put(R.id.llCheckOut, 13);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ToolbarBinding toolbar;
    /**
     * Null when slot 8 held no view, because the constructor wraps that slot only when it is
     * present.
     */
    @Nullable
    private final LinearRootBinding footer;
    @NonNull
    private final TextView tvStatus;
    @NonNull
    private final TextView tvSector;
    @NonNull
    private final TextView tvJobRole;
    @NonNull
    private final TextView tvStartDate;
    @NonNull
    private final TextView tvEndDate;

    /**
     * Public entry point. mapBindings walks root once and returns an array indexed by slot, which
     * the private constructor then casts and distributes.
     */
    public BatchDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BatchDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero observed local fields. The casts must follow the parameter order of
        // BatchDetailBindingBase, so slot 2 becomes tvCandidateCount and slot 1 becomes tvBatchNo.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[1]
            );
        // Each view that receives text has its plain tag cleared, removing the slot marker
        // mapBindings matched on.
        this.tvCandidateCount.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[9];
        // Registers this binding as the toolbar's container, so the toolbar's rebinds go through
        // this binding.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        Object child8 = bindings[8];
        this.footer = (child8 != null) ? LinearRootBinding.bind((View)child8) : null;
        this.tvStatus = (TextView) bindings[3];
        this.tvStatus.setTag(null);
        this.tvSector = (TextView) bindings[4];
        this.tvSector.setTag(null);
        this.tvJobRole = (TextView) bindings[5];
        this.tvJobRole.setTag(null);
        this.tvStartDate = (TextView) bindings[6];
        this.tvStartDate.setTag(null);
        this.tvEndDate = (TextView) bindings[7];
        this.tvEndDate.setTag(null);
        this.tvBatchNo.setTag(null);
        // Stores this binding on the root view, so it can later be found from that view.
        setRootTag(root);
        // Comes last, after every view field is assigned, because it schedules the first pass that
        // writes to those fields.
        invalidateAll();
    }
    /**
     * starts with every bit set; invalidateAll() at the end of the constructor replaces this with 2.
     */
    private long mDirtyFlags = -1;
    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means an invalidation that arrives while the views
        // are being written sets fresh bits. It then triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps every view in this pass on the same object reference.
        Batch batch = this.mBatch;
        java.lang.String batchTvStartDate = null;
        java.lang.String batchTvStartDateTvEnd = null;
        java.lang.String batchTvStartDateTvStar = null;
        java.lang.String candidateCountTVtvBatch = null;
        int mErrorCodeFalseTvStatusVISIBLEViewG = 0;
        java.lang.Boolean valueOfSta = null;
        java.lang.String batchTvBatchBatchStatus = null;
        java.lang.String jobRoleTVStartDateTVEnd = null;
        java.lang.String sectorTVJobRoteTVStart = null;
        int batchCandidateCount = 0;
        java.lang.String batchJobProfileJobPro = null;
        java.lang.String batchBatchEndDate = null;
        java.lang.String batchBatchStartDate = null;
        java.lang.String batchSector = null;
        java.lang.String batchBatchStatus = null;
        java.lang.String batchBatchId = null;

        // The 0x3 mask covers bit 0x1 and the 0x2 bit that invalidateAll sets, so either one
        // rebuilds every text. With neither bit set, no TextView is touched.
        if((dirtyFlags & 0x3L) != 0) {

            // With a null batch, the strings below are still built from the defaults. Every label
            // then ends in "null" (for example "Start Date\nnull"), the count reads "Candidate-
            // 0", and the status line is hidden.
            if (batch != null) {
                batchBatchStartDate = batch.getBatchStartDate();
                batchBatchEndDate = batch.getBatchEndDate();
                batchBatchStatus = batch.getBatchStatus();
                batchCandidateCount = batch.getCandidateCount();
                batchJobProfileJobPro = batch.getJobProfile();
                batchSector = batch.getSector();
                batchBatchId = batch.getBatchId();
            }

            // Example: a batch with id "B12", candidate count 25 and status "Open" yields "Batch
            // No. B12", "Candidate- 25" and "Status- Open". The start and end dates each go on a
            // second line under their label.
            batchTvStartDate = "Start Date\n"+batchBatchStartDate;
            batchTvStartDateTvEnd = "End Date\n"+batchBatchEndDate;
            batchTvStartDateTvStar = "Status- "+batchBatchStatus;
            valueOfSta = java.lang.Boolean.valueOf(batchBatchStatus != null);
            candidateCountTVtvBatch = "Candidate- "+java.lang.String.valueOf(batchCandidateCount);
            jobRoleTVStartDateTVEnd = "Job Role- "+batchJobProfileJobPro;
            sectorTVJobRoteTVStart = "Sector- "+batchSector;
            batchTvBatchBatchStatus = "Batch No. "+batchBatchId;

            // Marks in the local copy which way the status test went: 0x8 when a status exists,
            // 0x4 when it is null.
            if((dirtyFlags & 0x3L) != 0) {
                if(valueOfSta) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // the status line is shown only when the batch has a status
            mErrorCodeFalseTvStatusVISIBLEViewG = ((valueOfSta) ? (true) : false) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Uses the same test as the block above, so views are written only with values computed in
        // this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvCandidateCount, candidateCountTVtvBatch);
            TextViewBindingAdapter.setText(this.tvStatus, batchTvStartDateTvStar);
            // Visibility is set together with the text. A status that becomes null therefore hides
            // the line rather than showing "Status- null".
            this.tvStatus.setVisibility(mErrorCodeFalseTvStatusVISIBLEViewG);
            TextViewBindingAdapter.setText(this.tvSector, sectorTVJobRoteTVStart);
            TextViewBindingAdapter.setText(this.tvJobRole, jobRoleTVStartDateTVEnd);
            TextViewBindingAdapter.setText(this.tvStartDate, batchTvStartDate);
            TextViewBindingAdapter.setText(this.tvEndDate, batchTvStartDateTvEnd);
            // tvBatchNo and tvCandidateCount are fields of BatchDetailBindingBase; the other
            // TextViews belong to this class.
            TextViewBindingAdapter.setText(this.tvBatchNo, batchTvBatchBatchStatus);
        }
        // Sits outside the 0x3 test, so the toolbar catches up on its own pending work even when
        // this binding had nothing to write.
        executeBindingsOn(toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits under the same lock that executeBindings uses, then asks the
        // toolbar. The result is true if either one has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 2 rather than OR-ing it in, which drops any bits already set. 2 alone still
            // passes the 0x3 test, so the next pass rewrites every view.
            mDirtyFlags = 2;
        }
        // The toolbar is invalidated before the rebind is requested, so one scheduled pass
        // refreshes both bindings.
        toolbar.invalidateAll();
        requestRebind();
    }
}
