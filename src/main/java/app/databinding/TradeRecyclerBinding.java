package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Trade recycler binding.
 */
public abstract class TradeRecyclerBinding extends ViewDataBinding {

    // The RecyclerView for the trade recycler binding.
    public final RecyclerView recyclerView;

    // The ToolbarBinding for the trade recycler binding.
    public final ToolbarBinding toolbar;

    /**
     * Constructor for TradeRecyclerBinding.
     *
     * @param obj The binding component object.
     * @param view The view.
     * @param i The number of local observable fields.
     * @param toolbarBinding The ToolbarBinding object.
     * @param recyclerView The RecyclerView object.
     */
    protected TradeRecyclerBinding(Object obj, View view, int i, ToolbarBinding toolbarBinding, RecyclerView recyclerView) {

        // i is passed on as the count of local observable fields.
        super(obj, view, i);

        // The toolbar is a nested binding, while recyclerView is a plain view.
        this.toolbar = toolbarBinding;
        this.recyclerView = recyclerView;

    }

}
