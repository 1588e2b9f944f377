/*
 * Holds the six views of the photo-capture layout as public final fields. This layout is also used
 * as an included binding inside the class-report screen.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoCaptureBindingBase extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnCapturePhoto;

    @NonNull
    public final Button btnRegisterForm;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout llRegister;

    @NonNull
    public final TextView tvDetails;

    /**
     * The three Buttons share a type, so a caller must keep this exact order. A swap would compile
     * and then attach the wrong button.
     */
    protected PhotoCaptureBindingBase(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnCancel, Button btnCapturePhoto,
        Button btnRegisterForm, ImageView imageView, LinearLayout llRegister,
        TextView tvDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnCapturePhoto = btnCapturePhoto;
        this.btnRegisterForm = btnRegisterForm;
        this.imageView = imageView;
        this.llRegister = llRegister;
        this.tvDetails = tvDetails;
    }
}
