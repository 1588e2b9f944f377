/*
 * Declares the public part of a screen binding that holds an included toolbar binding, an included
 * batch row binding, a card and a RecyclerView. It also holds two bindable strings that a subclass
 * writes after the labels for candidates present during training and during assessment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BatchListBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * Nested binding for the included batch row. Its content is set through its own setBatch, not
     * through this class.
     */
    @NonNull
    public final BatchItemBinding batchItem;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Last value given to setPresentDuringAssessment. Null is allowed and is shown as the word
     * null after the label.
     */
    @Bindable
    protected String presentDuringAssessment;

    /**
     * Last value given to setPresentDuringTraining; it follows the same null rule.
     */
    @Bindable
    protected String presentDuringTraining;

    protected BatchListBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBinding toolbar, BatchItemBinding batchItem, CardView cardView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.batchItem = batchItem;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
    }

    public abstract void setPresentDuringAssessment(@Nullable String presentDuringAssessment);

    public abstract void setPresentDuringTraining(@Nullable String presentDuringTraining);
}
