/*
 * Holds typed references to the 26 views of a layout: three cards, two SliderViews, nine images,
 * eight LinearLayouts and four text views. There is no bindable variable and no setter. The
 * subclass finds each view and passes it to the constructor, and callers then reach the views
 * through these public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HomeDashboardBinding extends ViewDataBinding {

    /**
     * Supplied from slot 19 of HomeDashboardBindingImpl's bindings array, found there by
     * R.id.cvEvent.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cvEvent;
    /**
     * Comes from slot 1 (R.id.cvImageSlider); cvProfile below comes from slot 3.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cvImageSlider;
    @NonNull
    public final androidx.cardview.widget.CardView cvProfile;
    /**
     * Comes from slot 2 (R.id.imageSlider).
     */
    @NonNull
    public final in.nic.bhopal.koushalam2.image_slider.SliderView imageSlider;
    /**
     * The nine images come from slots 6 through 14 in layout order, not field order: imgAttendance
     * 6, imgNaps 7, imgInspections 8, imgInstitutes 9, imgStudents 10, imgTraining 11,
     * imgInventory 12, imgCivil 13, imgCms 14 (found by R.id.imgCMS).
     */
    @NonNull
    public final android.widget.ImageView imgAttendance;
    @NonNull
    public final android.widget.ImageView imgCms;
    @NonNull
    public final android.widget.ImageView imgCivil;
    @NonNull
    public final android.widget.ImageView imgInspections;
    @NonNull
    public final android.widget.ImageView imgInstitutes;
    @NonNull
    public final android.widget.ImageView imgInventory;
    @NonNull
    public final android.widget.ImageView imgNaps;
    @NonNull
    public final android.widget.ImageView imgStudents;
    @NonNull
    public final android.widget.ImageView imgTraining;
    /**
     * Each row layout is matched by its own id. llCms comes from slot 26 (R.id.llCMS) and
     * llTrainingJjm from 25 (R.id.llTrainingJJM). The others are llEmployee 15, llNaps 17,
     * llInspection 20, llInstitutes 22, llStudent 23 and llInventory 24.
     */
    @NonNull
    public final android.widget.LinearLayout llCms;
    @NonNull
    public final android.widget.LinearLayout llEmployee;
    @NonNull
    public final android.widget.LinearLayout llInspection;
    @NonNull
    public final android.widget.LinearLayout llInstitutes;
    @NonNull
    public final android.widget.LinearLayout llInventory;
    @NonNull
    public final android.widget.LinearLayout llNaps;
    @NonNull
    public final android.widget.LinearLayout llStudent;
    @NonNull
    public final android.widget.LinearLayout llTrainingJjm;
    /**
     * The text views come from slots 16 (txtCircular), 4 (txtDisplayName), 21 (txtInspection) and
     * 18 (txtNaps).
     */
    @NonNull
    public final android.widget.TextView txtCircular;
    @NonNull
    public final android.widget.TextView txtDisplayName;
    @NonNull
    public final android.widget.TextView txtInspection;
    @NonNull
    public final android.widget.TextView txtNaps;
    /**
     * Comes from slot 5 (R.id.uploadSlider), separate from imageSlider in slot 2.
     */
    @NonNull
    public final in.nic.bhopal.koushalam2.image_slider.SliderView uploadSlider;

    /**
     * Stores each view as given. The argument order must match the order in which the subclass
     * passes its slots. Many parameters share a type, so a swap would still compile and would bind
     * the wrong view.
     */
    protected HomeDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cvEvent, androidx.cardview.widget.CardView cvImageSlider, androidx.cardview.widget.CardView cvProfile, in.nic.bhopal.koushalam2.image_slider.SliderView imageSlider, android.widget.ImageView imgAttendance, android.widget.ImageView imgCms, android.widget.ImageView imgCivil, android.widget.ImageView imgInspections, android.widget.ImageView imgInstitutes, android.widget.ImageView imgInventory, android.widget.ImageView imgNaps, android.widget.ImageView imgStudents, android.widget.ImageView imgTraining, android.widget.LinearLayout llCms, android.widget.LinearLayout llEmployee, android.widget.LinearLayout llInspection, android.widget.LinearLayout llInstitutes, android.widget.LinearLayout llInventory, android.widget.LinearLayout llNaps, android.widget.LinearLayout llStudent, android.widget.LinearLayout llTrainingJjm, android.widget.TextView txtCircular, android.widget.TextView txtDisplayName, android.widget.TextView txtInspection, android.widget.TextView txtNaps, in.nic.bhopal.koushalam2.image_slider.SliderView uploadSlider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvEvent = cvEvent;
        this.cvImageSlider = cvImageSlider;
        this.cvProfile = cvProfile;
        this.imageSlider = imageSlider;
        this.imgAttendance = imgAttendance;
        this.imgCms = imgCms;
        this.imgCivil = imgCivil;
        this.imgInspections = imgInspections;
        this.imgInstitutes = imgInstitutes;
        this.imgInventory = imgInventory;
        this.imgNaps = imgNaps;
        this.imgStudents = imgStudents;
        this.imgTraining = imgTraining;
        this.llCms = llCms;
        this.llEmployee = llEmployee;
        this.llInspection = llInspection;
        this.llInstitutes = llInstitutes;
        this.llInventory = llInventory;
        this.llNaps = llNaps;
        this.llStudent = llStudent;
        this.llTrainingJjm = llTrainingJjm;
        this.txtCircular = txtCircular;
        this.txtDisplayName = txtDisplayName;
        this.txtInspection = txtInspection;
        this.txtNaps = txtNaps;
        this.uploadSlider = uploadSlider;
    }
}
