/*
 * Shows a list of Birthdays records in a RecyclerView, one row per entry, with a numbered label,
 * name, designation, office, e-mail and a photo decoded from a Base64 data string. The Context
 * passed in is used three ways: as the Glide context, as the ViewMessageCallback that receives row
 * clicks, and as the BirthdayActivity whose fadeAnimation plays on each click. Both the wish
 * button and the add_fab image open an e-mail share chooser addressed to the row's e-mail. The row
 * position for that lookup is read back from the wish button's tag, which is set during binding.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.BirthdayActivity;
import in.nic.bhopal.koushalam2.model.Birthdays;

import java.util.List;

import app.media.ViewMessageCallback;

public class BirthdayAdapter extends RecyclerView.Adapter<BirthdayAdapter.BirthdayViewHolder> {

    /**
     * Stored by reference in the constructor and read by index on every bind and click, so changes
     * to it must be followed by a notify call on the adapter.
     */
    private List<Birthdays> birthdays;
    private ViewMessageCallback listener;
    private Context context;

    public BirthdayAdapter(Context context, List<Birthdays> birthdays) {

        this.context = context;
        this.birthdays = birthdays;
        // Cast at construction, so the Context passed in must implement ViewMessageCallback or the
        // constructor throws ClassCastException.
        listener = (ViewMessageCallback) context;
    }

    @Override
    public int getItemCount() {
        return birthdays.size();
    }

    @Override
    public void onBindViewHolder(BirthdayViewHolder holder, int position) {
        Birthdays birthday = birthdays.get(position);
        // Shows a 1-based number padded with spaces, so position 0 shows " 1. ".
        holder.indexText.setText(" " + (position + 1) + ". ");
        holder.nameText.setText(birthday.name);
        holder.designationText.setText(birthday.designation);
        holder.officeText.setText(birthday.officeName);
        holder.emailText.setText(birthday.eMail);
        // The position stored here is what onClick later reads to find which entry's e-mail to
        // use.
        holder.wishButton.setTag(position);
        String uploadFile = birthday.uploadFile;
        // Everything after the first comma is treated as the Base64 payload. For
        // "data:image/png;base64,AAAA" the comma is at index 21 and base becomes "AAAA". With no
        // comma, indexOf gives -1 and substring(0) keeps the whole string, so a bare Base64 value
        // also works.
        int index = uploadFile.indexOf(",");
        String base = uploadFile.substring(index+1);
        // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input.
        byte[] bytes = Base64.decode(base,Base64.DEFAULT);
        // Glide loads the decoded bytes scaled to 90x90 pixels, showing the user drawable while
        // loading and when the bytes cannot be decoded as an image.
        Glide.with(context).load(bytes).override(90,90).placeholder(R.drawable.user).error(R.drawable.user).into(holder.photoView);

    }

    @Override
    public BirthdayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_birthday, parent, false);
        BirthdayViewHolder holder = new BirthdayViewHolder(root);
        return holder;
    }



    /**
     * Holds one row's views and sends clicks on the row, the wish button and the add_fab image to
     * the same onClick.
     */
    public class BirthdayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView indexText, nameText, designationText, officeText, emailText;
        public Button wishButton;
        public AppCompatImageView fabButton;
        AppCompatImageView photoView;

        public BirthdayViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            indexText        = itemView.findViewById(R.id.tvNameBirthday);
            nameText         = itemView.findViewById(R.id.tvNameBirthday1);
            designationText  = itemView.findViewById(R.id.tvDesignationBirthday);
            officeText       = itemView.findViewById(R.id.tvOfficeBirthday);
            emailText        = itemView.findViewById(R.id.tvMailBirthday);
            photoView       = itemView.findViewById(R.id.imageBirthday);
            wishButton       = itemView.findViewById(R.id.btnWishBirthday);
            fabButton        = itemView.findViewById(R.id.add_fab);

            wishButton.setOnClickListener(this);
            fabButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Plays the activity's fadeAnimation on whichever view was clicked; this cast requires
            // the adapter's Context to be a BirthdayActivity.
            v.startAnimation(((BirthdayActivity) context).fadeAnimation);

            switch (v.getId()) {
                // Builds an ACTION_SEND intent with a fixed subject and body, addressed to the
                // entry whose position is in the wish button's tag, and lets the user pick the app
                // through a chooser. This case ends with break, so the message callback is not
                // called.
                case R.id.btnWishBirthday:
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("plain/text");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{birthdays.get((int) wishButton.getTag()).eMail});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Happy Birthday");
                    intent.putExtra(Intent.EXTRA_TEXT, "Sample Team from Northwind Office is wishing you a very happy birthday, may you live long");
                    context.startActivity(Intent.createChooser(intent, "Wish Happy Birthday"));
                    break;
                // Sends the same e-mail as the wish button, again taking the position from
                // wishButton's tag.
                case R.id.add_fab:
                    Intent intent1 = new Intent(Intent.ACTION_SEND);
                    intent1.setType("plain/text");
                    intent1.putExtra(Intent.EXTRA_EMAIL, new String[]{birthdays.get((int) wishButton.getTag()).eMail});
                    intent1.putExtra(Intent.EXTRA_SUBJECT, "Happy Birthday");
                    intent1.putExtra(Intent.EXTRA_TEXT, "Sample Team from Northwind Office is wishing you a very happy birthday, may you live long");
                    context.startActivity(Intent.createChooser(intent1, "Wish Happy Birthday"));
                    // falls through
                    default:
                        // Reached for row clicks and after the add_fab case. getAdapterPosition
                        // returns RecyclerView.NO_POSITION (-1) if the row is no longer bound.
                        listener.onShowMessage(v, getAdapterPosition());
            }

        }
    }

}
