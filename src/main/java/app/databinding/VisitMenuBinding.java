/*
 * Binds the visit menu's three rows: register an industrial visit, register a meeting, and view
 * meetings. It passes these rows to VisitMenuBindingBase and keeps the root layout itself.
 * invalidateAll sets the flag, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.R;

/**
 * binds the visit menu; with no variables, the dirty bit only shows whether invalidateAll() has run since the
 * last pass.
 */
public class VisitMenuBinding extends VisitMenuBindingBase {

    /**
     * There are four slots: the root is 0, and the three ids below fill slots 1 to 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llRegisterIndustrialVisit, 1);
        sViewsWithIds.put(R.id.llRegisterDSCMeeting, 2);
        sViewsWithIds.put(R.id.llViewMetting, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public VisitMenuBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VisitMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (R.id.llRegisterDSCMeeting) comes first to match the base constructor. Slot 1 and
        // slot 3 follow.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 until invalidateAll() in the constructor sets it to 1; executeBindings() clears it.
     */
    private long mDirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Checks the flag under the same lock that executeBindings and invalidateAll use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Requesting the rebind after setting the flag is what schedules the pass that clears
            // it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
