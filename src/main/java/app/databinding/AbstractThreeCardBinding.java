/*
 * Holds three LinearLayout rows, each given to the constructor by a subclass and kept in a public
 * final field. There are no bound variables, so all interaction goes through these view
 * references.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractThreeCardBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llRegisterInventory;
    @NonNull
    public final LinearLayout llRegisterInventoryPhoto;
    @NonNull
    public final LinearLayout llViewInventoryPhoto;

    /**
     * The layouts are stored in argument order: llRegisterInventory, then
     * llRegisterInventoryPhoto, then llViewInventoryPhoto.
     */
    protected AbstractThreeCardBinding(Object obj, View view, int localFieldCount, @NonNull LinearLayout llRegisterInventory, @NonNull LinearLayout llRegisterInventoryPhoto, @NonNull LinearLayout llViewInventoryPhoto) {
        super(obj, view, localFieldCount);
        this.llRegisterInventory = llRegisterInventory;
        this.llRegisterInventoryPhoto = llRegisterInventoryPhoto;
        this.llViewInventoryPhoto = llViewInventoryPhoto;
    }
}
