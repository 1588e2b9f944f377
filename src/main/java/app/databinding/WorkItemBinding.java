/*
 * Fills one work list item: setPosition and setDatum store their values, set dirty bits 1 and 2
 * and schedule a rebind, and executeBindings later writes the position and four DatumWDNot fields
 * into five text views. The other id-mapped views, such as the detail and expense images, the
 * update button and the card, go to the base class unbound. The setters and executeBindings share
 * the dirty bits under the object lock, and bit 4 from invalidateAll refreshes everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.model.DatumWDNot;

public class WorkItemBinding extends WorkDetailBindingBase {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout2;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imgDetails, 6);
        VIEW_IDS.put(R.id.btnWorkLocationAndImage, 7);
        VIEW_IDS.put(R.id.imgExpense, 8);
        VIEW_IDS.put(R.id.txtUpdate, 9);
        VIEW_IDS.put(R.id.card_view, 10);
        VIEW_IDS.put(R.id.officeDetail, 11);
        VIEW_IDS.put(R.id.schemeLabel, 12);
        VIEW_IDS.put(R.id.addressLabel, 13);
        VIEW_IDS.put(R.id.statusLabel, 14);
    }

    public WorkItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, INCLUDES, VIEW_IDS));
    }

    private WorkItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 to 5 have no VIEW_IDS entry; they are the data-bound text views whose tags are
        // cleared below.
        super(bindingComponent, view, 0, (TextView) bindings[13], (ImageView) bindings[7], (MaterialCardView) bindings[10], (ImageView) bindings[6], (ImageView) bindings[8], (ConstraintLayout) bindings[11], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (MaterialButton) bindings[9], (TextView) bindings[5]);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.txtThree.setTag(null);
        this.txtFour.setTag(null);
        this.txtFive.setTag(null);
        this.txtSix.setTag(null);
        this.txtLast.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 sets only the full-invalidation bit, which both guards in executeBindings
            // include.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Announces property id 4 for the position, then schedules executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setDatum(DatumWDNot Datum) {
        this.mDatum = Datum;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String mDatumGetInstituteName;
        String mDatumGetWorkStatus;
        String mDatumGetApprovalDate;
        String mDatumGetWorkType;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Flag 1 marks the position, 2 the datum and 4 a full invalidation.
        Integer Position = this.mPosition;
        DatumWDNot Datum = this.mDatum;
        // Bit 1 or 4 converts the position; safeUnbox turns null into 0, so an unset position
        // shows "0", while setPosition(3) shows "3".
        String txtThreeAndroidDatabindingS = (5 & dirtyFlags) != 0 ? String.valueOf(ViewDataBinding.safeUnbox(Position)) : null;
        // When neither datum bit is set, or the datum is null, all four strings stay null; in the
        // null-datum case the guard below still runs and empties those texts.
        if ((6 & dirtyFlags) == 0 || Datum == null) {
            mDatumGetInstituteName = null;
            mDatumGetWorkStatus = null;
            mDatumGetApprovalDate = null;
            mDatumGetWorkType = null;
        } else {
            String mDatumGetWorkStatus2 = Datum.getWorkStatus();
            String mDatumGetApprovalDate2 = Datum.getApprovalDate();
            String mDatumGetWorkType2 = Datum.getWorkType();
            mDatumGetInstituteName = Datum.getInstituteName();
            mDatumGetWorkStatus = mDatumGetWorkStatus2;
            mDatumGetApprovalDate = mDatumGetApprovalDate2;
            mDatumGetWorkType = mDatumGetWorkType2;
        }
        // Views are touched only for the bits that changed, so setting just the position leaves
        // the datum texts alone: flags 1 pass 5 & 1 but not 6 & 1.
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.txtThree, txtThreeAndroidDatabindingS);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.txtFour, mDatumGetInstituteName);
            TextViewBindingAdapter.setText(this.txtFive, mDatumGetApprovalDate);
            TextViewBindingAdapter.setText(this.txtSix, mDatumGetWorkType);
            TextViewBindingAdapter.setText(this.txtLast, mDatumGetWorkStatus);
        }
    }
}
