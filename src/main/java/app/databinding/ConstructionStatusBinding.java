package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.R;

/**
 * Construction status binding.
 */
public class ConstructionStatusBinding extends ConstructionStatusBaseBinding {

    /**
     * The dirty flags.
     */
    private long dirtyFlags = -1;

    /**
     * Constructor that delegates to the private constructor.
     *
     * @param component The data binding component.
     * @param view The view to bind to.
     */
    public ConstructionStatusBinding(DataBindingComponent component, View view) {
        // Six slots are mapped: slot 0 is the FrameLayout root, and slots 1 to 5 come from
        // viewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includes, viewsWithIds));
    }

    /**
     * Private constructor used to bind the views.
     *
     * @param component The data binding component.
     * @param view The view to bind to.
     * @param views An array of views to bind to.
     */
    private ConstructionStatusBinding(DataBindingComponent component, View view, Object[] views) {

        // views[4] (llConstructWorkPhoto) goes before views[3] (llConstructWorkStatus) to match
        // the superclass's parameter order. Following slot order here would swap the two fields.
        super(
                component, view, 0,
                (LinearLayout) views[1], (LinearLayout) views[2],
                (LinearLayout) views[4], (LinearLayout) views[3],
                (LinearLayout) views[5]
        );

        // The root is kept only by this class and is assigned after the superclass constructor
        // returns.
        this.frameLayout = (FrameLayout) views[0];
        this.frameLayout.setTag(null);

        setRootTag(view);
        invalidateAll();

    }

    /**
     * Executes the bindings.
     */
    @Override
    protected void executeBindings() {

        // There are no bound expressions, so resetting the flags completes the pass.
        synchronized (this) {

            this.dirtyFlags = 0;

        }

    }

    /**
     * Returns true if there are pending bindings.
     *
     * @return true if there are pending bindings, otherwise false.
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            // Same rule as the other bindings, written inverted: zero means nothing is pending,
            // and any other value means work is pending.
            if (this.dirtyFlags == 0) {

                return false;

            }

        }

        return true;

    }

    /**
     * Invalidates all the bindings so that they are re-evaluated on the next rebind.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Any nonzero value marks the binding pending until the next pass.
            this.dirtyFlags = 1L;

        }

        requestRebind();

    }

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final FrameLayout frameLayout;

    static {

        includes = null;
        viewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes the constructor casts. Moving one means updating the
        // matching cast.
        viewsWithIds.put(R.id.layout3, 1);
        viewsWithIds.put(R.id.llConstruct, 2);
        viewsWithIds.put(R.id.llConstructWorkStatus, 3);
        viewsWithIds.put(R.id.llConstructWorkPhoto, 4);
        viewsWithIds.put(R.id.llNotStartedWork,5);

    }

}
