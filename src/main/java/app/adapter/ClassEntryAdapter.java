/*
 * Lists ClassEntry records in a RecyclerView. Each row shows the activity name, topic, period
 * range, trade and present/absent counts, plus an edit button that mode 2 hides. Each click is
 * first reported to the Context as a ViewMessageCallback. An edit click then asks
 * AttendanceActivityNew to edit the entry whose position is stored in the button's tag.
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
import in.nic.bhopal.koushalam2.activity.AttendanceActivityNew;
import in.nic.bhopal.koushalam2.model.ClassEntry;

import java.util.List;

import app.media.ViewMessageCallback;

public class ClassEntryAdapter extends RecyclerView.Adapter<ClassEntryAdapter.ClassEntryViewHolder> {

    /**
     * Display mode; only the value 2 has an effect, hiding the edit button on every row.
     */
    int mode;
    private List<ClassEntry> entries;
    private ViewMessageCallback listener;
    private Context context;

    public ClassEntryAdapter(Context context, List<ClassEntry> entries, int mode) {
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
    public void onBindViewHolder(ClassEntryViewHolder holder, int position) {
        ClassEntry entry = entries.get(position);
        holder.activityTypeText.setText("MyActivity - " + entry.activityName);
        holder.topicText.setText("Description - " + entry.topicDescription);
        // Only periodFrom is trimmed. With periodFrom " 10:00 " and periodTo "11:00", the text is
        // "Period - 10:00-11:00".
        holder.dateText.setText("Period - " + entry.periodFrom.trim()+"-"+entry.periodTo);
        holder.tradeText.setText("Trade - " + entry.tradeName);
        // With presentStu 25 and absentStu 3 the text is "Present - 25, Absent - 3".
        holder.studentsText.setText("Present - " + entry.presentStu + ", Absent - " + entry.absentStu);
        // Position tag that onClick casts back to int to pick the entry to edit.
        holder.editButton.setTag(position);
        // No branch restores visibility, so the button's state depends only on mode.
        if (mode == 2) holder.editButton.setVisibility(View.GONE);
    }

    @Override
    public ClassEntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_class_entry, parent, false);
        ClassEntryViewHolder holder = new ClassEntryViewHolder(root);
        return holder;
    }

    public class ClassEntryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView activityTypeText, topicText, tradeText, dateText, studentsText;
        public Button editButton;

        public ClassEntryViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            activityTypeText = itemView.findViewById(R.id.tvActivityType);
            topicText = itemView.findViewById(R.id.tvTopicDesc);
            tradeText = itemView.findViewById(R.id.tvTrade);
            dateText = itemView.findViewById(R.id.tvUploadDate);
            studentsText = itemView.findViewById(R.id.tvStudents);
            editButton = itemView.findViewById(R.id.btnEdit);
            editButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Runs for row and button clicks alike, before the edit handling.
            listener.onShowMessage(v, getAdapterPosition());

            switch (v.getId()) {
                case R.id.btnEdit:
                    // A Context that is not an AttendanceActivityNew, or a missing tag, throws
                    // here. The exception is only printed, and the callback above has already run.
                    try {
                        ((AttendanceActivityNew) context).editClassEntry((int) v.getTag());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

            }
        }
    }

}
