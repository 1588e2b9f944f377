/*
 * Shows one DatumWDNot as five text lines, each a value after a " - " prefix, in the description
 * view this class keeps and in four views inherited from WdNotificationBinding. setDatum stores
 * the datum, sets dirty bit 0 and requests a rebind, while invalidateAll sets bit 1.
 * executeBindings takes and clears the flags under the lock; when either bit is set, it reads the
 * description, approval date, institute name, work id and project cost and writes them. Slots 6
 * and 7 are found by id, and the rest come from layout tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.model.DatumWDNot;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WorkNotificationBinding extends WdNotificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHeading, 6);
        sViewsWithIds.put(R.id.txtDate, 7);
    }

    private final LinearLayout rootLayout;
    private final TextView descriptionText;
    // bit 0: bound datum changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;


    public WorkNotificationBinding(DataBindingComponent bindingComponent,
                                   View root) {
        // Eight slots: the root, five tagged views in slots 1 to 5, and the two id-mapped views in
        // slots 6 and 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WorkNotificationBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Six text views go to the parent in its parameter order, as slots 6, 7, 2, 4, 1 and 3.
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
        // These are the four parent views that executeBindings writes.
        this.txtBody.setTag(null);
        this.txtDate.setTag(null);
        this.txtSender.setTag(null);
        this.txtStatus.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setDatum(DatumWDNot datum) {
        // The datum is stored before the flag is set, so the scheduled pass reads the new value.
        this.datum = datum;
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
            // Copying and clearing under the lock lets a setDatum during this pass set a fresh bit
            // and schedule another pass.
            dirtyFlagsLocal = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DatumWDNot datumLocal = datum;
        // workID and projectCost are Integers, so missing values stay null here; the two are
        // formatted differently below.
        java.lang.Integer datumWorkID = null;
        String datumApprovalDate = null;
        java.lang.Integer datumProjectCost = null;
        String datumWorkDescription = null;
        java.lang.String datumWorkDescriptionConstUseResGetStringTextWorkDescriptionStringDatumWorkDescriptionAndroidStringWorkDescription1 = null;
        java.lang.String datumApprovalDateConstUseResGetStringTextApprovalOrderDateStringDatumApprovalDateAndroidStringApprovalOrderDate1 = null;
        String datumInstituteName = null;
        java.lang.String datumInstituteNameConstUseResGetStringTextInstituteStringDatumInstituteNameAndroidStringInstitute1 = null;
        java.lang.String datumSanctionOrderDateConstUseResGetStringTextSanctionAmountStringDatumProjectCostAndroidStringSanctionAmount1 = null;
        java.lang.String datumWorkIDConstUseResGetStringTextIdWorkDetailStringDatumWorkIDAndroidStringIdWorkDetail1 = null;

        // Mask 0x3 matches either bit; the first pass after construction runs with 0x2.
        if ((dirtyFlagsLocal & 0x3L) != 0) {


            // A null datum leaves every value null.
            if (datumLocal != null) {
                // read datum.workDescription
                datumWorkDescription = datumLocal.getWorkDescription();
                // read datum.approvalDate
                datumApprovalDate = datumLocal.getApprovalDate();
                // read datum.instituteName
                datumInstituteName = datumLocal.getInstituteName();
                // read datum.workID
                datumWorkID = datumLocal.getWorkID();
                // read datum.projectCost
                datumProjectCost = datumLocal.getProjectCost();
            }


            // read (" - ") + (datum.workDescription)
            datumWorkDescriptionConstUseResGetStringTextWorkDescriptionStringDatumWorkDescriptionAndroidStringWorkDescription1 = (" - ") + (datumWorkDescription);
            // read (" - ") + (datum.approvalDate)
            datumApprovalDateConstUseResGetStringTextApprovalOrderDateStringDatumApprovalDateAndroidStringApprovalOrderDate1 = (" - ") + (datumApprovalDate);
            // read (" - ") + (datum.instituteName)
            datumInstituteNameConstUseResGetStringTextInstituteStringDatumInstituteNameAndroidStringInstitute1 = (" - ") + (datumInstituteName);
            // read (" - ") + (datum.projectCost)
            datumSanctionOrderDateConstUseResGetStringTextSanctionAmountStringDatumProjectCostAndroidStringSanctionAmount1 = (" - ") + (java.lang.String.valueOf(ViewDataBinding.safeUnbox(datumProjectCost)));
            // read (" - ") + (datum.workID)
            datumWorkIDConstUseResGetStringTextIdWorkDetailStringDatumWorkIDAndroidStringIdWorkDetail1 = (" - ") + (java.lang.String.valueOf(datumWorkID));
        }


        // Same mask as above, so views are written only right after the texts are built.
        if (((dirtyFlagsLocal & 0x3L) != 0)) {

            TextViewBindingAdapter.setText(this.descriptionText, datumWorkDescriptionConstUseResGetStringTextWorkDescriptionStringDatumWorkDescriptionAndroidStringWorkDescription1);
            // A workID of 7 shows as " - 7"; a null one goes through String.valueOf and shows " -
            // null".
            TextViewBindingAdapter.setText(this.txtBody, datumWorkIDConstUseResGetStringTextIdWorkDetailStringDatumWorkIDAndroidStringIdWorkDetail1);
            // projectCost passes through safeUnbox first, so a null cost shows " - 0" rather than
            // " - null", and a cost of 5000 shows " - 5000".
            TextViewBindingAdapter.setText(this.txtDate, datumSanctionOrderDateConstUseResGetStringTextSanctionAmountStringDatumProjectCostAndroidStringSanctionAmount1);
            TextViewBindingAdapter.setText(this.txtSender, datumInstituteNameConstUseResGetStringTextInstituteStringDatumInstituteNameAndroidStringInstitute1);
            TextViewBindingAdapter.setText(this.txtStatus, datumApprovalDateConstUseResGetStringTextApprovalOrderDateStringDatumApprovalDateAndroidStringApprovalOrderDate1);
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
            // Bit 1 alone passes the 0x3 test, so a full invalidate rereads the current datum.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
