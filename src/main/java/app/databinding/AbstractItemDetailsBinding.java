/*
 * Provides the base for a generated binding that pairs several read-only text views with a
 * photo-capture area, a remark input and a save button, plus an included toolbar binding. Every
 * view is held as a public final field assigned once in the constructor, after ViewDataBinding has
 * set up the root and its local field count. The only bindable variable is an ItemDetailsData kept
 * in mItemDetails. It arrives through the abstract setter, and the subclass maps it onto the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import in.nic.bhopal.koushalam2.model.inventory.ItemDetailsData;

public abstract class AbstractItemDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mCapturePhotoImage;
    @NonNull
    public final LinearLayout mTopContainer;
    @NonNull
    public final MaterialButton mSaveButton;
    @NonNull
    public final MaterialCardView mPhotoCard;
    @NonNull
    public final TextInputEditText mRemarkInput;
    @NonNull
    public final FrameLayout mCaptureFrame;
    @NonNull
    public final ImageView mCancelPhotoImage;
    @NonNull
    public final ImageView mCapturedPhotoImage;
    @NonNull
    public final TextView mCaptureLabelText;
    @NonNull
    public final TextView mNameText;
    /**
     * Typed as AbstractImageBinding, a nested binding of an included layout rather than a plain
     * view. In the concrete bindings shown here, an include like this is registered with
     * setContainedBinding and rebound through executeBindingsOn together with its parent.
     */
    @NonNull
    public final AbstractImageBinding mToolbarInclude;
    @NonNull
    public final TextView mCategoryText;
    @NonNull
    public final TextView mItemText;
    @NonNull
    public final TextView mToNameText;
    @NonNull
    public final TextView mUniqueCodeText;
    @NonNull
    public final TextView mUserNameText;
    protected ItemDetailsData mItemDetails;

    /**
     * Sixteen views arrive in this order and are stored one to one. The toolbar include sits
     * between nameText and categoryText, so positional callers must keep that slot for the nested
     * binding and not a View.
     */
    protected AbstractItemDetailsBinding(Object bindingComponent, View root, int localFieldCount,
                                         ImageView capturePhotoImage, LinearLayout topContainer,
                                         MaterialButton saveButton, MaterialCardView photoCard,
                                         TextInputEditText remarkInput, FrameLayout captureFrame,
                                         ImageView cancelPhotoImage, ImageView capturedPhotoImage,
                                         TextView captureLabelText, TextView nameText,
                                         AbstractImageBinding toolbarInclude, TextView categoryText,
                                         TextView itemText, TextView toNameText, TextView uniqueCodeText,
                                         TextView userNameText) {
        super(bindingComponent, root, localFieldCount);
        this.mCapturePhotoImage = capturePhotoImage;
        this.mTopContainer = topContainer;
        this.mSaveButton = saveButton;
        this.mPhotoCard = photoCard;
        this.mRemarkInput = remarkInput;
        this.mCaptureFrame = captureFrame;
        this.mCancelPhotoImage = cancelPhotoImage;
        this.mCapturedPhotoImage = capturedPhotoImage;
        this.mCaptureLabelText = captureLabelText;
        this.mNameText = nameText;
        this.mToolbarInclude = toolbarInclude;
        this.mCategoryText = categoryText;
        this.mItemText = itemText;
        this.mToNameText = toNameText;
        this.mUniqueCodeText = uniqueCodeText;
        this.mUserNameText = userNameText;
    }

    /**
     * The annotation allows null, so an implementation has to render sensibly when no details have
     * been set.
     */
    public abstract void setItemDetails(@Nullable ItemDetailsData itemDetails);

}
