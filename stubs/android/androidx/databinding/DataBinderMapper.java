// Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, which the registry does not
// serve): turns an inflated layout into its binding class; each module's generated mapper extends it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the library's class, this stub declares no getLayoutId or convertBrIdToString, so a
 * mapper here implements only the two getDataBinder look-ups.
 */
public abstract class DataBinderMapper {

    /** The binding for a layout inflated to one root, or null if this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a merge layout inflated to several roots, or null if this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
