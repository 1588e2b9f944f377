/*
 * Small view helpers: one loads a URL into an ImageView through Glide, and one maps a phase number
 * to a label.
 */
package app.media;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public class ViewHelper {
	public static void loadImage(@NonNull ImageView imageView, @NonNull String url){
		Glide.with(imageView.getContext()).load(url).into(imageView);
	}
	
	
	public static void setPhaseLabel(TextView v,int phase){
		
		String label;
		switch (phase) {
			case 1:
				label="Campus";
				break;
			case 2:
				label="During Training";
				break;
			case 3:
				label="During Assessment";
				break;
			// Any phase other than 1, 2 or 3 sets empty text.
			default:
				label="";
		}

		v.setText(label);
	}
}
