/*
 * Base binding for one list item that shows a LatestUploadData: a subclass stores the item through
 * setLatestUpload and renders it into nameView during its binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.model.LatestUploadData;

public abstract class AbstractLatestUploadBinding extends ViewDataBinding {

    /**
     * Marked nullable, so a caller must check it before use.
     */
    @Nullable
    public final TextView nameView;

    /**
     * Written by the subclass's setLatestUpload and read back in its executeBindings.
     */
    @Nullable
    protected LatestUploadData latestUpload;

    protected AbstractLatestUploadBinding(Object obj, View view, int localFieldCount, @Nullable TextView nameView) {
        super(obj, view, localFieldCount);
        this.nameView = nameView;
    }

    public abstract void setLatestUpload(@Nullable LatestUploadData latestUpload);
}
