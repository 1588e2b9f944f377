/*
 * Shows one meeting on a card: setMeeting stores a ViewMeetingDetail, sets a dirty bit and
 * schedules a rebind, and executeBindings later writes its date, time, location, agenda and chair
 * into the text views at slots 1 to 5. The image views at slots 6 and 7 go to the base class
 * unbound, and the card root at slot 0 is kept only to clear its tag. The setter and
 * executeBindings share dirtyFlags under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.ViewMeetingDetail;

public class MeetingDetailBinding extends MeetingImageBinding {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags = -1;
    private final CardView mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imgDoc, 6);
        VIEW_IDS.put(R.id.imgAttachment, 7);
    }

    public MeetingDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDES, VIEW_IDS));
    }

    private MeetingDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count is 0 because the meeting is a plain variable, not an observable this
        // binding listens to.
        super(bindingComponent, view, 0, (ImageView) bindings[6], (ImageView) bindings[7]);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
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
            // Value 2 is the full-invalidation bit, so the next pass refreshes all five texts even
            // if no meeting was ever set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setMeeting(ViewMeetingDetail Meeting) {
        this.meeting = Meeting;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Announces property id 2 to listeners, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a setMeeting call made during
            // this pass sets fresh bits for another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Flag 1 marks the meeting and 2 a full invalidation.
        ViewMeetingDetail Meeting = this.meeting;
        String dateTime = null;
        String meetingTime = null;
        String districtText = null;
        String agendaText = null;
        String chairedText = null;
        // Either bit 1 (new meeting) or bit 2 (full invalidation) rebuilds the texts; after only
        // setMeeting the flags are 1, and 1 & 3 is non-zero.
        if ((dirtyFlags & 3) != 0) {
            String meetingLocation = null;
            String agenda = null;
            String meetingChaired = null;
            if (Meeting != null) {
                meetingLocation = Meeting.getMeetingLocation();
                dateTime = Meeting.getDateTime();
                agenda = Meeting.getAgenda();
                meetingTime = Meeting.getMeetingTime();
                meetingChaired = Meeting.getMeetingChaired();
            }
            // With a null meeting the labels still get their prefixes, because concatenating null
            // produces text such as "District - null".
            districtText = "District - " + meetingLocation;
            agendaText = "Agenda - " + agenda;
            chairedText = "Chaired by - " + meetingChaired;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dateTime);
            TextViewBindingAdapter.setText(this.mboundView2, meetingTime);
            TextViewBindingAdapter.setText(this.mboundView3, districtText);
            TextViewBindingAdapter.setText(this.mboundView4, agendaText);
            TextViewBindingAdapter.setText(this.mboundView5, chairedText);
        }
    }
}
