/*
 * Binds a card that shows an image and a course title. Only the root card is kept here; the image
 * and text go to ImageTitleBindingBase. No values are written, so each pass just clears the flag
 * that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.R;

public class CourseCardBinding extends ImageTitleBindingBase {

    /**
     * There are no included layouts and three slots: the root card is 0, the image is 1 and the
     * title text is 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIVcourseIV, 1);
        sViewsWithIds.put(R.id.idTVCourse, 2);
    }
    // views
    @NonNull
    private final CardView cardView;

    public CourseCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CourseCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to imageView and slot 2 to tvCourse, matching the ids above.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.cardView = (CardView) bindings[0];
        // Clears the root's plain tag, which mapBindings matched, before setRootTag stores the
        // binding on the view.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 until invalidateAll() in the constructor sets it to 2; executeBindings() clears it without writing any view.
     */
    private long mDirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true only between an invalidateAll and the next pass.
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
