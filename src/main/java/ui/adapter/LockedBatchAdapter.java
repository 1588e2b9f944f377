/*
 * Shows a list of Batch objects as RecyclerView rows inflated from locked_inspected_batch_item
 * through CandidateBinding, and reports taps to an optional LockedBatchListener. onBindViewHolder
 * reads the row's binding back from its view, sets the batch as its data and attaches two
 * handlers: the candidate text calls onPrimaryAction and the card calls onSecondaryAction.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.nic.bhopal.koushalam2.R;

import java.util.List;

import app.databinding.CandidateBinding;
import app.model.Batch;

public class LockedBatchAdapter extends RecyclerView.Adapter<LockedBatchAdapter.LockedBatchViewHolder> {

    private final List<Batch> items;
    private Context context;

    public LockedBatchAdapter(List<Batch> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public LockedBatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast assumes this layout generates a CandidateBinding; any other binding class
        // throws ClassCastException here.
        binding = (CandidateBinding) DataBindingUtil.inflate
                (LayoutInflater.from(parent.getContext()), R.layout.locked_inspected_batch_item, parent, false);

        return new LockedBatchViewHolder(binding.getRoot());
    }
    private LockedBatchListener listener;

    /**
     * Overwritten by every inflate and bind, so it refers to a given row only just after being
     * set.
     */
    CandidateBinding binding;

    @Override
    public void onBindViewHolder(LockedBatchViewHolder holder, int position) {
        Batch item = items.get(position);

       // use the binding of the holder being bound, not the last inflated one
       binding = DataBindingUtil.getBinding(holder.itemView);

       binding.setData(item);

       binding.candidateText.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // With no listener set, taps are ignored; the check runs at tap time, so a listener
               // set later takes effect without rebinding.
               if (listener != null)
                   listener.onPrimaryAction(item);
           }
       });

       binding.card.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if(listener != null){
                   listener.onSecondaryAction(item);
               }
           }
       });

    }

    public class LockedBatchViewHolder extends RecyclerView.ViewHolder {
        public LockedBatchViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setListener(LockedBatchListener listener){
        this.listener = listener;
    }

    public interface LockedBatchListener{
        void onPrimaryAction(Batch item);
        void onSecondaryAction(Batch item);

    }

}
