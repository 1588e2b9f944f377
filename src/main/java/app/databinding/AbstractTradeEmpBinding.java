/*
 * Base for a generated binding with no public views and a single TradeEmpData variable.
 * TradeEmpBindingImpl sets mTradeEmp and formats four private text views from it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.model.inventory.TradeEmpData;

public abstract class AbstractTradeEmpBinding extends ViewDataBinding {

    protected TradeEmpData mTradeEmp;

    protected AbstractTradeEmpBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTradeEmp(@Nullable TradeEmpData tradeEmp);
}
