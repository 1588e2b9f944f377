/*
 * Binds the photo-capture layout: a details text, a capture button, an image, a register area and
 * cancel and register buttons. The root layout is kept here and the other six views go to
 * PhotoCaptureBindingBase. No values are written, so the dirty flag only records whether a refresh
 * was requested since the last pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.R;

public class PhotoCaptureBinding extends PhotoCaptureBindingBase {

    /**
     * There are seven slots: the root is 0, and the six ids below fill slots 1 to 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDetails, 1);
        sViewsWithIds.put(R.id.btnCapturePhoto, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.llRegister, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.btnRegisterForm, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public PhotoCaptureBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PhotoCaptureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order rather than slot order. For
        // example, btnCancel comes from slot 5 and tvDetails from slot 1.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[2]
            , (Button) bindings[6]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 marks everything pending until invalidateAll() in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are written, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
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
            // There is no contained binding to invalidate, so requesting the rebind is all that
            // remains.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
