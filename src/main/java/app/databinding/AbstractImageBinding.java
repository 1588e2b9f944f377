/*
 * Base binding for a layout with a single ImageView, which a subclass passes to the constructor
 * and callers read from the public imageView field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    protected AbstractImageBinding(Object obj, View view, int localFieldCount, @NonNull ImageView imageView) {
        super(obj, view, localFieldCount);
        this.imageView = imageView;
    }
}
