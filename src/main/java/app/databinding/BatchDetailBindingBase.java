/*
 * Holds six views of the batch detail screen as public final fields, plus the Batch that a
 * subclass writes into them. A subclass resolves the views and passes them in. The views are then
 * fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.Batch;

public abstract class BatchDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tvCandidateCount;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CardView cvInstitutes;

    @NonNull
    public final LinearLayout llCheckIn;

    @NonNull
    public final LinearLayout llCheckOut;

    @NonNull
    public final TextView tvBatchNo;

    /**
     * Read by BatchDetailBinding.executeBindings. While it is null, that method writes labels
     * ending in "null", shows a count of 0 and hides the status line.
     */
    protected Batch mBatch;

    /**
     * Stores the arguments in order and does not check them.
     */
    protected BatchDetailBindingBase(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvCandidateCount, CardView cardView,
        CardView cvInstitutes, LinearLayout llCheckIn, LinearLayout llCheckOut,
        TextView tvBatchNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCandidateCount = tvCandidateCount;
        this.cardView = cardView;
        this.cvInstitutes = cvInstitutes;
        this.llCheckIn = llCheckIn;
        this.llCheckOut = llCheckOut;
        this.tvBatchNo = tvBatchNo;
    }
}
