package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.nic.bhopal.koushalam2.R;

/**
 * Establishment form binding.
 */
public class EstablishmentFormBinding extends EstablishmentFormBaseBinding {

    // The root layout of this view
    private final LinearLayout rootLayout;

    // The binding of the included layout at index 1
    private final LinearRootBinding innerToolbarBinding;

    // The dirty flags for this view
    private long dirtyFlags = -1;

    /**
     * Constructor that takes a binding component and a root view.
     *
     * @param component The binding component.
     * @param view The root view.
     */
    public EstablishmentFormBinding(DataBindingComponent component, View view) {
        // Twenty-seven slots are mapped: slot 0 is the root, slot 1 another included view, slot 2
        // the toolbar include, and slots 3 to 26 come from viewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 27, includes, viewsWithIds));
    }

    /**
     * Private constructor that takes a binding component, a root view, and an array of
     * binding objects.
     *
     * @param component The binding component.
     * @param view The root view.
     * @param objects The binding objects.
     */
    private EstablishmentFormBinding(DataBindingComponent component, View view, Object[] objects) {

        // Arguments follow the superclass's parameter order, not slot order. For example, slot 26
        // is the cancel button and slot 23 the capture button. Each cast must agree with the slot
        // given in viewsWithIds.
        super(component, view, 1, (ToolbarBinding) objects[2], (Button) objects[26], (Button) objects[23],
                (Button) objects[25], (EditText) objects[16], (EditText) objects[9], (EditText) objects[11],
                (EditText) objects[12], (EditText) objects[13], (EditText) objects[5], (EditText) objects[10],
                (EditText) objects[17], (EditText) objects[14], (EditText) objects[15], (EditText) objects[4],
                (FrameLayout) objects[21], (ImageView) objects[22], (TextView) objects[20],
                (LinearLayout) objects[18], (RecyclerView) objects[24], (ScrollView) objects[3],
                (Spinner) objects[6], (Spinner) objects[7], (Spinner) objects[19], (Spinner) objects[8]);

        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);

        // Slot 1 is wrapped only when the view is present; otherwise the field is null.
        this.innerToolbarBinding = objects[1] != null ? LinearRootBinding.bind((View) objects[1]) : null;

        // Registers the toolbar as a child binding so it can be driven through this binding's own
        // calls.
        setContainedBinding(this.toolbar);

        setRootTag(view);

        invalidateAll();

    }

    /**
     * Resets this binding's flags first, then runs the toolbar's pending bindings.
     */
    @Override
    protected void executeBindings() {

        synchronized (this) {

            this.dirtyFlags = 0;

        }

        executeBindingsOn(this.toolbar);

    }

    /**
     * Returns true if there are pending bindings that need to be executed.
     *
     * @return true if there are pending bindings that need to be executed, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.dirtyFlags != 0) {

                return true;

            }

        }

        // The form counts as pending while the toolbar still has work, even when this binding's
        // own flags are clear.
        if (this.toolbar.hasPendingBindings()) {

            return true;

        }

        return false;

    }

    /**
     * Invalidates all bindings for this view, including the toolbar's.
     * <p>
     * The bindings are re-evaluated on the next rebind.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Any nonzero value marks this binding pending. The toolbar is invalidated separately
            // below.
            this.dirtyFlags = 0x2L;

        }

        // Without this the toolbar's bindings would not be re-evaluated along with the form's.
        this.toolbar.invalidateAll();

        requestRebind();

    }

    // The layouts included in this layout.
    private static final IncludedLayouts includes;

    // The view IDs for the views that are included in this binding class.
    private static final SparseIntArray viewsWithIds;

    // Initialize the included layouts and view IDs.
    static {

        // The slot count must equal the 27 passed to mapBindings.
        includes = new IncludedLayouts(27);
        // Declares the toolbar as included under the root (layout index 0), with its binding in
        // slot 2. The constructor casts that slot to ToolbarBinding.
        includes.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        // Slot numbers here are the indexes the constructor casts. Moving one means updating the
        // matching cast.
        viewsWithIds.put(R.id.scrollView, 3);
        viewsWithIds.put(R.id.etVisitDate, 4);
        viewsWithIds.put(R.id.etIndustryName, 5);
        viewsWithIds.put(R.id.spinDistrict, 6);
        viewsWithIds.put(R.id.spinIndustryType, 7);
        viewsWithIds.put(R.id.spinRegistrationStatus, 8);
        viewsWithIds.put(R.id.etContactName, 9);
        viewsWithIds.put(R.id.etMobile, 10);
        viewsWithIds.put(R.id.etDesignation, 11);
        viewsWithIds.put(R.id.etEmail, 12);
        viewsWithIds.put(R.id.etEstablishmentRegistrationNo, 13);
        viewsWithIds.put(R.id.etTotalEmployeeStrength, 14);
        viewsWithIds.put(R.id.etVacancyCreationCount, 15);
        viewsWithIds.put(R.id.etApprenticeEngagementCount, 16);
        viewsWithIds.put(R.id.etRemarks, 17);
        viewsWithIds.put(R.id.layout_naps_related_parameters, 18);
        viewsWithIds.put(R.id.spinPhotoType, 19);
        viewsWithIds.put(R.id.labelCaptureImage, 20);
        viewsWithIds.put(R.id.imageLayout, 21);
        viewsWithIds.put(R.id.ivCapturedPhoto, 22);
        viewsWithIds.put(R.id.btnCapturePhoto, 23);
        viewsWithIds.put(R.id.recyclerView, 24);
        viewsWithIds.put(R.id.btnSave, 25);
        viewsWithIds.put(R.id.btnCancel, 26);

    }

}
