/*
 * Binds a RelativeLayout root at slot 0 holding a LinearLayout container at slot 1, into which
 * custome_toolbar is included as the listContent binding at slot 3; the footer at slot 2 and the
 * RecyclerView at slot 4 are found by id. It has no variables of its own, so invalidation, pending
 * checks and execution each cover this binding's dirty bits and then the listContent child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.nic.bhopal.koushalam2.R;

public class ToolbarRecyclerBinding3 extends RecyclerToolbarBinding {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        INCLUDES = new IncludedLayouts(5);
        // The include is attached to slot 1, the container, rather than the root, so the included
        // layout is looked up inside the container.
        INCLUDES.setIncludes(1, new String[]{"custome_toolbar"}, new int[]{3}, new int[]{R.layout.custome_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.footer, 2);
        VIEW_IDS.put(R.id.recyclerView, 4);
    }

    public ToolbarRecyclerBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_IDS));
    }

    private ToolbarRecyclerBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A missing footer yields a null toolbar field instead of an exception from
        // LinearRootBinding.bind.
        super(bindingComponent, view, 1, bindings[2] != null ? LinearRootBinding.bind((View) bindings[2]) : null, (LinearLayout) bindings[1], (RecyclerView) bindings[4], (AbstractImageBinding) bindings[3]);
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.listContent);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.listContent.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.listContent.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.listContent);
    }
}
