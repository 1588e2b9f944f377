/*
 * Abstract holder for the views of a screen built around a ViewFlipper, with buttons, cards, text
 * inputs, a spinner and a set of linear layouts, each kept in a public final field. A subclass
 * constructor passes the views in. This constructor hands the binding component, root and local
 * field count to ViewDataBinding and then stores the views. It defines no binding logic, so
 * ViewDataBinding's abstract methods remain for the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FlipperBindingBase extends ViewDataBinding {

    /**
     * Each field is final and set once in the constructor, so no view reference can be replaced
     * after construction.
     */
    public final Button btnApplyLeave;
    public final Button btnCancelLeave;
    public final Button btnLeaveFrom;
    public final Button btnLeaveTo;
    public final CardView cvSeeOnMaps;
    public final CardView cvTeacher;
    public final EditText etLeaveFrom;
    public final EditText etLeaveReason;
    public final EditText etLeaveTo;
    public final ViewFlipper viewFlipper;
    public final LinearLayout llApplyLeave;
    public final LinearLayout llAttendance;
    public final LinearLayout llBirthdaysStaff;
    public final LinearLayout llCampaign;
    public final LinearLayout llContractualEmployeeAttendance;
    public final LinearLayout llRegisterDiary;
    public final LinearLayout llViewDiary;
    public final Spinner spinnerSelect;


    /**
     * Parameters of one type sit side by side, with four Buttons, three EditTexts and seven
     * LinearLayouts, so a swapped argument still compiles but binds the wrong view; this order
     * fixes which view each field receives.
     */
    protected FlipperBindingBase(final Object bindingComponent,
                                 final View root,
                                 final int localFieldCount,

                                 final Button btnApplyLeave,
                                 final Button btnCancelLeave,
                                 final Button btnLeaveFrom,
                                 final Button btnLeaveTo,

                                 final CardView cvSeeOnMaps,
                                 final CardView cvTeacher,

                                 final EditText etLeaveFrom,
                                 final EditText etLeaveReason,
                                 final EditText etLeaveTo,

                                 final ViewFlipper viewFlipper,
                                 final LinearLayout llApplyLeave,
                                 final LinearLayout llAttendance,
                                 final LinearLayout llBirthdaysStaff,
                                 final LinearLayout llCampaign,
                                 final LinearLayout llContractualEmployeeAttendance,
                                 final LinearLayout llRegisterDiary,
                                 final LinearLayout llViewDiary,
                                 final Spinner spinnerSelect) {
        // Java requires the superclass call first, so ViewDataBinding holds the root and field
        // count before any field here is assigned.
        super(bindingComponent, root, localFieldCount);

        this.btnApplyLeave = btnApplyLeave;
        this.btnCancelLeave = btnCancelLeave;
        this.btnLeaveFrom = btnLeaveFrom;
        this.btnLeaveTo = btnLeaveTo;

        this.cvSeeOnMaps = cvSeeOnMaps;
        this.cvTeacher = cvTeacher;

        this.etLeaveFrom = etLeaveFrom;
        this.etLeaveReason = etLeaveReason;
        this.etLeaveTo = etLeaveTo;

        this.viewFlipper = viewFlipper;
        this.llApplyLeave = llApplyLeave;
        this.llAttendance = llAttendance;
        this.llBirthdaysStaff = llBirthdaysStaff;
        this.llCampaign = llCampaign;
        this.llContractualEmployeeAttendance = llContractualEmployeeAttendance;
        this.llRegisterDiary = llRegisterDiary;
        this.llViewDiary = llViewDiary;
        this.spinnerSelect = spinnerSelect;
    }
}
