/*
 * Defines the base that a generated item binding extends. It holds fourteen view references, from
 * a name label, card, preview and remove images to six labels, an action button and a footer, plus
 * protected slots for a DatumWD and its position. The constructor passes the root and local field
 * count up to ViewDataBinding and stores every view once. The two abstract setters are the only
 * entry points for supplying the item and its position; the concrete binding does the view
 * updates.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.nic.bhopal.koushalam2.model.model.DatumWD;

public abstract class AbstractDatumBinding extends ViewDataBinding {

    public final TextView mNameText;
    public final ImageView mImageView;
    public final MaterialCardView mCard;
    @NonNull
    public final ImageView mPreviewImage;
    @NonNull
    public final ImageView mRemoveImage;
    @NonNull
    public final ConstraintLayout mRootLayout;
    @NonNull
    public final TextView mLabelOne;
    @NonNull
    public final TextView mLabelTwo;
    @NonNull
    public final TextView mLabelThree;
    @NonNull
    public final TextView mLabelFour;
    @NonNull
    public final TextView mLabelFive;
    @NonNull
    public final TextView mLabelSix;
    @NonNull
    public final MaterialButton mActionButton;
    @NonNull
    public final TextView mFooterText;
    protected DatumWD mDatum;
    protected Integer mPosition;

    /**
     * Parameter order matches the field order here, so a subclass passes views positionally in
     * exactly this sequence. No argument is checked for null.
     */
    protected AbstractDatumBinding(Object bindingComponent, View root, int localFieldCount,
                                   TextView nameText, ImageView imageView, MaterialCardView card,
                                   ImageView previewImage, ImageView removeImage,
                                   ConstraintLayout rootLayout, TextView labelOne,
                                   TextView labelTwo, TextView labelThree, TextView labelFour,
                                   TextView labelFive, TextView labelSix, MaterialButton actionButton,
                                   TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.mNameText = nameText;
        this.mImageView = imageView;
        this.mCard = card;
        this.mPreviewImage = previewImage;
        this.mRemoveImage = removeImage;
        this.mRootLayout = rootLayout;
        this.mLabelOne = labelOne;
        this.mLabelTwo = labelTwo;
        this.mLabelThree = labelThree;
        this.mLabelFour = labelFour;
        this.mLabelFive = labelFive;
        this.mLabelSix = labelSix;
        this.mActionButton = actionButton;
        this.mFooterText = footerText;
    }

    /**
     * The concrete binding decides which of the views above read from the datum. The annotation
     * allows null.
     */
    public abstract void setDatum(@Nullable DatumWD datum);

    /**
     * Kept separate from setDatum, so the item and its position can be updated independently of
     * each other.
     */
    public abstract void setPosition(@Nullable Integer position);

}
