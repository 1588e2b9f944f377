/*
 * Shows a list of Batch objects as RecyclerView rows inflated from batch_item, and passes taps on
 * a row's candidates text to an optional OnBatchClickListener. onCreateViewHolder inflates each
 * row once. onBindViewHolder fetches that row's binding back from its view, sets the batch and
 * attaches a fresh click handler that holds that batch.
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

import app.databinding.BatchItemBinding;
import app.model.Batch;

public class BatchAdapter extends RecyclerView.Adapter<BatchAdapter.BatchViewHolder> {

    private final List<Batch> items;
    private Context context;

    public BatchAdapter(List<Batch> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public BatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = (BatchItemBinding) DataBindingUtil.inflate
                (LayoutInflater.from(parent.getContext()), R.layout.batch_item, parent, false);

        return new BatchViewHolder(binding.getRoot());
    }

    private OnBatchClickListener listener;

    /**
     * Every row shares this field, which holds the binding last inflated or bound, so it is valid
     * only right after the statement that set it.
     */
    BatchItemBinding binding;

    @Override
    public void onBindViewHolder(BatchViewHolder holder, int position) {
        Batch batch = items.get(position);

        // use the binding of the holder being bound, not the last inflated one
        binding = DataBindingUtil.getBinding(holder.itemView);

        binding.setBatch(batch);

        binding.txtCandidates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the tap happens, so one set after binding still gets
                // the click; with none set, the tap is ignored.
                if (listener != null)
                    listener.onBatchClick(batch);
            }
        });

    }

    public class BatchViewHolder extends RecyclerView.ViewHolder {
        public BatchViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setListener(OnBatchClickListener listener){
        this.listener = listener;
    }

    public interface OnBatchClickListener{
        void onBatchClick(Batch batch);
    }

}
