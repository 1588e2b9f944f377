/*
 * Exposes six TextViews of a layout, plus a bindable DatumWDNot whose setter is left to a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.model.model.DatumWDNot;

public abstract class WdNotificationBinding extends ViewDataBinding {

    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtSubject;
    @NonNull
    public final TextView txtBody;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtSender;
    @NonNull
    public final TextView txtStatus;
    @Bindable
    protected DatumWDNot datum;

    protected WdNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtTitle, TextView txtSubject, TextView txtBody, TextView txtDate, TextView txtSender, TextView txtStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtTitle = txtTitle;
        this.txtSubject = txtSubject;
        this.txtBody = txtBody;
        this.txtDate = txtDate;
        this.txtSender = txtSender;
        this.txtStatus = txtStatus;
    }

    /**
     * Null is accepted, as the annotation allows.
     */
    public abstract void setDatum(@Nullable DatumWDNot element);
}
