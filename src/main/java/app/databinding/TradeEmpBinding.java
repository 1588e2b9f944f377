/*
 * Abstract binding for a trade and employee screen that exposes a container, a relative root, a
 * button, an autocomplete field, a RecyclerView, a LinearRootBinding and an included list binding,
 * together with a TradeEmpData variable. The constructor only stores the views it is given;
 * binding the data is left to an implementation of setTradeEmp.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import in.nic.bhopal.koushalam2.model.inventory.TradeEmpData;

public abstract class TradeEmpBinding extends ViewDataBinding {
    public final MaterialAutoCompleteTextView autoCompleteText;
    public final MaterialButton button;
    public final LinearLayout container;
    public final AbstractImageBinding listContent;
    /**
     * Protected so an implementation of setTradeEmp can keep the bound data where subclass code
     * reads it.
     */
    protected TradeEmpData mTradeEmp;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeRoot;
    public final LinearRootBinding toolbar;

    public abstract void setTradeEmp(TradeEmpData tradeEmpData);

    protected TradeEmpBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, RelativeLayout relativeRoot, MaterialButton button, LinearRootBinding toolbar, RecyclerView recyclerView, MaterialAutoCompleteTextView autoCompleteText, AbstractImageBinding listContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.relativeRoot = relativeRoot;
        this.button = button;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.autoCompleteText = autoCompleteText;
        this.listContent = listContent;
    }
}
