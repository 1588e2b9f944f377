package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.Inspection;

import app.media.ViewMessageCallback;

import java.io.File;
import java.util.List;

/**
 * Adapter for inspection rows; the hosting Context must also implement ViewMessageCallback.
 */
public class InspectionAdapter extends RecyclerView.Adapter<InspectionAdapter.InspectionViewHolder> {

    private List<Inspection> inspections ;
    private Context context;
    private ViewMessageCallback listener;// ViewMessageCallback is used as callback for cliking on data

    public InspectionAdapter(Context context, List<Inspection>  inspections) {
        this.context = context;
        this.inspections = inspections;
        // The cast throws ClassCastException when the Context does not implement
        // ViewMessageCallback, so build this adapter only from such an activity.
        listener = (ViewMessageCallback) context;
    }

    @Override
    public int getItemCount() {
        return inspections.size();
    }

    @Override
    public void onBindViewHolder(InspectionViewHolder holder, int position) {
        Inspection inspection = inspections.get(position);
        holder.nameText.setText("Ins. Name - " + inspection.getInstituteName());
        holder.typeText.setText("Image type - " + inspection.getImageName());
        // Nothing is loaded when the stored path no longer points to an existing file.
        loadImage(inspections.get(position).getImgPath(), holder.image);
    }

    @Override
    public InspectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_inspection, parent, false);
        return new InspectionViewHolder(view);
    }

    public class InspectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameText, typeText;
        public ImageView image;

        public InspectionViewHolder(View view) {
            super(view);
            // Any tap on the row goes to the callback together with the value of getAdapterPosition().
            view.setOnClickListener(this);
            nameText =  view.findViewById(R.id.tvInstituteName);
            typeText =  view.findViewById(R.id.tvImgType);
            image =  view.findViewById(R.id.ivInspImg);
        }
        @Override
        public void onClick(View view) {
            listener.onShowMessage(view, getAdapterPosition());
        }
    }

    /**
     * Helper method to load image into image view if image file exists
     * @param url : path of image
     * @param target : ImageView where to set the image
     */
    public void loadImage(String url, ImageView target) {
        // A null path makes the File constructor throw, so every Inspection needs a non-null image
        // path.
        File file = new File(url);
        if(file.exists()) {
            System.gc();
            // The image is decoded at 170x170 pixels rather than its full size, which keeps list
            // memory low.
            Glide.with(context)
                    .load(file.getAbsolutePath())
                    .override(170, 170).into(target);
        } else {
            // Loading a null model cancels any pending load for this view and leaves it empty.
            Glide.with(context).load((String) null).into(target);
        }
    }

}
