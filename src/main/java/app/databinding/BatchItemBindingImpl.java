/*
 * Fills one batch row from a Batch. setBatch stores the object and marks it dirty. The library's
 * rebind pass then calls executeBindings, which builds labelled strings from the batch's getters
 * and writes them into seven TextViews. All views are located once, in the constructor, from a
 * nine-slot array: slot 8 holds the card found by its id, and the other slots hold the root and
 * the tagged text views. A long bit mask, guarded by this object's lock, records what changed
 * between a setter call and the next pass. No property inside the Batch is observed, so changes
 * made inside a batch appear only after setBatch is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.nic.bhopal.koushalam2.R;
import app.model.Batch;

public class BatchItemBindingImpl extends BatchItemBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;


    static {
        // Maps the card's view id to slot 8. mapBindings therefore places the card after the views
        // it finds by tag in slots 0 to 7.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.card_view, 8);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the mask with 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final TextView txtStatus;
    @NonNull
    private final TextView txtSector;
    @NonNull
    private final TextView txtJobRole;
    @NonNull
    private final TextView txtStartDate;
    @NonNull
    private final TextView txtEndDate;

    public BatchItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 9 slots, one more than the highest slot index, which is the card's slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private BatchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no object is observed for changes. Slot 2 goes to
        // txtCandidates, slot 8 to card and slot 1 to txtBatchNo. These numbers must agree with
        // the slots mapBindings used for each view.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (TextView) bindings[1]
        );
        // Each view's tag is cleared once the field holds the view; mapBindings needed the tag
        // only to find it.
        this.txtCandidates.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.txtStatus = (TextView) bindings[3];
        this.txtStatus.setTag(null);
        this.txtSector = (TextView) bindings[4];
        this.txtSector.setTag(null);
        this.txtJobRole = (TextView) bindings[5];
        this.txtJobRole.setTag(null);
        this.txtStartDate = (TextView) bindings[6];
        this.txtStartDate.setTag(null);
        this.txtEndDate = (TextView) bindings[7];
        this.txtEndDate.setTag(null);
        this.txtBatchNo.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the row is filled even if
        // setBatch is never called. In that case the texts read as described in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Assigning it instead of OR-ing drops any pending
                // 0x1, which does no harm because executeBindings tests both bits together through
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the mask under the same lock the setter and executeBindings use, so a bit set
            // on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable fields are registered and only setBatch can
        // trigger a refresh.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id for the batch and must match the id passed to notifyPropertyChanged
        // in setBatch. Any other id leaves the binding unchanged and returns false.
        if (3 == variableId) {
            setBatch((Batch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBatch(@Nullable Batch b) {
        // Null is accepted. executeBindings then shows each label followed by null and hides the
        // status line.
        this.b = b;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // requestRebind lets the library schedule executeBindings instead of running it here, so
        // several setter calls before the next pass lead to one refresh.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask in one locked step. A change that arrives during the pass
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String startDate = null;
        String endDate = null;
        java.lang.String candidateCount = null;
        java.lang.String statusStr = null;
        java.lang.String status = null;
        java.lang.String jobRole = null;
        java.lang.String sector = null;
        Batch b = this.b;
        int txtStatusVisibility = 0;
        java.lang.String batchNo = null;

        // 0x3 covers both a new batch (0x1) and a full refresh (0x2); either one rebuilds every
        // string.
        if ((dirtyFlags & 0x3L) != 0) {
                int candidateCountInt = 0;
                String jobRoleStr = null;
                String sectorStr = null;
                String batchId = null;

                // With a null batch, every local keeps its default: null strings and a candidate
                // count of 0.
                if (b != null) {
                    startDate = b.getBatchStartDate();
                    endDate = b.getBatchEndDate();
                    status = b.getBatchStatus();
                    candidateCountInt = b.getCandidateCount();
                    jobRoleStr = b.getJobProfile();
                    sectorStr = b.getSector();
                    batchId = b.getBatchId();
                }
            // Java string concatenation turns null into the text null. With no batch, the start
            // view shows "Start Date", a line break, then null, and the count view shows
            // "Candidate- 0". A batch with id B12 and 30 candidates gives "Batch No. B12" and
            // "Candidate- 30".
            startDate = "Start Date\n" + startDate;
            endDate = "End Date\n" + endDate;
            statusStr = "Status- " + status;
            candidateCount = "Candidate- " + candidateCountInt;
            jobRole = "Job Role- " + jobRoleStr;
            sector = "Sector- " + sectorStr;
            batchNo = "Batch No. " + batchId;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= status != null ? 0x8L : 0x4L;
            }
            // the status line is shown only when the batch has a status
            txtStatusVisibility = status != null ? View.VISIBLE : View.GONE;
        }
        // Same 0x3 test, so the views are written only when the strings were rebuilt. A pass with
        // no bit set leaves them untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.txtCandidates, candidateCount);
            TextViewBindingAdapter.setText(this.txtStatus, statusStr);
            // Visibility is written on every refresh together with the text. A binding that
            // earlier showed a batch with a status therefore hides the line when given a batch
            // without one.
            this.txtStatus.setVisibility(txtStatusVisibility);
            TextViewBindingAdapter.setText(this.txtSector, sector);
            TextViewBindingAdapter.setText(this.txtJobRole, jobRole);
            TextViewBindingAdapter.setText(this.txtStartDate, startDate);
            TextViewBindingAdapter.setText(this.txtEndDate, endDate);
            TextViewBindingAdapter.setText(this.txtBatchNo, batchNo);
        }
    }
    /* flag mapping
        flag 0 (0x1L): b
        flag 1 (0x2L): null
        flag 2 (0x4L): b.batchStatus != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): b.batchStatus != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
