/*
 * Lists institutes in a RecyclerView and turns taps on each row's buttons into screen launches.
 * The trades, staff, map and inspection screens receive the chosen Institute as a Serializable
 * extra, while the gallery and website buttons open the page loader with a URL built from the API
 * client's base address and the institute id. onBindViewHolder stores the row position in the
 * button tags, and onClick reads it back to find the institute. The context passed in is cast to
 * ViewMessageCallback, InstitutesActivity and BaseActivity, so it must be an activity of all three
 * kinds.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.InspectionActivity;
import in.nic.bhopal.koushalam2.activity.InstitutesActivity;
import in.nic.bhopal.koushalam2.activity.LoadPageActivityByUrl;
import in.nic.bhopal.koushalam2.activity.MapsActivity;
import in.nic.bhopal.koushalam2.activity.StaffInInstituteActivity;
import in.nic.bhopal.koushalam2.activity.TradesActivity;
import in.nic.bhopal.koushalam2.model.Institute;

import app.base.BaseActivity;
import app.media.ViewMessageCallback;
import app.network.ApiClient;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class InstituteAdapter extends RecyclerView.Adapter<InstituteAdapter.InstituteViewHolder> {

    private List<Institute> institutes;
    private Context context;
    private ViewMessageCallback listener;// ViewMessageCallback is used as callback for cliking on data

    public InstituteAdapter(Context context, List<Institute>  institutes) {
        this.context = context;
        this.institutes = institutes;
        // The cast happens once here, so a context that does not implement ViewMessageCallback
        // fails with ClassCastException at construction rather than on the first tap.
        listener = (ViewMessageCallback) context;
    }

    @Override
    public int getItemCount() {
        return institutes.size();
    }

    @Override
    public void onBindViewHolder(InstituteViewHolder holder, int position) {
        Institute institute = institutes.get(position);
        // Rows are numbered from one, so the item at position 0 named X shows as "1-X".
        holder.nameText.setText((position+1) + "-" + institute.getInsName());
        // Tags are rewritten on every bind because holders are recycled, and a tag left from an
        // earlier row would send a tap to the wrong institute. All tagged buttons carry the same
        // position, which is why several cases in onClick read it from tradeButton.
        holder.tradeButton.setTag(position);
        holder.staffButton.setTag(position);
        holder.mapButton.setTag(position);
        holder.galleryButton.setTag(position);
        holder.websiteButton.setTag(position);
    }

    @Override
    public InstituteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_institutes, parent, false);
        return new InstituteViewHolder(view);
    }

    public class InstituteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameText;
        public Button tradeButton;
        public Button staffButton;
        public Button mapButton;
        public Button galleryButton;
        public Button websiteButton;
        public Button inspectionButton;

        public InstituteViewHolder(View view) {
            super(view);
            // The row itself is also a click target; its id matches no case in onClick, so a row
            // tap only sets the fade animation and reaches the callback.
            view.setOnClickListener(this);
            nameText =  view.findViewById(R.id.tvInstituteName);
            tradeButton =  view.findViewById(R.id.btnTradeIns);
            tradeButton.setOnClickListener(this);
            staffButton =  view.findViewById(R.id.btnStaffIns);
            staffButton.setOnClickListener(this);
            mapButton =  view.findViewById(R.id.btnOnMapIns);
            mapButton.setOnClickListener(this);
            galleryButton =  view.findViewById(R.id.btnGalleryIns);
            galleryButton.setOnClickListener(this);
            websiteButton = view.findViewById(R.id.btnWebSiteIns);
            websiteButton.setOnClickListener(this);
            inspectionButton = view.findViewById(R.id.btnInspectionIns);
            inspectionButton.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // Assumes the context is an InstitutesActivity; its fadeAnimation is attached to
            // whichever view was tapped.
            view.setAnimation(((InstitutesActivity) context).fadeAnimation);
            Intent intent;
            switch (view.getId()) {
                case R.id.btnTradeIns:
                    intent = new Intent(context, TradesActivity.class);
                    intent.putExtra("institute", (Serializable) institutes.get((int) tradeButton.getTag()));
                    // The extra ca is set to 1 here, while TradeAdapter sends 2 under the same key
                    // to InstitutesActivity.
                    intent.putExtra("ca", 1);
                    context.startActivity(intent);
                    break;
                case R.id.btnStaffIns :
                    intent = new Intent(context, StaffInInstituteActivity.class);
                    intent.putExtra("institute", (Serializable) institutes.get((int) tradeButton.getTag()));
                    context.startActivity(intent);
                    break;
                case R.id.btnOnMapIns :
                    intent = new Intent(context, MapsActivity.class);
                    intent.putExtra("institute", (Serializable) institutes.get((int) tradeButton.getTag()));
                    context.startActivity(intent);
                    break;
                case R.id.btnGalleryIns:
                     // The id is appended unencoded as the InstituteID query value, so id 42 ends
                     // the URL with GetImageByInstituteID.aspx?InstituteID=42.
                     String instituteId = institutes.get((int)galleryButton.getTag()).getInsId();
                    intent = new Intent(context, LoadPageActivityByUrl.class);
                    intent.putExtra("url", ApiClient.getApiClient().baseUrl() + "DSS/GetImageByInstituteID.aspx?InstituteID=" + instituteId);
                    context.startActivity(intent);
                    break;
                case R.id.btnWebSiteIns :
                    intent = new Intent(context, LoadPageActivityByUrl.class);
                    Institute ins = institutes.get((int)websiteButton.getTag());
                    // Starts empty only so that data is definitely assigned; UTF-8 is always
                    // supported on the platform, so getBytes succeeds and the catch is not
                    // reached.
                    byte[] data = new byte[0];
                    try {
                        data = ins.getInsId().getBytes("UTF-8");
                    } catch (UnsupportedEncodingException e) {
                    }
                    // The website page receives the id Base64-encoded rather than raw, so id "42"
                    // is sent as "NDI=".
                    String base64 = Base64.encodeToString(data, Base64.DEFAULT);
                    intent.putExtra("url", ApiClient.getApiClient().baseUrl() + "InstitutePortal/Default.aspx?InstId=" + base64);
                    context.startActivity(intent);
                    break;
                case R.id.btnInspectionIns :
                    BaseActivity activity = (BaseActivity) context;
                    // Inspection is allowed only for a logged-in user whose stored Role equals
                    // Zones, ignoring case. Missing preferences fall back to false and an empty
                    // role, which deny access and show the alert dialog instead.
                    if(activity.prefs.getBoolean("IsLoggedIn", false) &&
                            activity.prefs.getString("Role", "").equalsIgnoreCase("Zones")) {
                        intent = new Intent(context, InspectionActivity.class);
                        intent.putExtra("institute", (Serializable) institutes.get((int) tradeButton.getTag()));
                        context.startActivity(intent);
                    } else {
                        ((InstitutesActivity) context).showCustomDialog(context, "Alert", "You are not authorized for inspection", 0);
                    }
                    break;
            }
            // Runs after every tap, whether or not a screen was started, so the callback sees
            // button taps as well as plain row taps, together with the holder's current adapter
            // position.
            listener.onShowMessage(view, getAdapterPosition());
        }
    }

}
