/*
 * Binds a header row holding an image and two text views, passing them to TitleHeaderBinding and
 * keeping the root linear layout itself. No variables are bound: invalidateAll sets mDirtyFlags,
 * executeBindings clears it, hasPendingBindings reads it, and no view is ever written.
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

public class LoginHeaderBinding extends TitleHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        // Slot numbers start at 1 because mapBindings puts the root in slot 0.
        sViewsWithIds.put(R.id.btnLogin, 3);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;


    public LoginHeaderBinding(DataBindingComponent bindingComponent,
                              View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LoginHeaderBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Slots 3, 1 and 2 are passed in the parent's order: first text, image, second text.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules a rebind.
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
            // There are no child bindings, so the flag alone decides.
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
