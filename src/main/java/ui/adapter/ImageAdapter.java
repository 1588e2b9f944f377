/*
 * Shows a list of AssessmentPhoto items as RecyclerView rows inflated from
 * assessment_image_layout, and passes a tap on a row's card to an optional OnImageClickListener.
 * onCreateViewHolder inflates the row. onBindViewHolder reads that row's binding back from its
 * view, sets the photo and attaches a click handler that holds that photo.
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

import app.databinding.ImageItemBinding;
import app.model.AssessmentPhoto;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    private final List<AssessmentPhoto> items;
    private Context context;

    public ImageAdapter(
            List<AssessmentPhoto> items
            , Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = (ImageItemBinding) DataBindingUtil.inflate
                (LayoutInflater.from(parent.getContext()), R.layout.assessment_image_layout, parent, false);

        return new ImageViewHolder(binding.getRoot());
    }
    private OnImageClickListener listener;

    /**
     * One field serves all rows and holds whichever binding was set last, so reading it outside
     * the method that just assigned it may give another row's binding.
     */
    ImageItemBinding binding;

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        AssessmentPhoto item = items.get(position);

        // use the binding of the holder being bound, not the last inflated one
        binding = DataBindingUtil.getBinding(holder.itemView);

        binding.setData(item);

        binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time; while it is null, taps on the card do nothing.
                if (listener != null)
                    listener.onImageClick(item);
            }
        });

    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public OnImageClickListener getListener(){
        return listener;
    }

    public void setListener(OnImageClickListener listener){
        this.listener = listener;
    }

    public interface OnImageClickListener{
        void onImageClick(AssessmentPhoto item);
    }

}
