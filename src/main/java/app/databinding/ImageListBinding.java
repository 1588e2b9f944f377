/*
 * Binds the image list layout: a LinearLayout root at slot 0 that includes custome_toolbar as a
 * child binding at slot 1 and holds the RecyclerView at slot 2. The class binds no data of its
 * own, so its dirty bits only record invalidation, and each pending check, invalidation and
 * execution is passed on to the included toolbar binding after its own bits are handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.nic.bhopal.koushalam2.R;

public class ImageListBinding extends RecyclerViewBinding {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // Three binding slots; the include entry on slot 0 places custome_toolbar at slot 1 inside
        // the root.
        INCLUDES = new IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"custome_toolbar"}, new int[]{1}, new int[]{R.layout.custome_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.recyclerViewImage, 2);
    }

    public ImageListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEW_IDS));
    }

    private ImageListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (RecyclerView) bindings[2], (AbstractImageBinding) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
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
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full invalidation; the toolbar is invalidated as well so its views
            // refresh on the same pass.
            this.dirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
