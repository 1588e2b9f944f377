/*
 * Binds the leave layout by mapping eighteen id-tagged views (the flipper, menu rows and cards,
 * the leave type spinner, the date and reason fields and their buttons) into 19 slots, with the
 * RelativeLayout root at slot 0, and hands them to the base class. With no includes and no local
 * fields it does no data work: invalidateAll sets one dirty bit and schedules a rebind, and
 * executeBindings only clears it, so the views are driven by whatever code holds the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.R;

public class LeaveApplyBinding extends FlipperBindingBase {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings runs.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.flipperLeave, 1);
        VIEW_IDS.put(R.id.llContractualEmployeeAttendance, 2);
        VIEW_IDS.put(R.id.llAttendance, 3);
        VIEW_IDS.put(R.id.llBirthdaysStaff, 4);
        VIEW_IDS.put(R.id.cvSeeOnMaps, 5);
        VIEW_IDS.put(R.id.llRegisterDiary, 6);
        VIEW_IDS.put(R.id.cvTeacher, 7);
        VIEW_IDS.put(R.id.llViewDiary, 8);
        VIEW_IDS.put(R.id.llApplyLeave, 9);
        VIEW_IDS.put(R.id.llCampaign, 10);
        VIEW_IDS.put(R.id.spinLeaveType, 11);
        VIEW_IDS.put(R.id.etLeaveFrom, 12);
        VIEW_IDS.put(R.id.btnLeaveFrom, 13);
        VIEW_IDS.put(R.id.etLeaveTo, 14);
        VIEW_IDS.put(R.id.btnLeaveTo, 15);
        VIEW_IDS.put(R.id.etLeaveReason, 16);
        VIEW_IDS.put(R.id.btnCancelLeave, 17);
        VIEW_IDS.put(R.id.btnApplyLeave, 18);
    }

    public LeaveApplyBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, INCLUDES, VIEW_IDS));
    }

    private LeaveApplyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so slots 18 and 17 (apply
        // and cancel buttons) come first; reordering them fails a cast or silently swaps two
        // fields of the same type.
        super(bindingComponent, view, 0, (Button) bindings[18], (Button) bindings[17], (Button) bindings[13], (Button) bindings[15], (CardView) bindings[5], (CardView) bindings[7], (EditText) bindings[12], (EditText) bindings[16], (EditText) bindings[14], (ViewFlipper) bindings[1], (LinearLayout) bindings[9], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[10], (LinearLayout) bindings[2], (LinearLayout) bindings[6], (LinearLayout) bindings[8], (Spinner) bindings[11]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
