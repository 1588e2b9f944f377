/*
 * Feeds the latest uploads into the app's BaseSliderAdapter. Each page is an upload_details_slider
 * layout inflated through data binding. Binding a page only hands the LatestUploadData to the
 * binding, so the layout's expressions decide what is shown.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.image_slider.BaseSliderAdapter;
import in.nic.bhopal.koushalam2.model.LatestUploadData;

import app.databinding.AbstractLatestUploadBinding;

import java.util.List;

public class UploadSliderAdapter extends BaseSliderAdapter<UploadSliderAdapter.UploadSliderViewHolder> {

    // list of latest uploads.
    private List<LatestUploadData> uploads;
    private Context context;

    // Constructor
    public UploadSliderAdapter(Context context, List<LatestUploadData> uploads) {
        this.uploads = uploads;
        this.context = context;
    }

    @Override
    public UploadSliderViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with the parent but with attachToParent false, so the slider adds the root
        // itself while layout params still come from the parent.
        AbstractLatestUploadBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.upload_details_slider,
                parent,
                false
        );
        return new UploadSliderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(UploadSliderViewHolder viewHolder, int position) {
        viewHolder.bind(uploads.get(position));
    }

    @Override
    public int getItemCount() {
        return uploads.size();
    }

    static class UploadSliderViewHolder extends BaseSliderAdapter.ViewHolder {

        AbstractLatestUploadBinding binding;

        public UploadSliderViewHolder(AbstractLatestUploadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(LatestUploadData data) {
            // Sets the layout's latestUpload variable; the bound views refresh on the binding's
            // next pending rebind.
            binding.setLatestUpload(data);
        }
    }
}
