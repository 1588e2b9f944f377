package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.AssessmentPhoto;

/**
 * Abstract base for a photo card. It holds the card and image views, and a subclass decides how
 * setData updates them.
 */
public abstract class ImageItemBinding extends ViewDataBinding {

    public final CardView card;
    public final ImageView image;
    /**
     * Written by subclasses in setData. It may be null.
     */
    protected AssessmentPhoto data;

    /**
     * Constructor for ImageItemBinding.
     *
     * @param component the bindingComponent
     * @param view the view
     * @param viewId the number of local observable fields
     * @param cardView the card view
     * @param imageView the image view
     */
    protected ImageItemBinding(Object component, View view, int viewId, CardView cardView, ImageView imageView) {

        // viewId is passed on as the count of local observable fields.
        super(component, view, viewId);
        card = cardView;
        image = imageView;

    }

    /**
     * Sets the AssessmentPhoto data for this ImageItemBinding.
     *
     * @param assessmentPhoto the AssessmentPhoto to set
     */
    public abstract void setData(AssessmentPhoto assessmentPhoto);

}
