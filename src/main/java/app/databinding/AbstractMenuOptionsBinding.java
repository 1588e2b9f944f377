/*
 * Holds the views of a menu screen: a CardView and four LinearLayout option rows, each stored once
 * in a public final field by the constructor. The class binds no variables. Which view lands in
 * which field is decided by the subclass that maps the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMenuOptionsBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout optionInstitutes;
    @NonNull
    public final LinearLayout optionUploadPhoto;
    @NonNull
    public final LinearLayout optionNearMe;
    @NonNull
    public final LinearLayout optionTrades;

    /**
     * Arguments are stored in the order they arrive, so the subclass must pass the right view in
     * each position.
     */
    protected AbstractMenuOptionsBinding(Object obj, View view, int localFieldCount, @NonNull CardView cardView, @NonNull LinearLayout optionInstitutes, @NonNull LinearLayout optionUploadPhoto, @NonNull LinearLayout optionNearMe, @NonNull LinearLayout optionTrades) {
        super(obj, view, localFieldCount);
        this.cardView = cardView;
        this.optionInstitutes = optionInstitutes;
        this.optionUploadPhoto = optionUploadPhoto;
        this.optionNearMe = optionNearMe;
        this.optionTrades = optionTrades;
    }
}
