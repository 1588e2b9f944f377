/*
 * handleActivityResult calls these with the source it inferred from the result and the imageType
 * that openPicker stored.
 */
package app.imagepicker;

import java.io.File;
import java.util.List;

/**
 * Outcome of an ImagePickerHelper pick, with where the image came from and the caller's type.
 */
public interface ImagePickerCallback {
    void onImagesPicked(List<File> imageFiles, ImagePickerHelper.ImageSource source, int imageType);

    void onPickError(Exception e, ImagePickerHelper.ImageSource source, int imageType);

    void onPickCanceled(ImagePickerHelper.ImageSource source, int imageType);
}
