/*
 * Base binding for a screen made of an included toolbar and a RecyclerView. The toolbar is a
 * nested ToolbarBinding rather than a plain view. ToolbarRecyclerListBinding registers it with
 * setContainedBinding so that it rebinds together with this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractToolbarRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final RecyclerView recyclerView;

    protected AbstractToolbarRecyclerBinding(Object obj, View view, int localFieldCount, @NonNull ToolbarBinding toolbar, @NonNull RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
