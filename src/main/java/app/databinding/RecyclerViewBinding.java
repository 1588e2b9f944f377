/*
 * Abstract base holding a RecyclerView and an included AbstractImageBinding named toolbar;
 * ImageListBinding supplies its custome_toolbar include for that field and passes its rebinds on
 * to it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final AbstractImageBinding toolbar;

    protected RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, AbstractImageBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
