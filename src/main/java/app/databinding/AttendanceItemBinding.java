/*
 * Binds a grid item whose image, label and inner linear layout are passed up to
 * GridItemBaseBinding, while this class keeps only the root layout. No variables are bound, so the
 * only state is mDirtyFlags. invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.R;

public class AttendanceItemBinding extends GridItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings fills; slot 0 holds the root, so the ids
        // take slots 1 to 3.
        sViewsWithIds.put(R.id.llContractualEmployeeAttendance, 1);
        sViewsWithIds.put(R.id.grid_item_image, 2);
        sViewsWithIds.put(R.id.grid_item_label, 3);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;


    public AttendanceItemBinding(DataBindingComponent bindingComponent,
                                 View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AttendanceItemBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Zero tracked fields are passed; slots 2, 3 and 1 match the parent's image, label and
        // layout parameter order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings returns true until the first
        // executeBindings.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
