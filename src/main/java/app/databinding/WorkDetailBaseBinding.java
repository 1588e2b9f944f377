/*
 * Holds the six text views of a work-detail row and the DatumWD it shows. Subclasses must
 * implement setWorkDatum, and WorkDetailBinding2 in this document formats the datum into those
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.model.model.DatumWD;

public abstract class WorkDetailBaseBinding extends ViewDataBinding {

    public final TextView headingText;
    public final TextView dateText;
    public final TextView workIdText;
    public final TextView sanctionAmountText;
    public final TextView instituteNameText;
    public final TextView orderDateText;
    /**
     * Protected so a subclass can read the datum while it builds the texts.
     */
    protected DatumWD workDatum;


    protected WorkDetailBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView headingText
            , TextView dateText
            , TextView workIdText
            , TextView sanctionAmountText
            , TextView instituteNameText
            , TextView orderDateText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headingText = headingText;
        this.dateText = dateText;
        this.workIdText = workIdText;
        this.sanctionAmountText = sanctionAmountText;
        this.instituteNameText = instituteNameText;
        this.orderDateText = orderDateText;
    }

    /**
     * In WorkDetailBinding2 this stores the datum, marks it dirty and schedules a rebind.
     */
    public abstract void setWorkDatum(DatumWD workDatum);

}
