/*
 * Holds two text views and an image view for a header as public final fields, each set once by a
 * subclass; LoginHeaderBinding in this document supplies them from its mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleHeaderBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;


    protected TitleHeaderBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText
            , ImageView iconImage
            , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

}
