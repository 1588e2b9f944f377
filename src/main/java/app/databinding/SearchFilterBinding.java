/*
 * Binds a search bar of two spinners and a button inside a root linear layout, and passes the
 * three controls to SearchFilterBaseBinding. No variables are bound, so mDirtyFlags is the whole
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.nic.bhopal.koushalam2.R;

public class SearchFilterBinding extends SearchFilterBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spnFilter, 1);
        sViewsWithIds.put(R.id.spnYear, 2);
        // The ids take slots 1 to 3, after the root in slot 0.
        sViewsWithIds.put(R.id.btnSearch, 3);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;


    public SearchFilterBinding(DataBindingComponent bindingComponent,
                               View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchFilterBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Slots 3, 1 and 2 go to the button, filter spinner and year spinner in the parent's
        // order.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[3]
                , (Spinner) bindings[1]
                , (Spinner) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Leaves a rebind pending right after construction.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write, so running the bindings only marks them done.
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
