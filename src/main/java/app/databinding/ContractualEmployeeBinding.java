/*
 * Binds a ContractualEmployee to four text labels under a linear root and runs a toolbar include
 * alongside it. setContractualEmployee stores the employee, sets bit 2 in mDirtyFlags and requests
 * a rebind, while invalidateAll sets bit 4. executeBindings copies and clears the flags under the
 * object lock, then rewrites the labels when either bit is set. Both executeBindings and
 * invalidateAll forward to the header include, so the include rebinds in step with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.contractual_employee.model.ContractualEmployee;

public class ContractualEmployeeBinding extends AbstractContractualEmployeeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final LinearRootBinding toolbarBinding;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 4 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ContractualEmployeeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-slot array, one slot per tagged view,
        // include or id listed in the static tables; class initialization fills those tables
        // before any constructor runs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ContractualEmployeeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the static tables: slot 6 is the toolbar include, 7 to 11 come
        // from the id map, and 0 to 5 are tagged views.
        super(bindingComponent, root, 1, (ToolbarBinding) bindings[6], (MaterialButton) bindings[11], (TextView) bindings[9], (TableLayout) bindings[7], (TableRow) bindings[8], (TableRow) bindings[10], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.setContainedBinding(this.mHeaderInclude);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; the four labels below get the
        // same treatment.
        this.mboundView0.setTag((Object) null);
        Object temp_two = bindings[5];
        // When slot 5 has no view in the layout, toolbarBinding stays null.
        this.toolbarBinding = temp_two != null ? LinearRootBinding.bind((View) temp_two) : null;
        this.mLabelOne.setTag((Object) null);
        this.mLabelTwo.setTag((Object) null);
        this.mLabelThree.setTag((Object) null);
        this.mLabelFour.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setContractualEmployee(@Nullable ContractualEmployee employee) {
        this.mContractualEmployee = employee;
        // The flags change under the object lock because executeBindings reads and clears them
        // under the same lock.
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ContractualEmployee employee = this.mContractualEmployee;
        String dateOfBirth = null;
        String designation = null;
        String joiningDate = null;
        String name = null;
        String empCode = null;

        // Mask 6 covers bit 2 from the setter and bit 4 from invalidateAll; with no employee the
        // five strings stay null.
        if ((dirtyFlags & 6L) != 0L && employee != null) {
            empCode = employee.getEmployeeCode();
            dateOfBirth = employee.getDateOfBirth();
            joiningDate = employee.getJoiningDate();
            designation = employee.getDesignation();
            name = employee.getName();
        }

        if ((dirtyFlags & 6L) != 0L) {
            // shown as "name[code]"
            name = name + "[";
            name = name + empCode;
            name = name + "]";
            // For example, name A and code E12 become A[E12] in the first label; the other three
            // labels take the raw getter values.
            TextViewBindingAdapter.setText(mLabelOne, name);
            TextViewBindingAdapter.setText(mLabelTwo, designation);
            TextViewBindingAdapter.setText(mLabelThree, dateOfBirth);
            TextViewBindingAdapter.setText(mLabelFour, joiningDate);
        }

        // Runs on every pass, so the header include's pending changes flush even when none of this
        // binding's bits were set.
        ViewDataBinding.executeBindingsOn(this.mHeaderInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the header include also counts, since executeBindings here is what
        // flushes it.
        if (this.mHeaderInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping earlier bits; 4 alone passes the mask-6 check in
            // executeBindings.
            this.mDirtyFlags = 4L;
        }
        this.mHeaderInclude.invalidateAll();
        this.requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Layout index 0, the root, includes the toolbar layout into slot 6.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{6}, new int[]{R.layout.toolbar});
        (sViewsWithIds = new SparseIntArray()).put(R.id.table_layout, 7);
        sViewsWithIds.put(R.id.table_row1, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.table_row2, 10);
        sViewsWithIds.put(R.id.btnMarkAttendance, 11);
    }
}
