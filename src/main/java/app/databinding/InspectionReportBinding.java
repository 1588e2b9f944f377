/*
 * Binds a frame-layout screen with two linear-layout sections, one for reporting and one for
 * uploading, and passes both to DualSectionBaseBinding. No variables are bound, so mDirtyFlags
 * alone tracks whether a rebind is pending, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.R;

public class InspectionReportBinding extends DualSectionBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llReportInspection, 1);
        // The ids take slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(R.id.llUploadInspectionReport, 2);
    }

    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;


    public InspectionReportBinding(DataBindingComponent bindingComponent,
                                   View root) {
        // Three slots: the root and the two sections.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InspectionReportBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
        );
        // The root here is a FrameLayout, unlike the linear roots of the other screens in this
        // document.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Leaves mDirtyFlags at 1, so a rebind is pending right after construction.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
