/*
 * Abstract view holder that a concrete binding fills through its constructor. It has no binding
 * logic, so executeBindings and ViewDataBinding's other abstract methods are left to that
 * subclass. Every field is final, so no reference can be swapped after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of the training photos layout as public final fields, set once by the subclass
 * constructor. This includes a toolbar include and a batch item include.
 */
public abstract class ItemDetailsBindingBase extends ViewDataBinding {

    /**
     * These three MaterialButtons come first here; uploadData below is the fourth of that type.
     */
    public final MaterialButton addCampusPhoto;
    public final MaterialButton addCandidatesGroupPhotoDuringAssessment;
    public final MaterialButton addCandidatesGroupPhotoDuringTraining;
    public final MaterialButton uploadData;
    /**
     * These two fields hold binding objects for included layouts rather than views; the included
     * views are reached through them.
     */
    public final ToolbarBinding toolbar;
    public final BatchItemBinding includedLayout;
    /**
     * The CardView, ImageView and TextView fields below follow the same interleaved order as the
     * constructor parameters, not a grouping by type.
     */
    public final CardView campusLayout;
    public final ImageView campusPhoto;
    public final TextView candidatePresentRemarkDuringAssessment;
    public final TextView candidatePresentRemarkDuringTraining;
    public final ImageView groupAssessmentPhoto;
    public final CardView groupPhotoDuringAssessmentLayout;
    public final CardView groupPhotoDuringTrainingLayout;
    public final ImageView groupTrainingPhoto;
    public final TextInputEditText presentCandidateDuringAssessment;
    public final TextInputEditText presentCandidateDuringTraining;
    public final TextInputEditText remark;
    /**
     * Three ImageButtons of one type in a row, so swapped arguments still compile but wire the
     * wrong views.
     */
    public final ImageButton removeCampusPhoto;
    public final ImageButton removeGroupPhotoDuringAssessment;
    public final ImageButton removeGroupPhotoDuringTraining;


    /**
     * uploadData is the final parameter even though it is declared among the buttons, so callers must
     * pass it after removeGroupPhotoDuringTraining. localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ItemDetailsBindingBase(Object bindingComponent, @NonNull View root, int localFieldCount,
                                     MaterialButton addCampusPhoto, MaterialButton addCandidatesGroupPhotoDuringAssessment, MaterialButton addCandidatesGroupPhotoDuringTraining, ToolbarBinding toolbar, BatchItemBinding includedLayout, CardView campusLayout, ImageView campusPhoto, TextView candidatePresentRemarkDuringAssessment, TextView candidatePresentRemarkDuringTraining, ImageView groupAssessmentPhoto, CardView groupPhotoDuringAssessmentLayout, CardView groupPhotoDuringTrainingLayout, ImageView groupTrainingPhoto, TextInputEditText presentCandidateDuringAssessment, TextInputEditText presentCandidateDuringTraining, TextInputEditText remark, ImageButton removeCampusPhoto, ImageButton removeGroupPhotoDuringAssessment, ImageButton removeGroupPhotoDuringTraining, MaterialButton uploadData) {
        super(bindingComponent, root, localFieldCount);

        // The assignments are not in parameter order, which changes nothing, since each field is
        // set once from its own parameter.
        this.addCampusPhoto = addCampusPhoto;
        this.addCandidatesGroupPhotoDuringAssessment = addCandidatesGroupPhotoDuringAssessment;
        this.addCandidatesGroupPhotoDuringTraining = addCandidatesGroupPhotoDuringTraining;
        this.uploadData = uploadData;

        this.toolbar = toolbar;
        this.includedLayout = includedLayout;

        this.campusLayout = campusLayout;
        this.campusPhoto = campusPhoto;
        this.candidatePresentRemarkDuringAssessment = candidatePresentRemarkDuringAssessment;
        this.candidatePresentRemarkDuringTraining = candidatePresentRemarkDuringTraining;
        this.groupAssessmentPhoto = groupAssessmentPhoto;
        this.groupPhotoDuringAssessmentLayout = groupPhotoDuringAssessmentLayout;
        this.groupPhotoDuringTrainingLayout = groupPhotoDuringTrainingLayout;
        this.groupTrainingPhoto = groupTrainingPhoto;

        this.presentCandidateDuringAssessment = presentCandidateDuringAssessment;
        this.presentCandidateDuringTraining = presentCandidateDuringTraining;
        this.remark = remark;

        this.removeCampusPhoto = removeCampusPhoto;
        this.removeGroupPhotoDuringAssessment = removeGroupPhotoDuringAssessment;
        this.removeGroupPhotoDuringTraining = removeGroupPhotoDuringTraining;

    }
}
