/*
 * Feeds a list widget with Circulars, one row each showing the subject and a line with upload date
 * and hit count. When the list is empty, getCount still reports one row, and getView leaves that
 * row's text views as the layout defines them.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.Circulars;

import java.util.ArrayList;

public class CircularAdapter extends BaseAdapter {
    ArrayList<Circulars> circulars;
    Activity activity;
    LayoutInflater inflater;

    public CircularAdapter(Activity activity, ArrayList<Circulars> circulars) {
        this.activity = activity;
        this.circulars = circulars;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Returns 1 for an empty list so one row is still drawn; with 3 circulars it returns 3.
        if (circulars.size()<=0)
            return 1;
        else
            return circulars.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the Circulars object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call and does not use convertView.
        View vi = inflater.inflate(R.layout.item_circular,null);
        TextView tvSubject = vi.findViewById(R.id.tvDisplayName);
        TextView tvUploadDate = vi.findViewById(R.id.tvUploadDate);

        // For the single row of an empty list, get(0) throws IndexOutOfBoundsException, which is
        // caught here, so the row keeps the layout's default texts.
        try {
            tvSubject.setText(circulars.get(position).getSubject());
            tvUploadDate.setText(circulars.get(position).getUploadDate() + ", Hits:- " + circulars.get(position).getHits());
        } catch (Exception e) {

        }

        return vi;
    }
}
