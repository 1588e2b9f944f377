/*
 * Base for a generated binding that holds two SliderView carousels, three CardViews, three text
 * views and two included layouts: a header typed LinearRootBinding and a footer typed
 * TitleHeaderBinding. It declares no bindable variable or setter, so it serves purely as a typed
 * view lookup. ViewDataBinding receives the root and field count, and each reference is stored
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.image_slider.SliderView;

public abstract class AbstractSliderBinding extends ViewDataBinding {
    @NonNull
    public final LinearRootBinding mHeaderInclude;
    @NonNull
    public final CardView mCardOne;
    @NonNull
    public final SliderView mSliderTop;
    @NonNull
    public final TitleHeaderBinding mFooterInclude;
    @NonNull
    public final CardView mCardTwo;
    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final TextView mSubtitleText;
    @NonNull
    public final TextView mCaptionText;
    @NonNull
    public final SliderView mSliderBottom;
    @NonNull
    public final CardView mCardThree;

    /**
     * Parameters come in a different order from the field declarations: the three cards first,
     * then the header, top slider, footer, the three texts and the bottom slider. A subclass must
     * follow this signature, not the field list.
     */
    protected AbstractSliderBinding(Object bindingComponent, View root, int localFieldCount,
                                    CardView cardOne, CardView cardTwo, CardView cardThree,
                                    LinearRootBinding headerInclude, SliderView sliderTop,
                                    TitleHeaderBinding footerInclude, TextView titleText,
                                    TextView subtitleText, TextView captionText,
                                    SliderView sliderBottom) {
        super(bindingComponent, root, localFieldCount);
        this.mCardOne = cardOne;
        this.mCardTwo = cardTwo;
        this.mCardThree = cardThree;
        this.mHeaderInclude = headerInclude;
        this.mSliderTop = sliderTop;
        this.mFooterInclude = footerInclude;
        this.mTitleText = titleText;
        this.mSubtitleText = subtitleText;
        this.mCaptionText = captionText;
        this.mSliderBottom = sliderBottom;
    }

}
