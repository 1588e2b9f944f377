/*
 * Supplies grid cells, each an icon with a label, from two parallel arrays in which labels[i] goes
 * with icons[i]. The cell count comes from labels alone, so icons must be at least as long.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import in.nic.bhopal.koushalam2.R;

public class GridAdapter extends BaseAdapter {


	private Context context;

	private final String[] labels;
	 private final int[] icons;

	public GridAdapter(Context context, String[] labels, int[] icons) {

		this.context = context;
		this.labels = labels;
		this.icons = icons;
	}

	@Override
	public int getCount() {

		return labels.length;
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView when the grid passes one in, and inflates grid_row_new only when it
		// is null.
		View gridView = convertView;

		if (gridView == null) {
			final LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			gridView = inflater.inflate(R.layout.grid_row_new, parent, false);
		} else {
			gridView = convertView;
		}

		// Tags the cell with its label text, which later code can read back through getTag().
		gridView.setTag(labels[position]);

		final TextView textView = (TextView) gridView
				.findViewById(R.id.grid_item_label);
		textView.setText(labels[position]);

		final ImageView imageView = (ImageView) gridView
				.findViewById(R.id.grid_item_image);
		// icons holds drawable resource ids. An icons array shorter than labels makes this throw
		// ArrayIndexOutOfBoundsException.
		imageView.setImageResource(icons[position]);

		return gridView;
	}



}
