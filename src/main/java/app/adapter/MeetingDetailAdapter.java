/*
 * Shows meeting details through data binding, one item_view_metting row per ViewMeetingDetail.
 * Each row has two image icons that open the attached photo through ProgressDialogHelper, and each
 * icon is hidden when its photo value is null.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.ViewMeetingDetail;

import java.util.List;

import app.databinding.MeetingImageBinding;

import app.media.ProgressDialogHelper;

public class MeetingDetailAdapter extends RecyclerView.Adapter<MeetingDetailAdapter.MeetingViewHolder> implements View.OnClickListener{
    private List<ViewMeetingDetail> meetings;
    private Context context;

    public MeetingDetailAdapter(Context context, List<ViewMeetingDetail> meetings) {
        this.meetings = meetings;
        this.context = context;
    }

    @Override
    public MeetingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MeetingImageBinding demandBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_view_metting, parent,false);
        return new MeetingViewHolder(demandBinding);
    }

    @Override
    public void onBindViewHolder(MeetingViewHolder holder, int position) {

        final ViewMeetingDetail meeting= meetings.get(position);
        // bind pushes the meeting into the binding's meeting variable, which fills the views
        // declared in the layout.
        holder.bind(meeting);

        // Both branches set visibility because holders are recycled. Without the VISIBLE branch, a
        // row that once had no photo1 would keep its icon hidden for a later meeting that has one.
        if (meeting.getPhoto1() == null){
            holder.binding.imageAttachment.setVisibility(View.GONE);

        }
        else {
            holder.binding.imageAttachment.setVisibility(View.VISIBLE);

        }
        if (meeting.getPhoto() == null){
            holder.binding.imageDoc.setVisibility(View.GONE);

        }
        else {
            holder.binding.imageDoc.setVisibility(View.VISIBLE);

        }

        // New listeners are created on each bind so that they capture this row's meeting. The null
        // check repeats the visibility rule and shows a toast when there is nothing to open.
        holder.binding.imageAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (meeting.getPhoto1() == null){
                    Toast.makeText(context, "no image found", Toast.LENGTH_SHORT).show();
                }
                else {
                    ProgressDialogHelper.showMessage(context,meeting.getPhoto1());
                }

            }
        });
        holder.binding.imageDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (meeting.getPhoto() == null){
                    Toast.makeText(context, "no image found", Toast.LENGTH_SHORT).show();
                }
                else {
                    ProgressDialogHelper.showMessage(context,meeting.getPhoto());
                }

            }
        });
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public int getItemCount() {
        return meetings.size();
    }


    public class MeetingViewHolder extends RecyclerView.ViewHolder{
       MeetingImageBinding binding;
        public MeetingViewHolder(MeetingImageBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }

        public void bind(ViewMeetingDetail meeting) {
            binding.setMeeting(meeting);
        }
    }
}
