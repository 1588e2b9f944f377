/*
 * Holds the visit menu's three LinearLayout rows as public final fields, set once by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VisitMenuBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout llRegisterDscMeeting;

    @NonNull
    public final LinearLayout llRegisterIndustrialVisit;

    @NonNull
    public final LinearLayout llViewMeeting;

    /**
     * All three parameters are LinearLayouts, so the order is checked only by position.
     */
    protected VisitMenuBindingBase(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llRegisterDscMeeting,
        LinearLayout llRegisterIndustrialVisit, LinearLayout llViewMeeting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRegisterDscMeeting = llRegisterDscMeeting;
        this.llRegisterIndustrialVisit = llRegisterIndustrialVisit;
        this.llViewMeeting = llViewMeeting;
    }
}
