/*
 * Abstract base for a layout with a container, a RecyclerView, an included list binding and a
 * LinearRootBinding; ToolbarRecyclerBinding3 fills it, passing the footer view as the toolbar
 * field and the included custome_toolbar as listContent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final AbstractImageBinding listContent;
    public final RecyclerView recyclerView;
    public final LinearRootBinding toolbar;

    protected RecyclerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearRootBinding toolbar, LinearLayout container, RecyclerView recyclerView, AbstractImageBinding listContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.recyclerView = recyclerView;
        this.listContent = listContent;
    }
}
