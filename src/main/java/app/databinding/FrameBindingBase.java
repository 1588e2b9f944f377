/*
 * Abstract holder that keeps a frame container view and two included bindings, a LinearRootBinding
 * and a TitleHeaderBinding, in public final fields set by a subclass constructor. The subclass
 * also supplies ViewDataBinding's abstract methods.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {

    public final FrameLayout frameContainer;
    public final LinearRootBinding mToolbar;
    public final TitleHeaderBinding mFooter;

    protected FrameBindingBase(final Object bindingComponent, final View root, final int localFieldCount,
                               final FrameLayout frameContainer,
                               final LinearRootBinding toolbar,
                               final TitleHeaderBinding footer) {
        super(bindingComponent, root, localFieldCount);

        this.frameContainer = frameContainer;
        this.mToolbar = toolbar;
        this.mFooter = footer;
    }
}
