/*
 * Binds an employee entry form, handing its root linear layout, submit button, date field and text
 * input to the parent class and keeping no views of its own. No variables are bound, so
 * mDirtyFlags is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.msa.dateedittext.DateEditText;

import in.nic.bhopal.koushalam2.R;

public class EmployeeFormBinding extends EnterEmployeeDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.employee_id, 1);
        sViewsWithIds.put(R.id.date_of_birth, 2);
        // Slot 0 is kept for the root, so the ids start at 1.
        sViewsWithIds.put(R.id.btnSubmit, 3);
    }

    private long mDirtyFlags = -1L;


    public EmployeeFormBinding(DataBindingComponent bindingComponent,
                               View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EmployeeFormBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The root in slot 0 goes to the parent like the other views; slots 3, 2 and 1 follow the
        // parent's button, date and text order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (MaterialButton) bindings[3]
                , (DateEditText) bindings[2]
                , (TextInputEditText) bindings[1]
        );
        // Clears the layout tag that mapBindings used to find the root.
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to views, so running the bindings only marks them done.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
