package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.nic.bhopal.koushalam2.R;

/**
 * Capture button binding.
 */
public class CaptureButtonBinding extends CaptureImageBinding {

    // Tracks whether observable state has changed since the last bind.
    private long dirtyFlags = -1;

    /**
     * Constructor that maps the bound views and delegates to the private constructor.
     *
     * @param component The binding component used by the generated support library code.
     * @param view The root view passed to the superclass.
     */
    public CaptureButtonBinding(DataBindingComponent component, View view) {
        // Two slots are mapped: slot 0 is the root and slot 1 is btnCapture from viewsWithIds. The
        // count must be greater than the highest slot index used.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, includes, viewsWithIds));
    }

    /**
     * Private constructor for the CaptureButtonBinding class, which inherits from CaptureImageBinding.
     *
     * @param component The binding component for the data binding.
     * @param view The root view that the data binding will be associated with.
     * @param views An array of views that the data binding will be associated with.
     */
    private CaptureButtonBinding(DataBindingComponent component, View view, Object[] views) {

        // Passes 0 local observable fields, so no observable object is watched. views[0] must be a
        // LinearLayout and views[1] a MaterialButton, or the casts throw.
        super(component, view, 0, (LinearLayout) views[0], (MaterialButton) views[1]);

        // Clears the layout's binding tag on the root view before setRootTag stores this binding
        // on the view.
        this.root.setTag(null);

        setRootTag(view);

        invalidateAll();

    }

    /**
     * Executes the bindings of this layout; there are no bound expressions, so only the
     * dirty flags are cleared.
     */
    @Override
    protected void executeBindings() {

        synchronized (this) {

            // The layout has no bound expressions, so resetting the flags is all a binding pass
            // has to do.
            this.dirtyFlags = 0L;

        }

    }

    /**
     * Returns true if there are pending bindings that need to be executed.
     *
     * @return true if there are pending bindings, otherwise false.
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.dirtyFlags != 0L) {

                return true;

            }

        }

        return false;

    }

    /**
     * Invalidates all bindings so that they are evaluated in the next pass.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Any nonzero value marks the binding as pending until executeBindings resets it to 0.
            this.dirtyFlags = 1L;

        }

        requestRebind();

    }

    // This layout has no included layouts.
    private static final ViewDataBinding.IncludedLayouts includes = null;

    // The view identifiers used in the CaptureButtonBinding class.
    private static final SparseIntArray viewsWithIds;

    // Initialize the view identifiers.
    static {

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btnCapture, 1);

    }

}
