/*
 * Binds a DatumWD record and a list position to five text views in a constraint layout with no
 * included layouts. Each setter stores its value, sets its own dirty bit (1 for the position, 2
 * for the record) and requests a rebind; invalidateAll sets bit 4. executeBindings copies and
 * clears the flags under the lock. It writes the position text when bit 1 or 4 is set and the four
 * record texts when bit 2 or 4 is set. Changing one input leaves the other input's views as they
 * are.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.model.DatumWD;

public class WorkDetailBinding extends AbstractDatumBinding {

    /**
     * With no include table, mapBindings resolves only tagged views and the ids below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mBoundView0;
    private long mDirtyFlags = -1L;

    public WorkDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 slots: 0 to 5 are tagged views and 6 to 14 come from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private WorkDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since no observable field is tracked here; argument order must
        // match the slots in the static block.
        super(bindingComponent, root, 0, (TextView) bindings[13], (ImageView) bindings[7], (MaterialCardView) bindings[10], (ImageView) bindings[6], (ImageView) bindings[8], (ConstraintLayout) bindings[11], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (MaterialButton) bindings[9], (TextView) bindings[5]);
        (this.mBoundView0 = (ConstraintLayout) bindings[0]).setTag((Object) null);
        this.mLabelThree.setTag((Object) null);
        this.mLabelFour.setTag((Object) null);
        this.mLabelFive.setTag((Object) null);
        this.mLabelSix.setTag((Object) null);
        this.mFooterText.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            // Bit 1 marks only the position; setDatum uses bit 2.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setDatum(@Nullable DatumWD datum) {
        this.mDatum = datum;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String instituteName = null;
        String sanctionOrderDate = null;
        String workName = null;
        String workStatus = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Integer position = this.mPosition;
        String positionJava_lang_String=  null;
        DatumWD datum = this.mDatum;
        if ((dirtyFlags & 0x5L) != 0L) {
            // safeUnbox turns a null position into 0, so the label shows 0; a position of 3 shows
            // as 3.
            positionJava_lang_String= String.valueOf(ViewDataBinding.safeUnbox(position));
        }

        // A null record leaves the four strings null, and those views then get null text.
        if ((dirtyFlags & 0x6L) != 0L && datum != null) {
            workStatus = datum.getWorkStatus();
            workName = datum.getWorkName();
            sanctionOrderDate = datum.getSanctionOrderDate();
            instituteName = datum.getInstituteName();
        }

        if ((dirtyFlags & 0x5L) != 0L) {
            // Written only under mask 5, so a change to the record alone leaves this label
            // untouched.
            TextViewBindingAdapter.setText(mLabelThree, positionJava_lang_String);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.mLabelFour, instituteName);
            TextViewBindingAdapter.setText(this.mLabelFive, sanctionOrderDate);
            TextViewBindingAdapter.setText(this.mLabelSix, workName);
            TextViewBindingAdapter.setText(this.mFooterText, workStatus);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no include to check, so the flags alone decide.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4, which passes both the mask-5 and mask-6 tests and refreshes all five
            // labels.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.imgDetails, 6);
        // Ids map to slots 6 to 14, in step with the casts in the private constructor.
        sViewsWithIds.put(R.id.btnWorkLocationAndImage, 7);
        sViewsWithIds.put(R.id.imgExpense, 8);
        sViewsWithIds.put(R.id.txtUpdate, 9);
        sViewsWithIds.put(R.id.card_view, 10);
        sViewsWithIds.put(R.id.officeDetail, 11);
        sViewsWithIds.put(R.id.schemeLabel, 12);
        sViewsWithIds.put(R.id.addressLabel, 13);
        sViewsWithIds.put(R.id.statusLabel, 14);
    }
}
