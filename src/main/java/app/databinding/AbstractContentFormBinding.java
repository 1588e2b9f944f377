package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Base for a form with a submit button, three cards, a text input, four images, five texts and
 * included spinner and image bindings. All are set once at construction.
 */
public abstract class AbstractContentFormBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnSubmit;
    @NonNull
    public final MaterialCardView cardOne;
    @NonNull
    public final MaterialCardView cardTwo;
    @NonNull
    public final MaterialCardView cardThree;
    @NonNull
    public final TextInputEditText etInput;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final AbstractSpinnerBinding spinner;
    @NonNull
    public final AbstractImageBinding image;
    @NonNull
    public final TextView tvOne;
    @NonNull
    public final TextView tvTwo;
    @NonNull
    public final TextView tvThree;
    @NonNull
    public final TextView tvFour;
    @NonNull
    public final TextView tvFive;

    /**
     * Subclasses pass views by position. The four ImageView and five TextView parameters share
     * types, so swapping two of them still compiles but fills the wrong fields.
     */
    protected AbstractContentFormBinding(Object obj, View view, int localFieldCount,
                                       @NonNull MaterialButton btnSubmit,
                                       @NonNull MaterialCardView cardOne,
                                       @NonNull MaterialCardView cardTwo,
                                       @NonNull MaterialCardView cardThree,
                                       @NonNull TextInputEditText etInput,
                                       @NonNull ImageView imageOne,
                                       @NonNull ImageView imageTwo,
                                       @NonNull ImageView imageThree,
                                       @NonNull ImageView imageFour,
                                       @NonNull AbstractSpinnerBinding spinner,
                                       @NonNull AbstractImageBinding image,
                                       @NonNull TextView tvOne,
                                       @NonNull TextView tvTwo,
                                       @NonNull TextView tvThree,
                                       @NonNull TextView tvFour,
                                       @NonNull TextView tvFive) {
        super(obj, view, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.etInput = etInput;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.spinner = spinner;
        this.image = image;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.tvThree = tvThree;
        this.tvFour = tvFour;
        this.tvFive = tvFive;
    }
}
