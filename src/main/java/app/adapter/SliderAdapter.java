/*
 * Feeds slider items into the app's BaseSliderAdapter. Each page inflates slider_layout, and Glide
 * loads the item's image resource into its ImageView.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.image_slider.BaseSliderAdapter;
import in.nic.bhopal.koushalam2.model.SliderData;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends BaseSliderAdapter<SliderAdapter.SliderViewHolder> {

    // list of slider items.
    private final List<SliderData> sliders;
    private Context context;

    // Constructor
    public SliderAdapter(Context context, ArrayList<SliderData> sliders) {
        this.sliders = sliders;
        this.context = context;
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {

        // Inflated with no parent, so layout parameters on the root of slider_layout are not
        // resolved against the slider container.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_layout, null);
        return new SliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SliderViewHolder viewHolder, int position) {

        // Glide.with(view) ties the request to the lifecycle of the screen hosting the page view
        // rather than to the stored context.
        Glide.with(viewHolder.root).load(sliders.get(position).getImgResource()).into(viewHolder.image);

    }

    @Override
    public int getItemCount() {
        return sliders.size();
    }


    static class SliderViewHolder extends BaseSliderAdapter.ViewHolder {

        ImageView image;
        View root;

        public SliderViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.myimage);
            this.root = itemView;
        }
    }
}
