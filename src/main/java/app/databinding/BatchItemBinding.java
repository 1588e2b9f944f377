/*
 * Declares the public part of a batch row binding. It exposes three row views to outside code and
 * holds a bindable Batch, and leaves the setter for that Batch to a subclass, which fills the
 * row's text from it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.Batch;

public abstract class BatchItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView txtCandidates;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView txtBatchNo;
    /**
     * Holds the Batch last passed to setBatch. The subclass reads this field during its refresh
     * pass.
     */
    @Bindable
    protected Batch b;

    /**
     * The views arrive already located by the subclass; this class performs no view lookup of its
     * own.
     */
    protected BatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtCandidates, CardView card, TextView txtBatchNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtCandidates = txtCandidates;
        this.card = card;
        this.txtBatchNo = txtBatchNo;
    }

    public abstract void setBatch(@Nullable Batch element);
}
