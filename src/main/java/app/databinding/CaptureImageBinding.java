/*
 * Abstract binding for the capture-image layout that exposes its root LinearLayout and capture
 * button, and inflates that layout through the data binding library so the result can be cast to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.nic.bhopal.koushalam2.R;

public abstract class CaptureImageBinding extends ViewDataBinding {
    public final MaterialButton captureButton;
    public final LinearLayout root;

    protected CaptureImageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, MaterialButton captureButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.captureButton = captureButton;
    }

    /**
     * Uses the library's default binding component; with attachToRoot false the view gets the
     * given parent's layout params but is not added to it.
     */
    public static CaptureImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaptureImageBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object obj) {
        return (CaptureImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_capture_image, root, attachToRoot, obj);
    }
}
