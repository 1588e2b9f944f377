/*
 * Defines the base that a generated binding for a screen showing a ContractualEmployee extends. It
 * holds one final reference per exposed view, such as a submit button, a table with two rows and
 * four labels, plus an included toolbar binding and a protected slot for the employee. The
 * constructor only passes the root and field count up to ViewDataBinding and stores the views.
 * What setContractualEmployee does with its argument is left to the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.nic.bhopal.koushalam2.activity.contractual_employee.model.ContractualEmployee;

public abstract class AbstractContractualEmployeeBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding mHeaderInclude;
    @NonNull
    public final MaterialButton mSubmitButton;
    public final TextView mTitleText;
    public final TableLayout mTableLayout;
    @NonNull
    public final TableRow mRowOne;
    @NonNull
    public final TableRow mRowTwo;
    @NonNull
    public final TextView mLabelOne;
    @NonNull
    public final TextView mLabelTwo;
    @NonNull
    public final TextView mLabelThree;
    @NonNull
    public final TextView mLabelFour;
    protected ContractualEmployee mContractualEmployee;

    protected AbstractContractualEmployeeBinding(Object bindingComponent, View root, int localFieldCount,
                                                 ToolbarBinding headerInclude, MaterialButton submitButton,
                                                 TextView titleText, TableLayout tableLayout,
                                                 TableRow rowOne, TableRow rowTwo, TextView labelOne,
                                                 TextView labelTwo, TextView labelThree, TextView labelFour) {
        super(bindingComponent, root, localFieldCount);
        this.mHeaderInclude = headerInclude;
        this.mSubmitButton = submitButton;
        this.mTitleText = titleText;
        this.mTableLayout = tableLayout;
        this.mRowOne = rowOne;
        this.mRowTwo = rowTwo;
        this.mLabelOne = labelOne;
        this.mLabelTwo = labelTwo;
        this.mLabelThree = labelThree;
        this.mLabelFour = labelFour;
    }

    /**
     * Implementations receive the employee whose values the layout shows. The annotation allows
     * null, so an implementation has to cope with no employee being set.
     */
    public abstract void setContractualEmployee(@Nullable ContractualEmployee contractualEmployee);

}
