/*
 * Holds a report section and an upload section, both linear layouts, as public final fields that a
 * subclass constructor fills once; InspectionReportBinding in this document supplies them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DualSectionBaseBinding extends ViewDataBinding {

    public final LinearLayout reportSection;
    public final LinearLayout uploadSection;


    protected DualSectionBaseBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout reportSection
            , LinearLayout uploadSection
    ) {
        super(bindingComponent, root, localFieldCount);
        this.reportSection = reportSection;
        this.uploadSection = uploadSection;
    }

}
