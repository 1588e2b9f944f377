/*
 * Binds a screen made of an included toolbar and a RecyclerView under a LinearLayout root. The
 * constructor maps three slots, passes the toolbar binding and the list up to
 * ToolbarRecyclerLayoutBase, and registers the toolbar as a contained binding. With no variables
 * of its own, each pass clears dirtyFlags and runs the toolbar's pending bindings. Pending checks
 * and full invalidation also extend to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.nic.bhopal.koushalam2.R;

public class ToolbarRecyclerBinding2 extends ToolbarRecyclerLayoutBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, contains one include of the toolbar layout, whose binding is stored in
        // slot 1; the RecyclerView is found by id in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                0,
                new String[]{"toolbar"},
                new int[]{1},
                new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags;

    public ToolbarRecyclerBinding2(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarRecyclerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ToolbarBinding) bindings[1], (RecyclerView) bindings[2]);
        this.dirtyFlags = -1L;
        // Registered before invalidateAll runs, so the toolbar's own rebind request goes through
        // this binding and the first pass covers it.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The toolbar runs after the flags are cleared, within the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The toolbar's pending work keeps this binding pending even when its own flags are clear.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, and the toolbar is invalidated as well so that both
            // rebind in the next pass.
            this.dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }
}
