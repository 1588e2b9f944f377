/*
 * Abstract base for meeting bindings that holds the document and attachment image views and the
 * current meeting; MeetingDetailBinding implements setMeeting by storing the value and scheduling
 * a rebind that fills its text views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.model.ViewMeetingDetail;

public abstract class MeetingImageBinding extends ViewDataBinding {
    public final ImageView imageAttachment;
    public final ImageView imageDoc;
    protected ViewMeetingDetail meeting;

    public abstract void setMeeting(ViewMeetingDetail viewMeetingDetail);

    protected MeetingImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageDoc, ImageView imageAttachment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageDoc = imageDoc;
        this.imageAttachment = imageAttachment;
    }
}
