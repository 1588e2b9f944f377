/*
 * Lists CampaignEntry records in a RecyclerView, showing each entry's activity and place with an
 * edit button. The mode given at construction decides whether that button shows, and mode 2 hides
 * it. Every click, on the row or the button, first goes to the Context as a ViewMessageCallback.
 * An edit-button click then also asks the CampaignActivity to edit the entry at the position
 * stored in the button's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.CampaignActivity;
import in.nic.bhopal.koushalam2.model.CampaignEntry;

import java.util.List;

import app.media.ViewMessageCallback;

public class CampaignAdapter extends RecyclerView.Adapter<CampaignAdapter.CampaignViewHolder> {

    /**
     * Display mode; only the value 2 changes anything, hiding the edit button.
     */
    int mode;
    private List<CampaignEntry> entries;
    private ViewMessageCallback listener;
    private Context context;

    public CampaignAdapter(Context context, List<CampaignEntry> entries, int mode) {
        this.mode = mode;
        this.context = context;
        this.entries = entries;
        // The Context must implement ViewMessageCallback, or this cast throws ClassCastException.
        this.listener = (ViewMessageCallback) context;

    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public void onBindViewHolder(CampaignViewHolder holder, int position) {
        CampaignEntry entry = entries.get(position);
        holder.activityText.setText("Activity - " + entry.activity);
        holder.placeText.setText("Place - " + entry.place);
        // Position tag read back in onClick to choose which entry to edit.
        holder.editButton.setTag(position);
        // Hidden only when mode is 2; no branch sets the button back to visible.
        if (mode == 2) holder.editButton.setVisibility(View.GONE);
    }

    @Override
    public CampaignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_campaign_entry, parent, false);
        CampaignViewHolder holder = new CampaignViewHolder(root);
        return holder;
    }

    public class CampaignViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView activityText, placeText;
        public Button editButton;

        public CampaignViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            activityText = itemView.findViewById(R.id.tvActivity);
            placeText = itemView.findViewById(R.id.tvPlace);
            editButton = itemView.findViewById(R.id.btnEditCampaign);
            editButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Called for every click, before the edit handling, with the adapter position.
            listener.onShowMessage(v, getAdapterPosition());

            switch (v.getId()) {
                case R.id.btnEditCampaign:
                    // Both the cast to CampaignActivity and the tag cast can throw. Any exception
                    // is only printed, so the click then has no effect beyond the callback above.
                    try {
                        ((CampaignActivity) context).editCampaign((int) v.getTag());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

            }
        }
    }

}
