/*
 * Holds the views of a refreshable list screen with a filter button: a FloatingActionButton, a
 * RecyclerView, a SwipeRefreshLayout and a header TextView, plus two nested bindings, footer and
 * image. A subclass maps the layout and hands each view to the constructor, which stores it in a
 * public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AbstractFabListBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton btnFilter;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A nested binding rather than a plain view, so the footer's own views are reached through it.
     */
    @NonNull
    public final LinearRootBinding footer;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final AbstractImageBinding image;
    @NonNull
    public final TextView tvH;

    /**
     * The argument order differs from the field order: footer comes second, before recyclerView,
     * so a caller must follow the parameter list.
     */
    protected AbstractFabListBinding(Object obj, View view, int localFieldCount, @NonNull FloatingActionButton btnFilter, @NonNull LinearRootBinding footer, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AbstractImageBinding image, @NonNull TextView tvH) {
        super(obj, view, localFieldCount);

        this.btnFilter = btnFilter;
        this.footer = footer;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.image = image;
        this.tvH = tvH;
    }
}
