/*
 * Binds a LinearLayout root that holds an included toolbar and a RecyclerView. Three slots are
 * mapped from the view tree: the root, the toolbar binding and the list. The toolbar is registered
 * as a contained binding so it rebinds under this one. No variables are bound, so a pass resets
 * dirtyFlags and runs whatever the toolbar has pending, and hasPendingBindings and invalidateAll
 * consider the toolbar too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.nic.bhopal.koushalam2.R;

public class ToolbarRecyclerListBinding extends AbstractToolbarRecyclerBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots in total: setIncludes puts the toolbar include inside slot 0 and its binding
        // into slot 1, and sViewsWithIds maps the RecyclerView to slot 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(
                0,
                new String[]{"toolbar"},
                new int[]{1},
                new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags;

    public ToolbarRecyclerListBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarRecyclerListBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 1, (ToolbarBinding) objects[1], (RecyclerView) objects[2]);
        // Every bit is set until invalidateAll below replaces the value with 2.
        this.dirtyFlags = -1L;
        // Must come before invalidateAll, since that call also invalidates the toolbar, whose
        // rebind request then goes through this binding.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the toolbar's pending bindings as part of this pass, after this binding's own flags
        // are cleared.
        ViewDataBinding.executeBindingsOn(this.toolbar);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work inside the toolbar also makes this binding report pending.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind sets bit 2 and invalidates the toolbar too, so both sets of views are
            // refreshed together.
            this.dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }
}
