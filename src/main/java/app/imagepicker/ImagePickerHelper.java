/*
 * Runs a one-image pick as two calls that share state through a private SharedPreferences file:
 * openPicker saves the imageType and the path of an empty camera target file, then starts a
 * chooser; handleActivityResult reads both back, infers the source and hands one local file to the
 * callback. Keeping the state in preferences, not fields, lets it outlive the process between the
 * two calls. getCanceledCameraImage lets a caller collect and forget a camera target left after a
 * cancel. All files live under the cache's picked_images folder.
 */
package app.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks one image from the camera or the gallery through a chooser. The camera writes into a
 * file in the app's cache; a gallery image is copied into the cache, so the result is always a
 * local file.
 */
public class ImagePickerHelper {

    public enum ImageSource {
        CAMERA_IMAGE, GALLERY
    }

    /** Request code of the chooser; results with other codes are not handled here. */
    public static final int REQUEST_PICK_IMAGE = 0x1f00;
    private static final String PREFS = "ImagePickerHelper";
    private static final String KEY_CAMERA_FILE = "camera_file";
    private static final String KEY_IMAGE_TYPE = "image_type";

    /**
     * Starts a chooser offering the camera and the gallery. The result arrives in the fragment's
     * onActivityResult and goes to handleActivityResult. imageType is handed back with it.
     */
    public static void openPicker(Fragment fragment, int imageType) {
        // requireContext throws if the fragment is not attached.
        Context context = fragment.requireContext();
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        Intent chooser = Intent.createChooser(gallery, "Select image");
        // imageType is saved even when the camera setup below fails.
        SharedPreferences.Editor editor = prefs(context).edit().putInt(KEY_IMAGE_TYPE, imageType);
        try {
            // An empty file is made now for the camera to fill; every call leaves a new one.
            File cameraFile = File.createTempFile("camera_", ".jpg", pickerDir(context));
            // The authority is the package name plus ".provider", which must match a FileProvider
            // whose paths cover this cache folder.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", cameraFile);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            editor.putString(KEY_CAMERA_FILE, cameraFile.getAbsolutePath());
        } catch (Exception e) {
            // Without a camera target only the gallery is offered.
            e.printStackTrace();
            editor.remove(KEY_CAMERA_FILE);
        }
        editor.apply();
        fragment.startActivityForResult(chooser, REQUEST_PICK_IMAGE);
    }

    /**
     * A result with image data is a gallery pick; one without is the camera writing into the
     * prepared file. Cancelling, or a camera file left empty, reports onPickCanceled.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, ImagePickerCallback callback) {
        if (requestCode != REQUEST_PICK_IMAGE)
            return;
        SharedPreferences prefs = prefs(activity);
        int imageType = prefs.getInt(KEY_IMAGE_TYPE, 0);
        boolean fromGallery = data != null && data.getData() != null;
        ImageSource source = fromGallery ? ImageSource.GALLERY : ImageSource.CAMERA_IMAGE;
        // A cancel returns before touching the stored camera path, so getCanceledCameraImage can
        // still find it.
        if (resultCode != Activity.RESULT_OK) {
            callback.onPickCanceled(source, imageType);
            return;
        }
        try {
            File file;
            if (fromGallery) {
                file = copyToCache(activity, data.getData());
            } else {
                String path = prefs.getString(KEY_CAMERA_FILE, null);
                file = path == null ? null : new File(path);
                // A file with length 0 is the untouched temp file from openPicker, so it counts as
                // a cancel and its key stays.
                if (file == null || !file.isFile() || file.length() == 0) {
                    callback.onPickCanceled(source, imageType);
                    return;
                }
                // The key is removed only after a capture succeeds.
                prefs.edit().remove(KEY_CAMERA_FILE).apply();
            }
            List<File> files = new ArrayList<>();
            files.add(file);
            callback.onImagesPicked(files, source, imageType);
        } catch (Exception e) {
            // Errors from the copy, such as an unreadable Uri, arrive here.
            callback.onPickError(e, source, imageType);
        }
    }

    /**
     * The camera file of a capture that was cancelled, or null when there is none.
     */
    public static File getCanceledCameraImage(Context context) {
        SharedPreferences prefs = prefs(context);
        String path = prefs.getString(KEY_CAMERA_FILE, null);
        if (path == null)
            return null;
        prefs.edit().remove(KEY_CAMERA_FILE).apply();
        File file = new File(path);
        // An existing file is returned even when it is empty.
        return file.exists() ? file : null;
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        // A new uniquely named file per copy, with a .jpg suffix whatever the content's type.
        File file = File.createTempFile("gallery_", ".jpg", pickerDir(context));
        InputStream in = context.getContentResolver().openInputStream(uri);
        // A null stream becomes an IOException, which handleActivityResult turns into onPickError.
        if (in == null)
            throw new IOException("Cannot open " + uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    private static File pickerDir(Context context) {
        File dir = new File(context.getCacheDir(), "picked_images");
        if (!dir.exists())
            dir.mkdirs();
        return dir;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
