/*
 * Lists staff members as numbered rows showing name, designation and qualification. Each row tap
 * is forwarded to the context, which must implement ViewMessageCallback because the constructor
 * casts it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.Staff;

import app.media.ViewMessageCallback;

import java.util.List;

public class StaffAdapter extends RecyclerView.Adapter<StaffAdapter.StaffViewHolder> {

    private List<Staff> staff;
    private Context context;
    private ViewMessageCallback listener;// ViewMessageCallback is used as callback for cliking on data

    public StaffAdapter(Context context, List<Staff>  staff) {
        this.context = context;
        this.staff = staff;
        // Cast once here, so a context without ViewMessageCallback fails at construction.
        listener = (ViewMessageCallback) context;
    }

    @Override
    public int getItemCount() {
        return staff.size();
    }

    @Override
    public void onBindViewHolder(StaffViewHolder holder, int position) {
        Staff stf = staff.get(position);
        // Numbering starts at one, so position 0 with name A and designation B shows "1 - A [B]".
        holder.nameText.setText((position+1) + " - " + stf.name + " [" + stf.designation + "]");
        holder.qualificationText.setText("Qualification - " + stf.qualification);
    }

    @Override
    public StaffViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_staff, parent, false);
        return new StaffViewHolder(view);
    }

    public class StaffViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameText, qualificationText;

        public StaffViewHolder(View view) {
            super(view);
            // Any tap on the row is sent to the callback together with the value of getAdapterPosition().
            view.setOnClickListener(this);
            nameText =  view.findViewById(R.id.tvStaffName);
            qualificationText =  view.findViewById(R.id.tvStaffQualification);
        }
        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is being
            // removed or a layout is pending, so the callback can receive -1.
            listener.onShowMessage(view, getAdapterPosition());
        }
    }

}
