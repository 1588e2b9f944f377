/*
 * Binds the training photos form: a LinearLayout root at slot 0 including the toolbar layout at
 * slot 2, a second LinearLayout at slot 1 including batch_item at slot 3, and slots 4 to 21 for
 * the campus, training and assessment photo cards, their add and remove buttons, attendance
 * fields, the remark field and the upload button. No values are bound here; the class keeps its
 * own dirty bits and the two child bindings in step on invalidation, pending checks and execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import in.nic.bhopal.koushalam2.R;

public class TrainingPhotosBinding2 extends ItemDetailsBindingBase {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final LinearLayout rootLayout2;

    static {
        INCLUDES = new IncludedLayouts(22);
        // Each include entry names its parent slot first: toolbar goes inside slot 0 and
        // batch_item inside slot 1, so both parents need their own slots.
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        INCLUDES.setIncludes(1, new String[]{"batch_item"}, new int[]{3}, new int[]{R.layout.batch_item});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.add_campus_photo, 4);
        VIEW_IDS.put(R.id.campusLayout, 5);
        VIEW_IDS.put(R.id.removeCampusPhoto, 6);
        VIEW_IDS.put(R.id.campusPhoto, 7);
        VIEW_IDS.put(R.id.add_candidates_group_photo_during_training, 8);
        VIEW_IDS.put(R.id.groupPhotoDuringTrainingLayout, 9);
        VIEW_IDS.put(R.id.removeGroupPhotoDuringTraining, 10);
        VIEW_IDS.put(R.id.groupTrainingPhoto, 11);
        VIEW_IDS.put(R.id.candidatePresentRemarkDuringTraining, 12);
        VIEW_IDS.put(R.id.presentCandidateDuringTraining, 13);
        VIEW_IDS.put(R.id.add_candidates_group_photo_during_assessment, 14);
        VIEW_IDS.put(R.id.groupPhotoDuringAssessmentLayout, 15);
        VIEW_IDS.put(R.id.removeGroupPhotoDuringAssessment, 16);
        VIEW_IDS.put(R.id.groupAssessmentPhoto, 17);
        VIEW_IDS.put(R.id.candidatePresentRemarkDuringAssessment, 18);
        VIEW_IDS.put(R.id.presentCandidateDuringAssessment, 19);
        VIEW_IDS.put(R.id.remark, 20);
        VIEW_IDS.put(R.id.uploadData, 21);
    }

    public TrainingPhotosBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, INCLUDES, VIEW_IDS));
    }

    private TrainingPhotosBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example slot 4 (add
        // campus photo) comes before slots 14 and 8.
        super(bindingComponent, view, 2, (MaterialButton) bindings[4], (MaterialButton) bindings[14], (MaterialButton) bindings[8], (ToolbarBinding) bindings[2], (BatchItemBinding) bindings[3], (CardView) bindings[5], (ImageView) bindings[7], (TextView) bindings[18], (TextView) bindings[12], (ImageView) bindings[17], (CardView) bindings[15], (CardView) bindings[9], (ImageView) bindings[11], (TextInputEditText) bindings[19], (TextInputEditText) bindings[13], (TextInputEditText) bindings[20], (ImageButton) bindings[6], (ImageButton) bindings[16], (ImageButton) bindings[10], (MaterialButton) bindings[21]);
        // Registering both children as contained bindings routes their rebind requests through
        // this binding.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.includedLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rootLayout2 = (LinearLayout) bindings[1];
        this.rootLayout2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding is dirty or either child has pending work; a pending toolbar
        // short-circuits the batch item check.
        return this.toolbar.hasPendingBindings() || this.includedLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 marks a full invalidation; both children are invalidated too so their views
            // refresh on the same pass.
            this.dirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The toolbar's bindings run before the batch item's.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }
}
