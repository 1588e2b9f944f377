/*
 * Concrete binding for a list layout with a SwipeRefreshLayout root, a RecyclerView, a floating
 * action button, a text view, a footer and an included toolbar. The public constructor has
 * mapBindings walk the inflated root into a seven-slot array, and the private one casts those
 * slots into the base-class fields. No variables are bound, so a rebind only clears a dirty flag
 * and forwards to the included toolbar binding. That binding's pending state also counts for
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.nic.bhopal.koushalam2.R;

public class ConsumerListBinding extends AbstractFabListLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mRootLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar layout is included inside the view at slot 1, and its own binding lands in
        // slot 3, which the constructor casts to AbstractImageBinding.
        sIncludes.setIncludes(1, new String[]{"custome_toolbar"}, new int[]{3},
                new int[]{R.layout.custome_toolbar});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer, 2);
        sViewsWithIds.put(R.id.tvH, 4);
        sViewsWithIds.put(R.id.recyclerViewConsWsss, 5);
        sViewsWithIds.put(R.id.btnFilter, 6);
    }

    private long mDirtyFlags = -1L;

    public ConsumerListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ConsumerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, cast to SwipeRefreshLayout. The footer at slot 2 is wrapped with
        // LinearRootBinding.bind only when it was found; otherwise null is passed.
        super(bindingComponent, root, 1,
                (FloatingActionButton) bindings[6],
                bindings[2] != null ? LinearRootBinding.bind((View) bindings[2]) : null,
                (RecyclerView) bindings[5],
                (SwipeRefreshLayout) bindings[0],
                (AbstractImageBinding) bindings[3],
                (TextView) bindings[4]);
        this.mRootLayout = (RelativeLayout) bindings[1];
        // Clears the tag that mapBindings read to place the view in its slot.
        this.mRootLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Registers the include as owned by this binding, so its rebinds are driven from this
        // parent.
        setContainedBinding(image);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(image);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar include also counts as pending here.
        if (image.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty. The include is invalidated too before the
            // single rebind request.
            this.mDirtyFlags = 2L;
        }
        image.invalidateAll();
        requestRebind();
    }
}
