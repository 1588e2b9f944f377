/*
 * Drives the batch list screen. Each of the two string setters sets its own bit in a dirty mask
 * and requests a rebind. executeBindings then writes each labelled string into its TextView and
 * forwards the pass to the included toolbar and batch row bindings. The two includes are observed
 * as local fields 0 and 1, so a change reported by either one sets its bit through onFieldChange
 * and causes this binding to rebind too. invalidateAll and hasPendingBindings also reach into both
 * includes, so the screen behaves as one unit. Every read and write of the mask happens under this
 * object's lock.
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

public class BatchListBindingImpl extends BatchListBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Uses seven slots in all. Both includes hang off the root in slot 0 and land in slots 3
        // and 4. The card and the list, found by id, take slots 5 and 6. That leaves slots 1 and 2
        // for the two tagged text views.
        includes = new IncludedLayouts(7);
        includes.setIncludes(0, new String[]{"toolbar", "batch_item"}, new int[]{3, 4}, new int[]{R.layout.toolbar, R.layout.batch_item});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.card_view, 5);
        viewsWithIds.put(R.id.recyclerView, 6);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces the mask with 0x10.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final TextView txtPresentDuringTraining;
    @NonNull
    private final TextView txtPresentDuringAssessment;

    public BatchListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private BatchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer slots for the two included bindings: slot 0 is the
        // toolbar and slot 1 the batch row, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (ToolbarBinding) bindings[3]
                , (BatchItemBinding) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
        // Registers each include as a contained binding. A rebind requested by the include is then
        // handled by this binding, whose executeBindings runs the include's pass.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.batchItem);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.txtPresentDuringTraining = (TextView) bindings[1];
        this.txtPresentDuringTraining.setTag(null);
        this.txtPresentDuringAssessment = (TextView) bindings[2];
        this.txtPresentDuringAssessment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit. The includes are invalidated separately on the next
            // lines because their masks are not part of this one.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        batchItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the screen, so waiting on this
        // binding also waits for the toolbar and the batch row.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (batchItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 6 and 5 must match those passed to notifyPropertyChanged in the two setters. Any
        // other id returns false.
        if (6 == variableId) {
            setPresentDuringTraining((String) variable);
        } else if (5 == variableId) {
            setPresentDuringAssessment((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresentDuringAssessment(@Nullable String PresentDuringAssessment) {
        this.presentDuringAssessment = PresentDuringAssessment;
        synchronized (this) {
            // 0x8 marks only the assessment text. executeBindings tests it through 0x18, so
            // setting this string alone leaves the training text untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setPresentDuringTraining(@Nullable String PresentDuringTraining) {
        this.presentDuringTraining = PresentDuringTraining;
        synchronized (this) {
            // 0x4 marks only the training text; executeBindings tests it through 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the observer order set up in the constructor: 0 is the toolbar and 1
        // the batch row. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return toolbar((ToolbarBinding) object, fieldId);
            case 1:
                return batchItem((BatchItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean toolbar(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for any property of the included binding
            case 0: {
                synchronized (this) {
                    // Records that the toolbar changed. No text here depends on that bit;
                    // returning true is what makes the library request a rebind of this binding.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean batchItem(BatchItemBinding BatchItem, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for any property of the included binding
            case 0: {
                synchronized (this) {
                    // Same as for the toolbar, but records a batch row change with bit 0x2.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the mask in one locked step. A setter that runs during the pass
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies each field once, so the string that is built and the view that is updated use the
        // same value even if a setter runs meanwhile.
        java.lang.String presentDuringTraining = this.presentDuringTraining;
        java.lang.String presentDuringAssessment = this.presentDuringAssessment;
        java.lang.String textvPresentTraining = null;
        java.lang.String textvPresentAssessment = null;

        // 0x14 is the training bit 0x4 or the full refresh 0x10. For example, after
        // setPresentDuringTraining("12") the mask is 0x4. Since 0x4 & 0x14 is 0x4, the text
        // becomes "Candidate Present During Training- 12". Since 0x4 & 0x18 is 0, the assessment
        // view is skipped.
        if ((dirtyFlags & 0x14L) != 0) {


            if ((dirtyFlags & 0x14L) != 0) {

                    textvPresentTraining = "Candidate Present During Training- " + (presentDuringTraining);
            }
        }
        // 0x18 is the assessment bit 0x8 or the full refresh 0x10. A null value shows as null
        // after the label.
        if ((dirtyFlags & 0x18L) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                    textvPresentAssessment = "Candidate Present During Assessement- " + (presentDuringAssessment);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.txtPresentDuringTraining, textvPresentTraining);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.txtPresentDuringAssessment, textvPresentAssessment);
        }
        // Runs the includes' bindings after this screen's texts on every pass, whether or not any
        // bit was set here.
        executeBindingsOn(toolbar);
        executeBindingsOn(batchItem);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): batchItem
        flag 2 (0x4L): presentDuringTraining
        flag 3 (0x8L): presentDuringAssessment
        flag 4 (0x10L): null
    flag mapping end*/
}
