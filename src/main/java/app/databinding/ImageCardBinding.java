package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.media.ApiUrls;
import app.media.ViewHelper;
import app.model.AssessmentPhoto;

/**
 * ImageCardBinding is a class that binds data to a card view.
 */
public class ImageCardBinding extends ImageItemBinding {

    // The title text view
    private final TextView titleText;

    // The dirty flags
    private long dirtyFlags = -1;

    /**
     * Constructor for ImageCardBinding.
     *
     * @param component the component to bind to
     * @param view the view to bind to
     */
    public ImageCardBinding(DataBindingComponent component, View view) {
        // Three slots are mapped. viewsWithIds is null, so all three views are found through the
        // layout's binding tags.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, viewsWithIds));
    }

    /**
     * Private constructor for ImageCardBinding.
     *
     * @param component the component to bind to
     * @param view the view to bind to
     * @param views the views to bind to
     */
    private ImageCardBinding(DataBindingComponent component, View view, Object[] views) {

        // Slot 0 is the card, which is the root, and slot 1 is the image. The title in slot 2 is
        // kept by this class.
        super(component, view, 0, (CardView) views[0], (ImageView) views[1]);

        this.titleText = (TextView) views[2];
        this.titleText.setTag(null);
        this.card.setTag(null);
        this.image.setTag(null);

        setRootTag(view);
        invalidateAll();

    }

    /**
     * Sets the data for this binding.
     *
     * @param photo the AssessmentPhoto to set
     */
    @Override
    public void setData(AssessmentPhoto photo) {

        this.data = photo;

        synchronized (this) {

            // Bit 1 marks a data change; bit 2 is set by invalidateAll.
            this.dirtyFlags |= 1L;

        }

        notifyPropertyChanged(1);

        // Schedules a pass that reloads the label and the image.
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        long flags;
        int phaseLabel = 0;
        int photoId = 0;
        String imageUrl = null;
        AssessmentPhoto data;

        synchronized (this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }

        data = this.data;
        // Mask 3 covers both the data bit 1 and the invalidateAll bit 2.
        flags = dirtyFlags & 3L;

        if (flags != 0) {

            // With null data both ids stay 0, so the label gets 0 and the URL ends in "0".
            if (data != null) {

                phaseLabel = data.getPhotoTypeId();
                photoId = data.getPhotoId();

            }

            // The photo id is appended to the base URL; for example, id 57 gives the base followed
            // by "57".
            imageUrl = ApiUrls.trainingImageByBidTspIdUrl + photoId;

        }

        // The views are updated only when a relevant bit was dirty.
        if (flags != 0) {

            ViewHelper.setPhaseLabel(this.titleText, phaseLabel);
            ViewHelper.loadImage(this.image, imageUrl);

        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.dirtyFlags != 0) {

                return true;

            }

            // Answered inside the lock; this layout has no child bindings to consult.
            return false;

        }

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // 2 is the invalidateAll bit inside mask 3, so the next pass reloads both views.
            this.dirtyFlags = 2L;

        }

        requestRebind();

    }

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {

        // No includes and no ID map: every view comes from layout tags.
        includes = null;
        viewsWithIds = null;

    }

}
