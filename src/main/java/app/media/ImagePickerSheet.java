/*
 * Bottom sheet that opens an image picker as soon as its view is created. It takes the first
 * picked file, asks LocationHelper for the device position, and draws the heading, the
 * coordinates, the capture time and the app logo onto the image. The stamped bitmap is saved to
 * the cache, its path goes to the ImageResultCallback, and the sheet dismisses itself. The image
 * type and heading travel as fragment arguments, while the callback is held only in a field.
 */
package app.media;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.util.Date;
import java.util.List;

import app.databinding.CaptureImageBinding2;
import app.imagepicker.ImagePickerCallback;
import app.imagepicker.ImagePickerHelper;
import location.LocationCallback;
import location.LocationHelper;
import in.nic.bhopal.koushalam2.R;

/**
 * Bottom sheet that picks an image and stamps it with the heading, the location and the capture time.
 */
public   class ImagePickerSheet extends BottomSheetDialogFragment {

	public static final String TAG = "d";
 private ImageResultCallback callback;

	private String headingText;
	/**
	 * Placeholder value that onCreateView replaces with the IMAGE_TYPE argument.
	 */
	private int imageType = 1001;
	 /**
	  * Passed to ImagePickerHelper.openPicker so the picker result comes back to this fragment's
	  * onActivityResult.
	  */
	 ImagePickerSheet self = this;


	/**
	 * Private, so the app's instances come only from newInstance, which stores the type and heading
	 * as arguments. The callback lives only in this field.
	 */
	private ImagePickerSheet(  ImageResultCallback callback) {
		this.callback = callback;
	}

	/**
	 * Used by the system to recreate a shown sheet, which then has no callback and closes.
	 */
	public ImagePickerSheet() {
	}

	CaptureImageBinding2 binding;

	/**
	 * Both location outcomes run the same steps. A failure is stamped with coordinates 0 and 0
	 * instead of being reported to the caller.
	 */
	private void captureWithLocation(String imagePath){
	new	LocationHelper(). fetchLocation(requireContext(), new LocationCallback() {
			@Override
			public void onLocationReceived(double latitude, double longitude) {

				Bitmap myLogo = BitmapFactory.decodeResource(getResources(),
					R.mipmap.ic_logo);
				Bitmap bm = ImageUtils.addWatermark( getActivity(),imagePath,
					headingText,
					formatLocationText(latitude,longitude)

					,myLogo);

				String generatedImgPath =
					ImageUtils.saveBitmapToCache( requireActivity(), bm);

				// The callback runs before dismiss, so the caller gets the path while the sheet is
				// still attached.
				callback.onImageReady(generatedImgPath);
				dismiss();
			}

			@Override
			public void onLocationFailed(String msg) {
				Bitmap myLogo = BitmapFactory.decodeResource(getResources(),
					R.mipmap.ic_logo);
				Bitmap bm = ImageUtils.addWatermark( getActivity(),imagePath ,
					headingText,
					formatLocationText(0,0)
					,myLogo);

				String generatedImgPath =
					ImageUtils.saveBitmapToCache( requireActivity(), bm);

				callback.onImageReady(generatedImgPath);
				dismiss();

			}
		});
	}

	 private String formatLocationText(double latitude,double longitude){
		// Builds three lines of text. For example, latitude 23.5 and longitude 77.25 give
		// "Latitude : 23.5", then "Longitude : 77.25", then "Captured on : " followed by the
		// current time formatted by DateFormatUtils.
		return    "Latitude : " + latitude + "\n" +
			"Longitude : " + longitude + "\n" +
			"Captured on : " + DateFormatUtils.formatDate(new Date().getTime());
	}
	@Override
	public int getTheme() {
		return (R.style.BaseBottomSheetDialog);
	}

	/**
	 * The only way to get a sheet with a callback. The keys used here must match the ones read
	 * back in onCreateView.
	 */
	public static  ImagePickerSheet newInstance(int imageType,String heading,  ImageResultCallback callback){
		Bundle data = new Bundle();
		data.putInt(
			"IMAGE_TYPE", imageType);
		data.putString(
			"IMAGE_HEADING", heading);
		ImagePickerSheet d=new   ImagePickerSheet( callback);
		d.setArguments(data);
		return d;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A sheet rebuilt by the system has no callback, so it closes before inflating anything or
		// opening the picker.
		if (callback == null) {
			dismiss();
			return null;
		}

		imageType = getArguments().getInt("IMAGE_TYPE");
		headingText = getArguments().getString("IMAGE_HEADING", "");
		binding = CaptureImageBinding2.inflate( inflater,
			container, false);

		// Opens the picker every time the view is created.
		ImagePickerHelper.openPicker(self
			, imageType);
		return binding.getRoot();
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ImagePickerHelper.handleActivityResult( requestCode,
			resultCode, data,  getActivity(),   new ImagePickerCallback() {
				@Override
				public void onImagesPicked(List<File> imageFiles, ImagePickerHelper.ImageSource imageSource, int imageType) {
					// Only the first picked file is used, even when several are returned.
					File f=imageFiles.get(0) ;


					String path= ImageUtils.passThrough(
						getContext()
						,f.toString());


					captureWithLocation( path);



				}

				@Override
				public void onPickError(Exception e, ImagePickerHelper.ImageSource imageSource, int imageType) {
					e.printStackTrace();
				}

				@Override
				public void onPickCanceled(ImagePickerHelper.ImageSource source, int imageType) {
					// Only a cancelled camera capture deletes the leftover camera file and calls
					// dismiss(). A cancelled gallery pick does neither.
					if (source == ImagePickerHelper.ImageSource.CAMERA_IMAGE) {
						File imageFile = ImagePickerHelper.getCanceledCameraImage(getContext());
						if(imageFile!=null)imageFile.delete();
						dismiss();
					}
				}
			});

	}


	 public interface ImageResultCallback{
		void  onImageReady(String  path);
	}

}
