/*
 * Shows a list of Batch objects as RecyclerView rows inflated from inspected_batch_item, each with
 * four tap targets that report the row's batch to an optional InspectedBatchListener.
 * onBindViewHolder reads the row's binding back from its view, sets the batch and attaches four
 * new click handlers, which replace those left from the row's previous binding.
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

import app.databinding.ActionButtonsBindingBase;
import app.model.Batch;

public class InspectedBatchAdapter extends RecyclerView.Adapter<InspectedBatchAdapter.InspectedBatchViewHolder> {

    private final List<Batch> items;
    private Context context;

    public InspectedBatchAdapter(List<Batch> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public InspectedBatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = (ActionButtonsBindingBase) DataBindingUtil.inflate
                (LayoutInflater.from(parent.getContext()), R.layout.inspected_batch_item, parent, false);

        return new InspectedBatchViewHolder(binding.getRoot());
    }
    private InspectedBatchListener listener;

    /**
     * Shared across rows and overwritten on every inflate and bind, so it is valid only just after
     * being set.
     */
    ActionButtonsBindingBase binding;

    @Override
    public void onBindViewHolder(InspectedBatchViewHolder holder, int position) {
        Batch item = items.get(position);

       // use the binding of the holder being bound, not the last inflated one
       binding = DataBindingUtil.getBinding(holder.itemView);

       binding.setBatch(item);

       // The pairing does not follow the names: cardView calls onSecondaryAction, tvTitle calls
       // onPrimaryAction, btnPrimary calls onFourthAction and btnSecondary calls onThirdAction,
       // and any listener must be written against this pairing.
       binding.cardView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Each handler checks the listener when tapped, so with none set a tap does
               // nothing.
               if (listener != null)
                   listener.onSecondaryAction(item);
           }
       });

       binding.tvTitle.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if (listener != null)
                   listener.onPrimaryAction(item);
           }
       });

       binding.btnPrimary.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if (listener != null)
                   listener.onFourthAction(item);
           }
       });

       binding.btnSecondary.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if (listener != null)
                   listener.onThirdAction(item);
           }
       });

    }

    public class InspectedBatchViewHolder extends RecyclerView.ViewHolder {
        public InspectedBatchViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setListener(InspectedBatchListener listener){
        this.listener = listener;
    }

    /**
     * An implementer must handle all four callbacks; onBindViewHolder shows which view triggers
     * each one.
     */
    public interface InspectedBatchListener{
        void onPrimaryAction(Batch item);
        void onSecondaryAction(Batch item);
        void onThirdAction(Batch item);

        void onFourthAction(Batch item);
    }

}
