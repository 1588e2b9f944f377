/*
 * Locates the layout's 26 named views plus its FrameLayout root once, in the constructor, and
 * hands the named views to the parent's fields. Lookup is by id only: the static table maps each
 * R.id to a slot in a 27-entry array filled by mapBindings, with slot 0 holding the root. There
 * are no variables or expressions. The dirty mask therefore has a single bit, and executeBindings
 * does nothing but clear it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.nic.bhopal.koushalam2.R;

public class HomeDashboardBindingImpl extends HomeDashboardBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The constructor reads the slots back by these same numbers. Adding a view means adding a
        // new slot here, raising the count in the public constructor and adding a matching
        // argument in the private one.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cvImageSlider, 1);
        viewsWithIds.put(R.id.imageSlider, 2);
        viewsWithIds.put(R.id.cvProfile, 3);
        viewsWithIds.put(R.id.txtDisplayName, 4);
        viewsWithIds.put(R.id.uploadSlider, 5);
        viewsWithIds.put(R.id.imgAttendance, 6);
        viewsWithIds.put(R.id.imgNaps, 7);
        viewsWithIds.put(R.id.imgInspections, 8);
        viewsWithIds.put(R.id.imgInstitutes, 9);
        viewsWithIds.put(R.id.imgStudents, 10);
        viewsWithIds.put(R.id.imgTraining, 11);
        viewsWithIds.put(R.id.imgInventory, 12);
        viewsWithIds.put(R.id.imgCivil, 13);
        viewsWithIds.put(R.id.imgCMS, 14);
        viewsWithIds.put(R.id.llEmployee, 15);
        viewsWithIds.put(R.id.txtCircular, 16);
        viewsWithIds.put(R.id.llNaps, 17);
        viewsWithIds.put(R.id.txtNaps, 18);
        viewsWithIds.put(R.id.cvEvent, 19);
        viewsWithIds.put(R.id.llInspection, 20);
        viewsWithIds.put(R.id.txtInspection, 21);
        viewsWithIds.put(R.id.llInstitutes, 22);
        viewsWithIds.put(R.id.llStudent, 23);
        viewsWithIds.put(R.id.llInventory, 24);
        viewsWithIds.put(R.id.llTrainingJJM, 25);
        viewsWithIds.put(R.id.llCMS, 26);
    }

    /**
     * Starts with every bit set until invalidateAll, called from the constructor, narrows the mask
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.FrameLayout root;

    public HomeDashboardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one more than the highest slot, 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includes, viewsWithIds));
    }

    private HomeDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since no object is observed. Arguments follow the parent
        // constructor's parameter order. Each cast must match the view type at that slot, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (in.nic.bhopal.koushalam2.image_slider.SliderView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (in.nic.bhopal.koushalam2.image_slider.SliderView) bindings[5]
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag now that mapBindings has used it to find the view.
        this.root.setTag(null);
        // Stores this binding on the root view so the library can return it later for the same
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full refresh.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass even though nothing is written to views. That pass clears the mask,
        // after which hasPendingBindings returns false.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notice can arrive; the method always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to views, so clearing the mask under the lock is the whole
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
