/*
 * Shows one DatumWD as five lines, each a field value after a " - " prefix. setWorkDatum stores
 * the datum, sets dirty bit 0 and requests a rebind, while invalidateAll sets bit 1.
 * executeBindings takes and clears the flags under the lock; when either bit is set, it reads the
 * description, sanction amount, order date, institute name and id and writes them. The heading and
 * date views are found by id and never written here, and the five value views come from layout
 * tags in slots 1 to 5.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.model.DatumWD;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WorkDetailBinding2 extends WorkDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHeading, 6);
        // Slots 6 and 7 come after the root and the five tagged views in slots 0 to 5.
        sViewsWithIds.put(R.id.txtDate, 7);
    }

    private final LinearLayout rootLayout;
    private final TextView descriptionText;
    // bit 0: bound work datum changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;

    public WorkDetailBinding2(DataBindingComponent bindingComponent,
                              View root) {
        // Eight slots: the root, five tagged texts and two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WorkDetailBinding2(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Slots 6, 7, 2, 4, 1 and 3 go to the heading, date, work id, sanction amount, institute
        // name and order date, in the parent's parameter order.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (TextView) bindings[5];
        this.descriptionText.setTag(null);
        // Tags are cleared only on views found by tag; the heading and date were found by id, so
        // their tags are left alone.
        this.workIdText.setTag(null);
        this.sanctionAmountText.setTag(null);
        this.instituteNameText.setTag(null);
        this.orderDateText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setWorkDatum(DatumWD workDatum) {
        // The datum is assigned before it is marked dirty, so the scheduled pass reads the new
        // value.
        this.workDatum = workDatum;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Copying and clearing under the lock lets a setWorkDatum during this pass set a fresh
            // bit and schedule another pass.
            dirtyFlagsLocal = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A local copy keeps every read on the same datum.
        DatumWD workDatumLocal = workDatum;
        // The id is an Integer, so a missing value stays null rather than becoming 0.
        java.lang.Integer workDatumId = null;
        String workDatumInstituteName = null;
        String workDatumSanctionAmount = null;
        String workDatumWorkDescription = null;
        java.lang.String workDatumWorkDescriptionConstUseResGetStringTextWorkDescriptionStringWorkDatumWorkDescriptionAndroidStringWorkDescription1 = null;
        java.lang.String workDatumSanctionAmountConstUseResGetStringTextSanctionAmountStringWorkDatumSanctionAmountAndroidStringSanctionAmount1 = null;
        java.lang.String workDatumSanctionOrderDateConstUseResGetStringTextApprovalOrderDateStringWorkDatumSanctionOrderDateAndroidStringApprovalOrderDate1 = null;
        String workDatumSanctionOrderDate = null;
        java.lang.String workDatumInstituteNameConstUseResGetStringTextInstituteStringWorkDatumInstituteNameAndroidStringInstitute1 = null;
        java.lang.String workDatumIdConstUseResGetStringTextIdWorkDetailStringWorkDatumIdAndroidStringIdWorkDetail1 = null;

        // Mask 0x3 covers both bits; after construction the flags are 0x2, so the first pass fills
        // every value view.
        if ((dirtyFlagsLocal & 0x3L) != 0) {


            if (workDatumLocal != null) {
                // read workDatum.workDescription
                workDatumWorkDescription = workDatumLocal.getWorkDescription();
                // read workDatum.sanctionAmount
                workDatumSanctionAmount = workDatumLocal.getSanctionAmount();
                // read workDatum.sanctionOrderDate
                workDatumSanctionOrderDate = workDatumLocal.getSanctionOrderDate();
                // read workDatum.instituteName
                workDatumInstituteName = workDatumLocal.getInstituteName();
                // read workDatum.id
                workDatumId = workDatumLocal.getId();
            }


            // read (" - ") + (workDatum.workDescription)
            workDatumWorkDescriptionConstUseResGetStringTextWorkDescriptionStringWorkDatumWorkDescriptionAndroidStringWorkDescription1 = (" - ") + (workDatumWorkDescription);
            // read (" - ") + (workDatum.sanctionAmount)
            workDatumSanctionAmountConstUseResGetStringTextSanctionAmountStringWorkDatumSanctionAmountAndroidStringSanctionAmount1 = (" - ") + (java.lang.String.valueOf(workDatumSanctionAmount));
            // read (" - ") + (workDatum.sanctionOrderDate)
            workDatumSanctionOrderDateConstUseResGetStringTextApprovalOrderDateStringWorkDatumSanctionOrderDateAndroidStringApprovalOrderDate1 = (" - ") + (workDatumSanctionOrderDate);
            // read (" - ") + (workDatum.instituteName)
            workDatumInstituteNameConstUseResGetStringTextInstituteStringWorkDatumInstituteNameAndroidStringInstitute1 = (" - ") + (workDatumInstituteName);
            // read (" - ") + (workDatum.id)
            workDatumIdConstUseResGetStringTextIdWorkDetailStringWorkDatumIdAndroidStringIdWorkDetail1 = (" - ") + (java.lang.String.valueOf(workDatumId));
        }


        // This is the same test as above, so views are written only right after the texts are
        // built; otherwise the null initial values would blank them.
        if (((dirtyFlagsLocal & 0x3L) != 0)) {

            // For example, a datum with id 12 gives " - 12" in workIdText, while a null id or a
            // null datum gives " - null", because String.valueOf on a null object returns "null".
            TextViewBindingAdapter.setText(this.descriptionText, workDatumWorkDescriptionConstUseResGetStringTextWorkDescriptionStringWorkDatumWorkDescriptionAndroidStringWorkDescription1);
            TextViewBindingAdapter.setText(this.workIdText, workDatumIdConstUseResGetStringTextIdWorkDetailStringWorkDatumIdAndroidStringIdWorkDetail1);
            // sanctionAmount is a String here, so the valueOf call leaves a non-null value
            // unchanged.
            TextViewBindingAdapter.setText(this.sanctionAmountText, workDatumSanctionAmountConstUseResGetStringTextSanctionAmountStringWorkDatumSanctionAmountAndroidStringSanctionAmount1);
            TextViewBindingAdapter.setText(this.instituteNameText, workDatumInstituteNameConstUseResGetStringTextInstituteStringWorkDatumInstituteNameAndroidStringInstitute1);
            TextViewBindingAdapter.setText(this.orderDateText, workDatumSanctionOrderDateConstUseResGetStringTextApprovalOrderDateStringWorkDatumSanctionOrderDateAndroidStringApprovalOrderDate1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Bit 1 alone passes the 0x3 test, so a full invalidate rereads the datum even without a
        // new setWorkDatum.
        requestRebind();
    }

}
