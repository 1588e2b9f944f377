/*
 * Binds a screen made of an included toolbar layout and a RecyclerView inside a root linear
 * layout, and passes both to ToolbarRecyclerBinding4. Its lifecycle calls also cover the toolbar
 * binding: invalidating, executing and pending checks all reach it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.nic.bhopal.koushalam2.R;

public class RecyclerScreenBinding extends ToolbarRecyclerBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root's include tagged toolbar lands in slot 1, and the RecyclerView takes slot 2 by
        // id.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;


    public RecyclerScreenBinding(DataBindingComponent bindingComponent,
                                 View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerScreenBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // A field count of 1 makes ViewDataBinding reserve one observable-field slot.
        super(bindingComponent, root, 1
                , (ToolbarBinding) bindings[1]
                , (RecyclerView) bindings[2]
        );
        // toolbar here is the parent's field; registering it as a child makes it follow this
        // binding's lifecycle owner.
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

        // Runs the toolbar's pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 where the other view-only screens set bit 0; any nonzero value counts as
            // pending.
            mDirtyFlags = 0x2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

}
