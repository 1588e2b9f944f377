/*
 * Holds five card views as public final fields that a subclass constructor sets once, so callers
 * reach each card directly. Dirty tracking and rebinding are left to ViewDataBinding and the
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardGridBinding extends ViewDataBinding {

    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final CardView fourthCard;
    public final CardView fifthCard;


    protected CardGridBinding(Object bindingComponent, View root, int localFieldCount
            , CardView firstCard
            , CardView secondCard
            , CardView thirdCard
            , CardView fourthCard
            , CardView fifthCard
    ) {
        // The field count goes straight to ViewDataBinding, which sizes its observable-field
        // tracking by it.
        super(bindingComponent, root, localFieldCount);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
    }

}
