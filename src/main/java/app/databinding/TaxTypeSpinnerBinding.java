/*
 * Binds a layout that holds one Spinner and no bound variables. The constructor maps two slots,
 * gives the Spinner in slot 1 to the superclass and clears the root tag. The binding pass only
 * resets dirtyFlags. Any use of the Spinner goes through the inherited spinner field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.R;

public class TaxTypeSpinnerBinding extends AbstractSpinnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The Spinner is found by id spnTaxType and placed in slot 1; slot 0 is the tagged root
        // LinearLayout.
        sViewsWithIds.put(R.id.spnTaxType, 1);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags;

    public TaxTypeSpinnerBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private TaxTypeSpinnerBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0, (Spinner) objects[1]);
        // Holds every bit until invalidateAll below sets it to 1, so hasPendingBindings stays true
        // until the first pass.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flags is what lets hasPendingBindings return
        // false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Bit 1 is the only one in use, since there is no variable.
        requestRebind();
    }
}
