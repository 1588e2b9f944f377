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

/**
 * Base class for item details bindings. It holds the views as public final fields, set once in the
 * constructor, plus the ItemDetailsData variable that subclasses bind.
 */
public abstract class AbstractItemDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mCancelImageOne;
    @NonNull
    public final LinearLayout mTopContainer;
    @NonNull
    public final MaterialButton mUpdateButton;
    @NonNull
    public final MaterialCardView mPhotoCard;
    @NonNull
    public final TextInputEditText mRemarkInput;
    @NonNull
    public final FrameLayout mCaptureFrame;
    @NonNull
    public final ImageView mCaptureImageOne;
    @NonNull
    public final ImageView mCaptureImageTwo;
    @NonNull
    public final TextView mWorkIdText;
    @NonNull
    public final TextView mWorkTypeText;
    @NonNull
    public final AbstractImageBinding mToolbarInclude;
    @NonNull
    public final TextView mWorkDetailsText;
    @NonNull
    public final TextView mSchemeText;
    @NonNull
    public final TextView mStatusText;
    @NonNull
    public final TextView mCancelImageTwo;
    @NonNull
    public final TextView mWorkNameText;
    protected ItemDetailsData mItemDetails;

    protected AbstractItemDetailsBinding(Object bindingComponent, View root, int localFieldCount,
                                         ImageView cancelImageOne, LinearLayout topContainer,
                                         MaterialButton updateButton, MaterialCardView photoCard,
                                         TextInputEditText remarkInput, FrameLayout captureFrame,
                                         ImageView captureImageOne, ImageView captureImageTwo,
                                         TextView workIdText, TextView workTypeText,
                                         AbstractImageBinding toolbarInclude, TextView workDetailsText,
                                         TextView schemeText, TextView statusText, TextView cancelImageTwo,
                                         TextView workNameText) {
        super(bindingComponent, root, localFieldCount);
        this.mCancelImageOne = cancelImageOne;
        this.mTopContainer = topContainer;
        this.mUpdateButton = updateButton;
        this.mPhotoCard = photoCard;
        this.mRemarkInput = remarkInput;
        this.mCaptureFrame = captureFrame;
        this.mCaptureImageOne = captureImageOne;
        this.mCaptureImageTwo = captureImageTwo;
        this.mWorkIdText = workIdText;
        this.mWorkTypeText = workTypeText;
        this.mToolbarInclude = toolbarInclude;
        this.mWorkDetailsText = workDetailsText;
        this.mSchemeText = schemeText;
        this.mStatusText = statusText;
        this.mCancelImageTwo = cancelImageTwo;
        this.mWorkNameText = workNameText;
    }

    /**
     * Accepts null.
     */
    public abstract void setItemDetails(@Nullable ItemDetailsData itemDetails);

}
