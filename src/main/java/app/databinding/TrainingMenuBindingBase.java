/*
 * Holds the nine training-menu entries as public final fields: four linear rows followed by five
 * cards. A subclass resolves them and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class TrainingMenuBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout llGrievanceStu;

    @NonNull
    public final LinearLayout llOldQP;

    @NonNull
    public final LinearLayout llSyllabus;

    @NonNull
    public final LinearLayout llTimeTable;

    @NonNull
    public final CardView cvUploadTrainingPhotos;

    @NonNull
    public final CardView cvViewBatches;

    @NonNull
    public final CardView cvLockedTrainingPhotos;

    @NonNull
    public final CardView cvViewTsp;

    @NonNull
    public final CardView cvViewTrainingPhotos;

    /**
     * The four LinearLayouts and the five CardViews each share a type, so the order is checked
     * only by position. ll-prefixed arguments come first, then cv-prefixed ones.
     */
    protected TrainingMenuBindingBase(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llGrievanceStu, LinearLayout llOldQP,
        LinearLayout llSyllabus, LinearLayout llTimeTable,
        CardView cvUploadTrainingPhotos, CardView cvViewBatches,
        CardView cvLockedTrainingPhotos, CardView cvViewTsp,
        CardView cvViewTrainingPhotos) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llGrievanceStu = llGrievanceStu;
        this.llOldQP = llOldQP;
        this.llSyllabus = llSyllabus;
        this.llTimeTable = llTimeTable;
        this.cvUploadTrainingPhotos = cvUploadTrainingPhotos;
        this.cvViewBatches = cvViewBatches;
        this.cvLockedTrainingPhotos = cvLockedTrainingPhotos;
        this.cvViewTsp = cvViewTsp;
        this.cvViewTrainingPhotos = cvViewTrainingPhotos;
    }
}
