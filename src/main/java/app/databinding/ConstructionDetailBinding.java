package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding the cards and tiles of the student menu (student_fragment_new).
 */
public abstract class ConstructionDetailBinding extends ViewDataBinding {

    // View fields
    public final CardView cvSeeOnMaps;
    public final CardView cvTeacher;
    public final LinearLayout llGrievanceStu;
    public final LinearLayout llInstitutes;
    public final LinearLayout llMap;
    public final LinearLayout llOldQP;
    public final LinearLayout llSyllabus;
    public final LinearLayout llTimeTable;
    public final LinearLayout llTrades;
    public final LinearLayout llTrainingOfTrainee;

    /**
     * Constructor for ConstructionDetailBinding.
     *
     * @param component The component that the data binding is associated with.
     * @param view The view that the data binding is associated with.
     * @param fieldCount The number of bindable fields.
     * @param cardView The cvSeeOnMaps view.
     * @param cardView2 The cvTeacher view.
     * @param linearLayout The llGrievanceStu view.
     * @param linearLayout2 The llInstitutes view.
     * @param linearLayout3 The llMap view.
     * @param linearLayout4 The llOldQP view.
     * @param linearLayout5 The llSyllabus view.
     * @param linearLayout6 The llTimeTable view.
     * @param linearLayout7 The llTrades view.
     * @param linearLayout8 The llTrainingOfTrainee view.
     */
    protected ConstructionDetailBinding(Object component, View view, int fieldCount, CardView cardView,
                                        CardView cardView2, LinearLayout linearLayout,
                                        LinearLayout linearLayout2, LinearLayout linearLayout3,
                                        LinearLayout linearLayout4, LinearLayout linearLayout5,
                                        LinearLayout linearLayout6, LinearLayout linearLayout7,
                                        LinearLayout linearLayout8) {

        // fieldCount is passed on as the count of local observable fields.
        super(component, view, fieldCount);

        // The ten parameters are two CardViews followed by eight LinearLayouts. Swapping two of
        // the same type still compiles, so the caller's argument order alone ties each field to
        // its view.
        this.cvSeeOnMaps = cardView;
        this.cvTeacher = cardView2;
        this.llGrievanceStu = linearLayout;
        this.llInstitutes = linearLayout2;
        this.llMap = linearLayout3;
        this.llOldQP = linearLayout4;
        this.llSyllabus = linearLayout5;
        this.llTimeTable = linearLayout6;
        this.llTrades = linearLayout7;
        this.llTrainingOfTrainee = linearLayout8;

    }

}
