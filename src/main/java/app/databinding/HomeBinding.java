/*
 * Wraps a home layout of image sliders, cards and text views, with an included toolbar layout and
 * a footer view, and binds no data variable. Its dirty flags only record that a rebind was
 * requested. executeBindings clears them and forwards to the footer include. hasPendingBindings
 * and invalidateAll also consult or reset that include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.image_slider.SliderView;

public class HomeBinding extends AbstractSliderBinding {

    /**
     * Both tables are created in their declarations, before the static block below fills them,
     * because static initializers run in text order.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout mBoundView0;
    private final LinearLayout mBoundView1;
    private long mDirtyFlags = -1L;

    static {
        // The LinearLayout in slot 1 includes the toolbar_with_login layout into slot 3, which the
        // constructor passes on as a TitleHeaderBinding.
        sIncludes.setIncludes(1, new String[]{"toolbar_with_login"}, new int[]{3}, new int[]{R.layout.toolbar_with_login});
        sViewsWithIds.put(R.id.footer, 2);
        sViewsWithIds.put(R.id.imageSlider, 4);
        sViewsWithIds.put(R.id.cvCircular, 5);
        sViewsWithIds.put(R.id.txtCircular, 6);
        sViewsWithIds.put(R.id.cvOrder, 7);
        sViewsWithIds.put(R.id.txtNaps, 8);
        sViewsWithIds.put(R.id.cvEvent, 9);
        sViewsWithIds.put(R.id.txtInspection, 10);
        sViewsWithIds.put(R.id.uploadSlider, 11);
    }

    public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the footer id, goes through LinearRootBinding only when that view exists; every
        // other slot is cast straight to the parent's parameter type.
        super(bindingComponent, root, 1, (CardView) bindings[5], (CardView) bindings[9], (CardView) bindings[7], bindings[2] != null ? LinearRootBinding.bind((View) bindings[2]) : (LinearRootBinding) null,  (SliderView) bindings[4], (TitleHeaderBinding) bindings[3], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[8], (SliderView) bindings[11]);
        this.mBoundView0 = (RelativeLayout) bindings[0];
        this.mBoundView0.setTag((Object) null);
        this.mBoundView1 = (LinearLayout) bindings[1];
        this.mBoundView1.setTag((Object) null);
        setContainedBinding(this.mFooterInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; with no variable there is nothing of this layout's own to
        // rewrite.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.mFooterInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mFooterInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit set, which is enough for hasPendingBindings to report true until
            // the next executeBindings.
            this.mDirtyFlags = 2;
        }
        this.mFooterInclude.invalidateAll();
        this.requestRebind();
    }
}
