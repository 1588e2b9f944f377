package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.Batch;

/**
 * Abstract base for the candidate card. It holds the three views, and a subclass decides how
 * setData updates them.
 */
public abstract class CandidateBinding extends ViewDataBinding {

    // Fields
    public final TextView candidateText;
    public final CardView card;
    public final TextView batchText;
    /**
     * Written by subclasses in setData. It may be null, so readers must handle that.
     */
    protected Batch data;

    /**
     * CandidateBinding is a class that binds data to a view.
     *
     * @param bindingComponent the binding component
     * @param view the view
     * @param i the number of local observable fields
     * @param textView the text view
     * @param cardView the card view
     * @param textView2 the text view 2
     */
    protected CandidateBinding(Object bindingComponent, View view, int i, TextView textView, CardView cardView,
                               TextView textView2) {
        // i is passed on as the count of local observable fields.
        super(bindingComponent, view, i);
        candidateText = textView;
        card = cardView;
        batchText = textView2;
    }

    /**
     * Sets the data for this class.
     *
     * @param data the data to set
     */
    public abstract void setData(Batch data);

}
