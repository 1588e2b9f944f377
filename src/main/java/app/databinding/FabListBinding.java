/*
 * Binds a list screen whose root is a SwipeRefreshLayout. The constructor maps seven slots from
 * the view tree, wraps the footer view in a LinearRootBinding, takes a nested binding from slot 3
 * as image and registers it as a contained binding. There are no bound variables, so a binding
 * pass only clears dirtyFlags and forwards pending work to image. hasPendingBindings and
 * invalidateAll likewise cover both this binding and image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.nic.bhopal.koushalam2.R;

public class FabListBinding extends AbstractFabListBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 7 matches the slot count given to mapBindings. setIncludes says the view in
        // slot 1 holds one include, custome_toolbar, whose binding goes into slot 3.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(
                1,
                new String[]{"custome_toolbar"},
                new int[]{3},
                new int[]{R.layout.custome_toolbar});
        sViewsWithIds = new SparseIntArray();
        // These ids map plain views to slots 2 and 4 to 6; slot 0 is the tagged root and slot 1
        // the tagged inner layout.
        sViewsWithIds.put(R.id.footer, 2);
        sViewsWithIds.put(R.id.tvH, 4);
        sViewsWithIds.put(R.id.recyclerViewConsWsss, 5);
        sViewsWithIds.put(R.id.btnFilter, 6);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public FabListBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private FabListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the footer view is missing, footer gets null instead of a call to
        // LinearRootBinding.bind. Slot 0, the root, becomes swipeRefreshLayout.
        super(
                bindingComponent,
                root,
                1,
                (FloatingActionButton) bindings[6],
                bindings[2] != null ? LinearRootBinding.bind((View) bindings[2]) : null,
                (RecyclerView) bindings[5],
                (SwipeRefreshLayout) bindings[0],
                (AbstractImageBinding) bindings[3],
                (TextView) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Registering image makes a rebind requested by image go to this binding, which runs image
        // through executeBindingsOn.
        setContainedBinding(this.image);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is nothing of its own to bind, so the pass clears the flags and then runs image's
        // pending bindings within the same pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.image);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or image counts, so anything waiting on
            // hasPendingBindings also waits for image.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.image.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, and image is invalidated too so that its views are
            // rebound in the same pass.
            this.dirtyFlags = 2L;
        }
        this.image.invalidateAll();
        requestRebind();
    }
}
