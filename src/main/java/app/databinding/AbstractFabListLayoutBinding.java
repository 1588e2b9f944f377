/*
 * Describes a list screen as fixed view references: a filter FloatingActionButton, a RecyclerView,
 * a SwipeRefreshLayout, a TextView and two nested bindings. A concrete subclass looks these up in
 * its mapped view array and passes them in once. Callers then read them from public final fields,
 * since there are no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AbstractFabListLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton btnFilter;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A nested LinearRootBinding, so the footer's own views hang off this object.
     */
    @NonNull
    public final LinearRootBinding footer;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * A nested binding; the actual ImageView is image.imageView.
     */
    @NonNull
    public final AbstractImageBinding image;
    @NonNull
    public final TextView tvH;

    /**
     * footer is the second argument, before recyclerView, even though the fields list recyclerView
     * first.
     */
    protected AbstractFabListLayoutBinding(Object obj, View view, int localFieldCount,
                                           @NonNull FloatingActionButton btnFilter,
                                           @NonNull LinearRootBinding footer,
                                           @NonNull RecyclerView recyclerView,
                                           @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                           @NonNull AbstractImageBinding image,
                                           @NonNull TextView tvH) {
        super(obj, view, localFieldCount);

        this.btnFilter = btnFilter;
        this.footer = footer;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.image = image;
        this.tvH = tvH;
    }
}
