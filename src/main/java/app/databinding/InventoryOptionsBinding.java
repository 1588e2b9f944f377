/*
 * Concrete binding for a layout with a RelativeLayout root and three LinearLayout entries, found
 * by id into slots 1 to 3 and handed to AbstractThreeCardBinding. It has no includes and no
 * variables, so its binding cycle only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.R;

public class InventoryOptionsBinding extends AbstractThreeCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mRootLayout;

    static {
        // A null include table tells mapBindings there are no nested layouts to bind.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llRegisterInventory, 1);
        sViewsWithIds.put(R.id.llRegisterInventoryPhoto, 2);
        sViewsWithIds.put(R.id.llViewInventoryPhoto, 3);
    }

    private long mDirtyFlags = -1L;

    public InventoryOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InventoryOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is bound. The three entries are passed
        // in slot order.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[3]);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Schedules one pass whose only effect is to clear this flag.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
