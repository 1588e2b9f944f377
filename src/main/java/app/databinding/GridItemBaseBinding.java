/*
 * Holds a grid item's image, label and layout as public final fields. AttendanceItemBinding in
 * this document fills them from mapped views and adds the dirty-flag handling, since this class
 * defines none.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GridItemBaseBinding extends ViewDataBinding {

    public final ImageView gridItemImage;
    public final TextView gridItemLabel;
    public final LinearLayout itemLayout;


    protected GridItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView gridItemImage
            , TextView gridItemLabel
            , LinearLayout itemLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.gridItemImage = gridItemImage;
        this.gridItemLabel = gridItemLabel;
        this.itemLayout = itemLayout;
    }

}
