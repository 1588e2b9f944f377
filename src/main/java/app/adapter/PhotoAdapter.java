/*
 * Shows a list of photo types, each row with its label and the image at the type's path loaded by
 * Glide. Row taps are reported to the hosting activity through ViewMessageCallback together with
 * the row's index. The context must implement ViewMessageCallback, since the constructor casts it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.PhotoType;

import app.media.ViewMessageCallback;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    private final List<PhotoType> photoTypes;
    private Context context;
    // ViewMessageCallback is used as callback for cliking on data
    ViewMessageCallback listener;

    /**
     * constructor of the class and initialize listener
     * @param photoTypes : List of photo type which is related to one activity
     * @param context : Context of the Activity using the current adapter
     */
    public PhotoAdapter(List<PhotoType> photoTypes, Context context) {

        // Normal actions ...
        this.photoTypes = photoTypes;
        this.context = context;
        // initialise callback
        listener = (ViewMessageCallback) context;
    }

    @Override
    public int getItemCount() {
        return photoTypes.size();
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        // Stores the bound item on the holder, so it can be reached from the holder itself and not
        // only by position.
        holder.photoType = photoTypes.get(position);
        holder.typeText.setText(photoTypes.get(position).getPhotoType());
        Glide.with(context).load(photoTypes.get(position).getImagePath()).into(holder.photoImage);
         // root is the same view as itemView, so this listener replaces the holder's own onClick
         // that was set in the constructor. After binding, taps report the position value captured
         // at this bind.
         holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onShowMessage(view, position);
            }
        });
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public PhotoType photoType;
        public final View root;
        public final TextView typeText;
        public final ImageView photoImage;
        public final Button removeButton;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            // Registered before binding; the listener installed in onBindViewHolder overrides it
            // on the same view.
            itemView.setOnClickListener(this);
            root = itemView;
            typeText = itemView.findViewById(R.id.tvPhotoType);
            photoImage = itemView.findViewById(R.id.ivCapturedPhoto);
            removeButton = itemView.findViewById(R.id.btnRemove);
        }
        @Override
        public void onClick(View view) {
            // Reads the index from the root view's tag and unboxes it, so it needs a tag holding
            // an Integer.
            listener.onShowMessage(view, (Integer) root.getTag());
        }

        @Override
        public String toString() {
            // Adds the row's label to the default description, so the holder's identity is
            // followed by a label such as Front view in quotes.
            return super.toString() + " '" + typeText.getText() + "'";
        }
    }
}
