/*
 * Binds a grid of five cards for the training photo and batch options, passing them to
 * CardGridBinding and keeping only the root layout itself. No values are bound, so the dirty flag
 * only records whether a refresh was requested since the last pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.R;

public class TrainingPhotosBinding extends CardGridBinding {

    /**
     * There are no included layouts and six slots: the root is 0, and the five ids below fill
     * slots 1 to 5.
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
        sViewsWithIds.put(R.id.view_training_photos, 4);
        sViewsWithIds.put(R.id.viewLockedTrainingPhotos, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public TrainingPhotosBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TrainingPhotosBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches CardGridBinding's constructor rather than slot order.
        // R.id.upload_training_photos (slot 3) comes first and R.id.view_training_photos (slot 4)
        // comes last.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 sets every bit, so the binding counts as pending until invalidateAll() in the constructor sets it to
     * 1.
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
        // Returns true only between an invalidateAll and the next pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // There is no contained binding, so the method only sets the flag and requests a
            // rebind.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
