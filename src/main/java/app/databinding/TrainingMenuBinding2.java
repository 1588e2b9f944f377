/*
 * Locates the ten named views of a layout, two CardViews and eight LinearLayouts under a
 * RelativeLayout root, and passes them to ConstructionDetailBinding's constructor. Lookup is by id
 * into an 11-slot array. There are no variables or observed objects, so the single dirty bit only
 * tracks whether a pending pass, which just clears it, has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.nic.bhopal.koushalam2.R;

public class TrainingMenuBinding2 extends ConstructionDetailBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The constructor reads these slot numbers back. The cards sit at 4 (cvSeeOnMaps) and 6
        // (cvTeacher). The layouts sit at 1, 2, 3, 5, 7, 8, 9 and 10.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llTrainingOfTrainee, 1);
        viewsWithIds.put(R.id.llInstitutes, 2);
        viewsWithIds.put(R.id.llTrades, 3);
        viewsWithIds.put(R.id.cvSeeOnMaps, 4);
        viewsWithIds.put(R.id.llSyllabus, 5);
        viewsWithIds.put(R.id.cvTeacher, 6);
        viewsWithIds.put(R.id.llOldQP, 7);
        viewsWithIds.put(R.id.llMap, 8);
        viewsWithIds.put(R.id.llGrievanceStu, 9);
        viewsWithIds.put(R.id.llTimeTable, 10);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.RelativeLayout root;

    public TrainingMenuBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root in slot 0 plus ten views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private TrainingMenuBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: slots 4
        // and 6 first, then 9, 2, 8, 7, 5, 10, 3 and 1. Eight of them share the LinearLayout type,
        // so a swap would compile and attach the wrong view to a field.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The cast must match the layout's root type, or construction fails here with a
        // ClassCastException.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the sole flag, standing for a full refresh.
                mDirtyFlags = 0x1L;
        }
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
        // No fields are observed, so the method always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There are no view updates; the pass only clears the mask.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
