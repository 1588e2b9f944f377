/*
 * Holds a toolbar binding and a RecyclerView as public final fields, both resolved by a subclass
 * and passed in through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBindingBase extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    protected ToolbarRecyclerBindingBase(Object _bindingComponent, View _root,
        int _localFieldCount, ToolbarBinding toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
