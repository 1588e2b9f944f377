/*
 * Binds a class-report screen made of a toolbar included in the root layout, an image-capture
 * layout included in a ViewFlipper, a form, a details area and a report list. No values are bound
 * into these views, so the dirty flags only track whether a refresh was requested. Each pass
 * clears them and forwards to the two contained bindings. The constructor resolves thirteen slots
 * with mapBindings, wraps two of them through LinearRootBinding.bind and LessonDiaryBinding.bind,
 * and hands everything to ClassReportBindingBase.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.nic.bhopal.koushalam2.R;

public class ClassReportBinding extends ClassReportBindingBase {

    /**
     * There are thirteen slots. Slot 0 (the root) includes the toolbar into slot 4, and slot 1
     * (the ViewFlipper) includes the capture layout into slot 5. The nine ids below fill slots 2,
     * 3 and 6 to 12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(
            0
            , new String[] {"toolbar"}
            , new int[] {4}
            , new int[] {R.layout.toolbar});
        sIncludes.setIncludes(
            1
            , new String[] {"capture_image"}
            , new int[] {5}
            , new int[] {R.layout.capture_image});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer, 2);
        sViewsWithIds.put(R.id.registerForm, 3);
        sViewsWithIds.put(R.id.etReportingDate, 6);
        sViewsWithIds.put(R.id.spinTodayStatus, 7);
        sViewsWithIds.put(R.id.btnClassEntry, 8);
        sViewsWithIds.put(R.id.llDetails, 9);
        sViewsWithIds.put(R.id.etDetails, 10);
        sViewsWithIds.put(R.id.btnRegisterDetail, 11);
        sViewsWithIds.put(R.id.rvClassReports, 12);
    }

    public ClassReportBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ClassReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observed local fields. The footer and register form are wrapped only when
        // slots 2 and 3 hold a view, and are null otherwise.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[0]
            , (ToolbarBinding) bindings[4]
            , (Button) bindings[8]
            , (Button) bindings[11]
            , (PhotoCaptureBindingBase) bindings[5]
            , (EditText) bindings[10]
            , (EditText) bindings[6]
            , (ViewFlipper) bindings[1]
            , (bindings[2] != null) ? LinearRootBinding.bind((View) bindings[2]) : null
            , (LinearLayout) bindings[9]
            , (bindings[3] != null) ? LessonDiaryBinding.bind((View) bindings[3]) : null
            , (RecyclerView) bindings[12]
            , (Spinner) bindings[7]
            );
        this.rootLayout.setTag(null);
        // Both included bindings are registered as contained, so their rebinds run through this
        // binding.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.captureImage);
        this.viewFlipper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 4. That value is 1 shifted past
     * the two local-field slots declared to the superclass.
     */
    private long mDirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding has nothing of its own to write, so clearing the flags is its whole
            // pass. The two children then run theirs.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(captureImage);
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding or either contained binding has work. It checks its own
        // flags first, under the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (captureImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        // Both children are invalidated before the rebind is requested, so one pass refreshes all
        // three bindings.
        toolbar.invalidateAll();
        captureImage.invalidateAll();
        requestRebind();
    }
}
