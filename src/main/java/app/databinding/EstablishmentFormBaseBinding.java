package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Establishment form base binding.
 */
public abstract class EstablishmentFormBaseBinding extends ViewDataBinding {

    // View fields
    public final ToolbarBinding toolbar;
    public final Button btnCancel;
    public final Button btnCapturePhoto;
    public final Button btnSave;
    public final EditText etApprenticeEngagementCount;
    public final EditText etContactName;
    public final EditText etDesignation;
    public final EditText etEmail;
    public final EditText etEstablishmentRegistrationNo;
    public final EditText etIndustryName;
    public final EditText etMobile;
    public final EditText etRemarks;
    public final EditText etTotalEmployeeStrength;
    public final EditText etVacancyCreationCount;
    public final EditText etVisitDate;
    public final FrameLayout imageLayout;
    public final ImageView ivCapturedPhoto;
    public final TextView labelCaptureImage;
    public final LinearLayout layoutNapsRelatedParameters;
    public final RecyclerView recyclerView;
    public final ScrollView scrollView;
    public final Spinner spinDistrict;
    public final Spinner spinIndustryType;
    public final Spinner spinPhotoType;
    public final Spinner spinRegistrationStatus;

    /**
     * EstablishmentFormBaseBinding constructor.
     *
     * @param comp binding component
     * @param view view
     * @param r number of local observable fields
     * @param toolbarBinding toolbar binding
     * @param button cancel button
     * @param button2 capture photo button
     * @param button3 save button
     * @param editText apprentice engagement count
     * @param editText2 contact name
     * @param editText3 designation
     * @param editText4 email
     * @param editText5 establishment registration number
     * @param editText6 industry name
     * @param editText7 mobile
     * @param editText8 remarks
     * @param editText9 total employee strength
     * @param editText10 vacancy creation count
     * @param editText11 visit date
     * @param frameLayout image layout
     * @param imageView captured photo image view
     * @param textView label capture image
     * @param linearLayout layout naps related parameters
     * @param recyclerView recycler view
     * @param scrollView scroll view
     * @param spinner district spinner
     * @param spinner2 industry type spinner
     * @param spinner3 photo type spinner
     * @param spinner4 registration status spinner
     */
    protected EstablishmentFormBaseBinding(Object comp, View view, int r, ToolbarBinding toolbarBinding,
                                           Button button, Button button2, Button button3, EditText editText,
                                           EditText editText2, EditText editText3, EditText editText4,
                                           EditText editText5, EditText editText6, EditText editText7,
                                           EditText editText8, EditText editText9, EditText editText10,
                                           EditText editText11, FrameLayout frameLayout, ImageView imageView,
                                           TextView textView, LinearLayout linearLayout,
                                           RecyclerView recyclerView, ScrollView scrollView,
                                           Spinner spinner, Spinner spinner2, Spinner spinner3,
                                           Spinner spinner4) {

        // r is the number of local observable fields; the subclass passes 1.
        super(comp, view, r);

        // The toolbar is a nested binding. The subclass registers it with setContainedBinding and
        // drives its executeBindings and invalidateAll.
        this.toolbar = toolbarBinding;
        this.btnCancel = button;
        this.btnCapturePhoto = button2;
        this.btnSave = button3;
        // The eleven EditText parameters share a type, so swapping two arguments at the call site
        // still compiles and binds the wrong field. The subclass's casts are the only place the
        // order is fixed.
        this.etApprenticeEngagementCount = editText;
        this.etContactName = editText2;
        this.etDesignation = editText3;
        this.etEmail = editText4;
        this.etEstablishmentRegistrationNo = editText5;
        this.etIndustryName = editText6;
        this.etMobile = editText7;
        this.etRemarks = editText8;
        this.etTotalEmployeeStrength = editText9;
        this.etVacancyCreationCount = editText10;
        this.etVisitDate = editText11;
        this.imageLayout = frameLayout;
        this.ivCapturedPhoto = imageView;
        this.labelCaptureImage = textView;
        this.layoutNapsRelatedParameters = linearLayout;
        // The parameter has the same name as the field, so the "this." prefix is required. Without
        // it the final field is never assigned and the class will not compile.
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        // The four Spinner parameters are equally interchangeable for the compiler. Keep the
        // district, industry type, photo type and registration status order.
        this.spinDistrict = spinner;
        this.spinIndustryType = spinner2;
        this.spinPhotoType = spinner3;
        this.spinRegistrationStatus = spinner4;

    }

}
