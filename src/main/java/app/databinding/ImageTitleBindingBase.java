/*
 * Holds the image and title views of a card as public final fields, filled once by a subclass's
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvCourse;

    protected ImageTitleBindingBase(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imageView, TextView tvCourse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.tvCourse = tvCourse;
    }
}
