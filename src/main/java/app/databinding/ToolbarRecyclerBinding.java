/*
 * Binds a layout that has a toolbar included in its root and a RecyclerView below it. No values
 * are written here, so each pass clears the flag and runs the toolbar's pending bindings.
 * invalidateAll refreshes the toolbar as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.R;

public class ToolbarRecyclerBinding extends ToolbarRecyclerBindingBase {

    /**
     * There are three slots: the root is 0, its include of the toolbar layout lands in slot 1, and
     * the RecyclerView id fills slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(
            0
            , new String[] {"toolbar"}
            , new int[] {1}
            , new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ToolbarRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field.
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Has to follow the super call, because that call is what assigns this.toolbar.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 2, the bit just past the one
     * local-field slot.
     */
    private long mDirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is asked only after this binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        // The toolbar is invalidated before the rebind is requested, so one pass refreshes both
        // bindings.
        toolbar.invalidateAll();
        requestRebind();
    }
}
