/*
 * Shows one LatestUploadData item. setLatestUpload stores it in the inherited latestUpload field,
 * sets dirty bit 1 and requests a rebind, and executeBindings later writes the item's display name
 * into nameView. The root CardView and nameView come from a two-slot array mapped by binding tags
 * alone, since no ids are listed. dirtyFlags, guarded by the object lock, is the state shared
 * between the setter and the binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import in.nic.bhopal.koushalam2.model.LatestUploadData;

public class LatestUploadItemBinding extends AbstractLatestUploadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final CardView cardView;

    private long dirtyFlags = -1L;

    public LatestUploadItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root CardView and slot 1 is the name TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LatestUploadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.cardView = (CardView) bindings[0];
        // Both binding tags are cleared once the views are captured. setRootTag then links this
        // binding to the root, and invalidateAll schedules the first pass.
        this.cardView.setTag(null);
        this.nameView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLatestUpload(@Nullable LatestUploadData latestUpload) {
        this.latestUpload = latestUpload;
        // Bit 1 is ORed in, so a pending full rebind (bit 2) is kept.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);

        // Notify Changes
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the flags together means a setter call made during this pass
            // leaves its bit for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Hold Input Values
        LatestUploadData latestUpload = this.latestUpload;
        String nameText = null;

        // Set Input Values to Local Fields
        if ((flags & 3L) != 0) {
            if (latestUpload != null) {
                nameText = latestUpload.getDisplayName();
            }

            // Binding to View
            TextViewBindingAdapter.setText(this.nameView, nameText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind sets bit 2 alone, replacing bit 1, which the pass treats the same way.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
