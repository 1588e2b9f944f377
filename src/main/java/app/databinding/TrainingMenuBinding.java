/*
 * Binds the training menu: five cards and four linear rows, each found by view id. The root is
 * kept here and the nine entries go to TrainingMenuBindingBase. No values are bound, so each pass
 * only clears the refresh flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.R;

public class TrainingMenuBinding extends TrainingMenuBindingBase {

    /**
     * There are ten slots: the root is 0, and the nine ids below fill slots 1 to 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewTSP, 1);
        sViewsWithIds.put(R.id.viewBatches, 2);
        sViewsWithIds.put(R.id.upload_training_photos, 3);
        sViewsWithIds.put(R.id.llSyllabus, 4);
        sViewsWithIds.put(R.id.view_training_photos, 5);
        sViewsWithIds.put(R.id.llOldQP, 6);
        sViewsWithIds.put(R.id.viewLockedTrainingPhotos, 7);
        sViewsWithIds.put(R.id.llGrievanceStu, 8);
        sViewsWithIds.put(R.id.llTimeTable, 9);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public TrainingMenuBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TrainingMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order. For example,
        // R.id.upload_training_photos maps to slot 3 and becomes cvUploadTrainingPhotos, and
        // R.id.llGrievanceStu maps to slot 8 and becomes the first argument.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 marks everything pending until invalidateAll() in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true only between an invalidateAll and the next pass, since there is no
            // contained binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 1 rather than OR-ing it in. Any value other than zero counts as pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
