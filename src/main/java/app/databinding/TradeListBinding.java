package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.inventory.TradeEmpData;

/**
 * TradeListBinding is the data binding implementation for the trade list layout.
 */
public class TradeListBinding extends TradeEmpBinding {

    /**
     * Dirty flags for hasPendingBindings()
     */
    private long dirtyFlags = -1;

    /**
     * Constructor that delegates to private constructor.
     *
     * @param component The {@link DataBindingComponent} that the binding will be bound to.
     * @param view The root {@link View} of the binding.
     */
    public TradeListBinding(DataBindingComponent component, View view) {
        // Seven slots are mapped: slot 0 is the root, slot 1 the footer, slot 2 the included
        // custome_toolbar, and slots 3 to 6 come from viewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includes, viewsWithIds));
    }

    /**
     * Private constructor that performs the actual binding.
     *
     * @param component The {@link DataBindingComponent} that the binding will be bound to.
     * @param view The root {@link View} of the binding.
     * @param views The views that are part of the binding.
     */
    private TradeListBinding(DataBindingComponent component, View view, Object[] views) {

        // views[1] is wrapped with IncludeBinding only when the footer is present; otherwise null
        // is passed. views[2] is the binding that the includes table creates for slot 2.
        super(component, view, 1, (LinearLayout) views[4], (RelativeLayout) views[0],
                (MaterialButton) views[5], views[1] != null ? LinearRootBinding.bind((View) views[1]) : null,
                (RecyclerView) views[6],
                (MaterialAutoCompleteTextView) views[3], (AbstractImageBinding) views[2]);

        // Clears the layout's binding tag on the root layout before this binding is stored on it.
        this.relativeRoot.setTag(null);
        // Registers listContent as a child binding so it can be driven through this binding's own
        // calls.
        setContainedBinding(this.listContent);

        setRootTag(view);

        invalidateAll();

    }

    /**
     * setTradeEmp sets the tradeEmpData for this class.
     *
     * @param tradeEmpData the TradeEmpData to set
     */
    @Override
    public void setTradeEmp(TradeEmpData tradeEmpData) {

        // Only stores the value. No dirty flag is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mTradeEmp = tradeEmpData;

    }

    /**
     * Resets this binding's flags first, then runs the pending bindings of the included layout.
     */
    @Override
    protected void executeBindings() {

        synchronized (this) {

            this.dirtyFlags = 0L;

        }

        executeBindingsOn(this.listContent);

    }

    /**
     * This method returns true if there are any pending bindings that need to be executed.
     *
     * @return true if there are any pending bindings, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {

        // The binding is pending while its own flags are nonzero; otherwise the answer comes from
        // the included binding.
        synchronized (this) {

            // If the dirty flags is not equal to 0, then there are pending bindings.
            if (this.dirtyFlags != 0L) {

                return true;

            }

        }

        // Return true if the list content has pending bindings.
        return this.listContent.hasPendingBindings();

    }

    /**
     * Invalidates all bindings, including those of the contained binding.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Any nonzero value marks this binding pending. The included binding is invalidated
            // separately below.
            this.dirtyFlags = 4L;

        }

        // Invalidating only this binding would leave the included layout's views stale on the next
        // pass.
        this.listContent.invalidateAll();

        requestRebind();

    }

    // The layouts included in this layout
    private static final IncludedLayouts includes;

    // The view IDs that are part of this layout
    private static final SparseIntArray viewsWithIds;

    // Initialize the included layouts and view IDs
    static {

        // The slot count must equal the 7 passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(7);
        // Declares custome_toolbar as included under the root (layout index 0), with its binding
        // placed in slot 2.
        includes.setIncludes(0, new String[] {"custome_toolbar"}, new int[] {2}, new int[] {R.layout.custome_toolbar});

        viewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes the constructor reads. Changing one here requires the
        // matching cast to change too.
        viewsWithIds.put(R.id.footer, 1);
        viewsWithIds.put(R.id.spnTrade, 3);
        viewsWithIds.put(R.id.ShowDetails, 4);
        viewsWithIds.put(R.id.btnSee, 5);
        viewsWithIds.put(R.id.recyclerView, 6);

    }

}
