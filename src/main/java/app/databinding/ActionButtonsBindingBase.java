/*
 * Holds the title, message, card and two action buttons of a batch action layout, plus the Batch
 * these views show. A subclass looks up the views from the inflated layout and passes them in.
 * This class only stores them and declares setBatch as the way data reaches them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.Batch;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final MaterialButton btnPrimary;

    @NonNull
    public final MaterialButton btnSecondary;

    @NonNull
    public final TextView tvMessage;

    /**
     * Protected, so the subclass's view-writing code can read it directly. No code here assigns
     * it, so it starts as null.
     */
    protected Batch mBatch;

    protected ActionButtonsBindingBase(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvTitle, CardView cardView,
        MaterialButton btnPrimary, MaterialButton btnSecondary,
        TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.cardView = cardView;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.tvMessage = tvMessage;
    }

    /**
     * Abstract, so each concrete binding decides how a new Batch reaches the views. The annotation
     * allows null.
     */
    public abstract void setBatch(@Nullable Batch batch);
}
