package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout built around a ViewFlipper. Its views are public final fields, assigned once
 * in the constructor.
 */
public abstract class FlipperBindingBase extends ViewDataBinding {

    public final Button btnOne;
    public final Button btnTwo;
    public final Button btnThree;
    public final Button btnFour;
    public final CardView cardOne;
    public final CardView cardTwo;
    public final EditText edtOne;
    public final EditText edtTwo;
    public final EditText edtThree;
    public final ViewFlipper viewFlipper;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutFour;
    public final LinearLayout layoutFive;
    public final LinearLayout layoutSix;
    public final LinearLayout layoutSeven;
    public final Spinner spinnerSelect;


    /**
     * Parameters follow field order, and subclasses pass views by position. Many share a type, so
     * swapping two compiles but stores the wrong view in a field.
     */
    protected FlipperBindingBase(final Object bindingComponent,
                                 final View root,
                                 final int localFieldCount,

                                 final Button btnOne,
                                 final Button btnTwo,
                                 final Button btnThree,
                                 final Button btnFour,

                                 final CardView cardOne,
                                 final CardView cardTwo,

                                 final EditText edtOne,
                                 final EditText edtTwo,
                                 final EditText edtThree,

                                 final ViewFlipper viewFlipper,
                                 final LinearLayout layoutOne,
                                 final LinearLayout layoutTwo,
                                 final LinearLayout layoutThree,
                                 final LinearLayout layoutFour,
                                 final LinearLayout layoutFive,
                                 final LinearLayout layoutSix,
                                 final LinearLayout layoutSeven,
                                 final Spinner spinnerSelect) {
        super(bindingComponent, root, localFieldCount);

        this.btnOne = btnOne;
        this.btnTwo = btnTwo;
        this.btnThree = btnThree;
        this.btnFour = btnFour;

        this.cardOne = cardOne;
        this.cardTwo = cardTwo;

        this.edtOne = edtOne;
        this.edtTwo = edtTwo;
        this.edtThree = edtThree;

        this.viewFlipper = viewFlipper;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.layoutSeven = layoutSeven;
        this.spinnerSelect = spinnerSelect;
    }
}
