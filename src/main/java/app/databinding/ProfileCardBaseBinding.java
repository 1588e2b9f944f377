/*
 * Holds a trainee card's card view and batch-number text, plus the Trainee it shows. Subclasses
 * must implement setProfile, and ProfileCardBinding in this document turns the profile into lines
 * of text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.Trainee;

public abstract class ProfileCardBaseBinding extends ViewDataBinding {

    public final CardView cardView;
    public final TextView batchNoText;
    /**
     * Protected so a subclass can read it when it writes the texts.
     */
    protected Trainee profile;


    protected ProfileCardBaseBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cardView
            , TextView batchNoText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.batchNoText = batchNoText;
    }

    public abstract void setProfile(Trainee profile);

}
