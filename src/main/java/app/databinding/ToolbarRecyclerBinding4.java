/*
 * Holds a nested toolbar binding and a RecyclerView for a layout with a list under an included
 * toolbar. The toolbar's own views are reached through its binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarRecyclerBinding4 extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected ToolbarRecyclerBinding4(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBinding toolbar, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
