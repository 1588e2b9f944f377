/*
 * Concrete binding for a form layout made of cards of text views, two capture and cancel image
 * pairs, a remark input and a button, with a toolbar and a spinner brought in as included layouts.
 * mapBindings fills a 19-slot array from the inflated root using the include table and the
 * id-to-slot map. The private constructor hands those slots to AbstractContentFormBinding in its
 * parameter order. No variables are bound, so the three overrides only manage a dirty flag and
 * pass the same calls on to the spinner and toolbar bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public class InventoryItemFormBinding extends AbstractContentFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private final LinearLayout mTopContainer;
    private final LinearLayout mBottomContainer;

    static {
        // Nineteen slots: 0 to 2 hold the root and the two containers, 3 and 4 the included
        // bindings, and 5 to 18 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[]{"custome_toolbar"}, new int[]{3},
                new int[]{in.nic.bhopal.koushalam2.R.layout.custome_toolbar});
        // The spinner is included inside the container at slot 2 and the toolbar inside slot 1;
        // their bindings land in slots 4 and 3.
        sIncludes.setIncludes(2, new String[]{"custom_spinner"}, new int[]{4},
                new int[]{in.nic.bhopal.koushalam2.R.layout.custom_spinner});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.nic.bhopal.koushalam2.R.id.card_view, 5);
        sViewsWithIds.put(in.nic.bhopal.koushalam2.R.id.txtWorkIdaa, 6);
        sViewsWithIds.put(in.nic.bhopal.koushalam2.R.id.txtWorkType, 7);
        sViewsWithIds.put(in.nic.bhopal.koushalam2.R.id.txtWorkDetails, 8);
        sViewsWithIds.put(in.nic.bhopal.koushalam2.R.id.txtScheme, 9);
        sViewsWithIds.put(in.nic.bhopal.koushalam2.R.id.card_view11, 10);
        sViewsWithIds.put(in.nic.bhopal.koushalam2.R.id.txtStatus, 11);
        sViewsWithIds.put(in.nic.bhopal.koushalam2.R.id.card_view12, 12);
        sViewsWithIds.put(in.nic.bhopal.koushalam2.R.id.imgCapture1, 13);
        sViewsWithIds.put(in.nic.bhopal.koushalam2.R.id.imgCancel1, 14);
        sViewsWithIds.put(in.nic.bhopal.koushalam2.R.id.imgCapture2, 15);
        sViewsWithIds.put(in.nic.bhopal.koushalam2.R.id.imgCancel2, 16);
        sViewsWithIds.put(in.nic.bhopal.koushalam2.R.id.edtRemark, 17);
        sViewsWithIds.put(in.nic.bhopal.koushalam2.R.id.btnUpdate, 18);
    }

    private long mDirtyFlags = -1L;

    public InventoryItemFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private InventoryItemFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot numbers. Slot 18, the button,
        // comes first, and the five text slots are passed as 9, 11, 8, 6, 7. Any change to the id
        // map must be matched here.
        super(bindingComponent, root, 2,
                (MaterialButton) bindings[18],
                (MaterialCardView) bindings[5],
                (MaterialCardView) bindings[10],
                (MaterialCardView) bindings[12],
                (TextInputEditText) bindings[17],
                (ImageView) bindings[14],
                (ImageView) bindings[16],
                (ImageView) bindings[13],
                (ImageView) bindings[15],
                (AbstractSpinnerBinding) bindings[4],
                (AbstractImageBinding) bindings[3],
                (TextView) bindings[9],
                (TextView) bindings[11],
                (TextView) bindings[8],
                (TextView) bindings[6],
                (TextView) bindings[7]);
        // Both includes are registered with setContainedBinding, the toolbar here and the spinner
        // once the containers are assigned, so their rebinds are driven from this parent.
        setContainedBinding(image);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTopContainer = (LinearLayout) bindings[1];
        this.mTopContainer.setTag(null);
        this.mBottomContainer = (LinearLayout) bindings[2];
        this.mBottomContainer.setTag(null);
        setContainedBinding(spinner);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the pending bindings of the spinner and then the toolbar on every pass, since this
        // binding has no state of its own to skip on.
        executeBindingsOn(spinner);
        executeBindingsOn(image);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding.
        if (spinner.hasPendingBindings()) {
            return true;
        }
        if (image.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks this binding dirty, then invalidates both includes before one rebind request,
            // so the next pass covers all three.
            this.mDirtyFlags = 4L;
        }
        spinner.invalidateAll();
        image.invalidateAll();
        requestRebind();
    }
}
