/*
 * Binds the main frame layout: a RelativeLayout root at slot 0 that includes toolbar_with_login as
 * a TitleHeaderBinding at slot 2, a footer view at slot 1 wrapped in a LinearRootBinding, and the
 * container FrameLayout at slot 3. It has no data variables, so its work is keeping the mFooter
 * child binding in step: pending checks, invalidation and execution each handle this binding's
 * dirty bits and then reach that child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.R;

public class MainFrameBinding extends FrameBindingBase {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"toolbar_with_login"}, new int[]{2}, new int[]{R.layout.toolbar_with_login});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.footer, 1);
        VIEW_IDS.put(R.id.FrameConatiner, 3);
    }

    public MainFrameBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    private MainFrameBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The footer is wrapped only when that view exists; a missing footer passes null rather
        // than failing inside LinearRootBinding.bind.
        super(bindingComponent, view, 1, (FrameLayout) bindings[3], bindings[1] != null ? LinearRootBinding.bind((View) bindings[1]) : null, (TitleHeaderBinding) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.mFooter);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.mFooter.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full invalidation of this binding.
            this.dirtyFlags = 2;
        }
        this.mFooter.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.mFooter);
    }
}
