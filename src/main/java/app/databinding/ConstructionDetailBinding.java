package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding the cards and section layouts of the construction detail screen.
 */
public abstract class ConstructionDetailBinding extends ViewDataBinding {

    // View fields
    public final CardView cardConstruct;
    /**
     * The card shown for the not-started case, alongside cardConstruct.
     */
    public final CardView cardNotStarted;
    public final LinearLayout layoutConstructHeader;
    public final LinearLayout layoutConstructDetail;
    public final LinearLayout layoutWorkStatus;
    public final LinearLayout layoutWorkPhoto;
    public final LinearLayout layoutNotStartedReason;
    public final LinearLayout layoutNotStartedPhoto;
    public final LinearLayout layoutDetail;
    public final LinearLayout layoutFooter;

    /**
     * Constructor for ConstructionDetailBinding.
     *
     * @param component The component that the data binding is associated with.
     * @param view The view that the data binding is associated with.
     * @param fieldCount The number of bindable fields.
     * @param cardView The cardConstruct view.
     * @param cardView2 The cardNotStarted view.
     * @param linearLayout The layoutConstructHeader view.
     * @param linearLayout2 The layoutConstructDetail view.
     * @param linearLayout3 The layoutWorkStatus view.
     * @param linearLayout4 The layoutWorkPhoto view.
     * @param linearLayout5 The layoutNotStartedReason view.
     * @param linearLayout6 The layoutNotStartedPhoto view.
     * @param linearLayout7 The layoutDetail view.
     * @param linearLayout8 The layoutFooter view.
     */
    protected ConstructionDetailBinding(Object component, View view, int fieldCount, CardView cardView,
                                        CardView cardView2, LinearLayout linearLayout,
                                        LinearLayout linearLayout2, LinearLayout linearLayout3,
                                        LinearLayout linearLayout4, LinearLayout linearLayout5,
                                        LinearLayout linearLayout6, LinearLayout linearLayout7,
                                        LinearLayout linearLayout8) {

        // fieldCount is passed on as the count of local observable fields.
        super(component, view, fieldCount);

        // The ten parameters are two CardViews followed by eight LinearLayouts. Swapping two of
        // the same type still compiles, so the caller's argument order alone ties each field to
        // its view.
        this.cardConstruct = cardView;
        this.cardNotStarted = cardView2;
        this.layoutConstructHeader = linearLayout;
        this.layoutConstructDetail = linearLayout2;
        this.layoutWorkStatus = linearLayout3;
        this.layoutWorkPhoto = linearLayout4;
        this.layoutNotStartedReason = linearLayout5;
        this.layoutNotStartedPhoto = linearLayout6;
        this.layoutDetail = linearLayout7;
        this.layoutFooter = linearLayout8;

    }

}
