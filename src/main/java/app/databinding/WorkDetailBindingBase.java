/*
 * Abstract holder for fourteen views of a card layout, plus a nullable DatumWDNot record and
 * position that concrete subclasses store through the two abstract setters. It defines no binding
 * logic, so the subclass supplies the setters and ViewDataBinding's abstract methods.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.nic.bhopal.koushalam2.model.model.DatumWDNot;

public abstract class WorkDetailBindingBase extends ViewDataBinding {

    public final TextView txtTitle;
    public final ImageView imgIcon;
    public final MaterialCardView cardRoot;
    public final ImageView imgLeft;
    public final ImageView imgRight;
    public final ConstraintLayout rootLayout;
    public final TextView txtOne;
    public final TextView txtTwo;
    public final TextView txtThree;
    public final TextView txtFour;
    public final TextView txtFive;
    public final TextView txtSix;
    public final MaterialButton btnAction;
    public final TextView txtLast;

    /**
     * Both fields are protected and nullable, so subclass setters can write them and binding code
     * must handle null.
     */
    @Nullable
    protected DatumWDNot mDatum;
    @Nullable
    protected Integer mPosition;

    public abstract void setDatum(@Nullable final DatumWDNot p_item);

    public abstract void setPosition(@Nullable final Integer p_pos);

    /**
     * Each view is stored as given, with no null check; eight parameters are TextViews, so
     * arguments in the wrong order still compile.
     */
    protected WorkDetailBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final TextView txtTitle, final ImageView imgIcon, final MaterialCardView cardRoot, final ImageView imgLeft, final ImageView imgRight, final ConstraintLayout rootLayout, final TextView txtOne, final TextView txtTwo, final TextView txtThree, final TextView txtFour, final TextView txtFive, final TextView txtSix, final MaterialButton btnAction, final TextView txtLast) {
        super(bindingComponent, root, localFieldCount);
        this.txtTitle = txtTitle;
        this.imgIcon = imgIcon;
        this.cardRoot = cardRoot;
        this.imgLeft = imgLeft;
        this.imgRight = imgRight;
        this.rootLayout = rootLayout;
        this.txtOne = txtOne;
        this.txtTwo = txtTwo;
        this.txtThree = txtThree;
        this.txtFour = txtFour;
        this.txtFive = txtFive;
        this.txtSix = txtSix;
        this.btnAction = btnAction;
        this.txtLast = txtLast;
    }
}
