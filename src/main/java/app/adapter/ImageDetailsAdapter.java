package app.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.civil_work.ImageDetailsActivity;
import in.nic.bhopal.koushalam2.model.model.RowPhoto;

import app.databinding.ImageTitleBindingBase;
import app.media.ApiUrls;
import app.media.ImageUtils;

import java.util.List;

/**
 * An adapter class for Recyclerview to set images
 */
public class ImageDetailsAdapter extends RecyclerView.Adapter<ImageDetailsAdapter.ImageViewHolder> {
    /**
     * Each entry's image file name is a path relative to ApiUrls.baseUrl.
     */
    private List<RowPhoto> photos;
    private Context context;

    /**
     * constructor of the class
     * @param photos : List of photos to show
     * @param context : Context of the Activity using the current adapter
     */
    public ImageDetailsAdapter(List<RowPhoto> photos, ImageDetailsActivity context) {
        // Only an ImageDetailsActivity is accepted, but it is stored as a plain Context.
        this.photos = photos;
        this.context = context;
    }

    /**
     * Helper method to open image in big view
     * @param pos : Position of the current image
     * @param v : View holding the current image
     */
    private void openImage(int pos, View v) {
        // The full image URL is formed as ApiUrls.baseUrl plus the photo's image file, the same as
        // for the thumbnail.
        ImageUtils.showImagePopup(context, ApiUrls.baseUrl + photos.get(pos).getImageFile());
    }
     


    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        final RowPhoto photo = photos.get(position);
        // The remarks are shown as the caption under the image.
        holder.binding.tvCourse.setText(photo.getRemarks());

        Glide.with(context)
                .load(ApiUrls.baseUrl + photos.get(position).getImageFile())
                .skipMemoryCache(true)
                .placeholder(R.drawable.ic_camera_color)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.binding.imageView);
        // The lambda captures the position at bind time, and a new listener replaces the old one
        // each time the row is bound.
        holder.binding.imageView.setOnClickListener(v -> openImage(position, v));
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageTitleBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.card_layout, parent, false);
        return new ImageViewHolder(binding);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder{
        ImageTitleBindingBase binding;
        public ImageViewHolder(ImageTitleBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
