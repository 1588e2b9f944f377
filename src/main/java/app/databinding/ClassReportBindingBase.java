/*
 * Holds the views of the class-report screen as public final fields, including the toolbar and
 * capture-image bindings and the wrapped footer and register form. A subclass resolves and casts
 * every view. This constructor stores the thirteen references and passes the component, root and
 * local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ClassReportBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final Button btnClassEntry;

    @NonNull
    public final Button btnRegisterDetail;

    /**
     * Typed as the base class, so any PhotoCaptureBindingBase subclass for the capture layout fits
     * here.
     */
    @NonNull
    public final PhotoCaptureBindingBase captureImage;

    @NonNull
    public final EditText etDetails;

    @NonNull
    public final EditText etReportingDate;

    @NonNull
    public final ViewFlipper viewFlipper;

    /**
     * ClassReportBinding passes null here when its slot 2 holds no view.
     */
    @NonNull
    public final LinearRootBinding footer;

    @NonNull
    public final LinearLayout llDetails;

    /**
     * ClassReportBinding passes null here when its slot 3 holds no view.
     */
    @NonNull
    public final LessonDiaryBinding registerForm;

    @NonNull
    public final RecyclerView rvClassReports;

    @NonNull
    public final Spinner spinTodayStatus;

    /**
     * ClassReportBinding passes its casts in exactly this parameter order. Reordering either side
     * would swap views without any error wherever the types match, such as the two Buttons or the
     * two EditTexts.
     */
    protected ClassReportBindingBase(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout rootLayout, ToolbarBinding toolbar,
        Button btnClassEntry, Button btnRegisterDetail,
        PhotoCaptureBindingBase captureImage, EditText etDetails,
        EditText etReportingDate, ViewFlipper viewFlipper, LinearRootBinding footer,
        LinearLayout llDetails, LessonDiaryBinding registerForm,
        RecyclerView rvClassReports, Spinner spinTodayStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.btnClassEntry = btnClassEntry;
        this.btnRegisterDetail = btnRegisterDetail;
        this.captureImage = captureImage;
        this.etDetails = etDetails;
        this.etReportingDate = etReportingDate;
        this.viewFlipper = viewFlipper;
        this.footer = footer;
        this.llDetails = llDetails;
        this.registerForm = registerForm;
        this.rvClassReports = rvClassReports;
        this.spinTodayStatus = spinTodayStatus;
    }
}
