/*
 * Holds a toolbar binding and a RecyclerView as public final fields; the subclass passes both
 * through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerLayoutBase extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    protected ToolbarRecyclerLayoutBase(Object _bindingComponent, View _root,
        int _localFieldCount, ToolbarBinding toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
