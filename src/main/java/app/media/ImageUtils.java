/*
 * Static image helpers around photo capture. addWatermark decodes a photo through ImageScaler,
 * caps it at MAX_SIDE and paints a caption band. saveBitmapToCache writes a bitmap as a JPEG and
 * returns its path, and writeGpsExif tags a file with coordinates formatted by GpsFormatter. The
 * other methods show or load images with Glide or report a file size. The MAX_SIDE constant is the
 * only state they share.
 */
package app.media;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;

import gps.GpsFormatter;

/**
 * Image helpers: stamping captured photos, saving, showing and tagging them.
 */
public class ImageUtils {

    /** Longest side of a stamped photo, in pixels. */
    private static final int MAX_SIDE = 1280;

    /**
     * Decodes the photo (scaled down to at most MAX_SIDE) and draws a dark band along its bottom
     * with the logo, the heading and the text lines. Null when the file cannot be decoded.
     */
    public static Bitmap addWatermark(Context context, String imagePath, String heading, String text, Bitmap logo) {
        Bitmap source = ImageScaler.decodeScaledFile(imagePath, MAX_SIDE, MAX_SIDE, ImageScaler.ScaleMode.FIT);
        if (source == null)
            return null;
        // The power-of-two decode can still exceed MAX_SIDE: a 4000x3000 photo decodes at
        // 2000x1500, which this step then scales to 1280x960.
        if (source.getWidth() > MAX_SIDE || source.getHeight() > MAX_SIDE)
            source = ImageScaler.scaleBitmap(source, MAX_SIDE, MAX_SIDE, ImageScaler.ScaleMode.FIT);
        // Canvas needs a mutable bitmap and a decoded one may be immutable, so drawing goes onto
        // an ARGB_8888 copy; the source is recycled because only the copy is returned.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        source.recycle();
        Canvas canvas = new Canvas(result);

        int width = result.getWidth();
        int height = result.getHeight();
        // Text size follows the width, with a floor of 12 px: a 1280-wide image gets 1280 / 36 ≈
        // 35.6 px.
        float textSize = Math.max(12f, width / 36f);
        String[] lines = text == null ? new String[0] : text.split("\n");
        boolean hasHeading = heading != null && heading.length() > 0;
        int lineCount = lines.length + (hasHeading ? 1 : 0);
        float padding = textSize / 2;
        // Each line takes 1.3 text sizes, plus one padding above and one below. Example: width
        // 1280 with a heading and two lines gives 3 × 35.6 × 1.3 + 35.6 ≈ 174 px; with no text at
        // all the band is just the two paddings.
        float bandHeight = lineCount * textSize * 1.3f + 2 * padding;

        Paint band = new Paint();
        band.setColor(Color.argb(140, 0, 0, 0));
        canvas.drawRect(0, height - bandHeight, width, height, band);

        float left = padding;
        if (logo != null) {
            // The logo is stretched into a square as tall as the band less its padding, whatever
            // its own aspect ratio, and the text start moves right past it.
            int logoSide = (int) (bandHeight - 2 * padding);
            Rect target = new Rect((int) padding, (int) (height - bandHeight + padding),
                    (int) padding + logoSide, (int) (height - padding));
            canvas.drawBitmap(logo, null, target, new Paint(Paint.FILTER_BITMAP_FLAG));
            left += logoSide + padding;
        }

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        // drawText places text on its baseline, so the first baseline sits one text size below the
        // band's top padding.
        float y = height - bandHeight + padding + textSize;
        if (hasHeading) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            canvas.drawText(heading, left, y, paint);
            paint.setTypeface(Typeface.DEFAULT);
            y += textSize * 1.3f;
        }
        for (String line : lines) {
            canvas.drawText(line, left, y, paint);
            y += textSize * 1.3f;
        }
        return result;
    }

    /**
     * Writes the bitmap as a JPEG into the app's cache folder and returns the file's path, or
     * null if there is no bitmap or it cannot be written.
     */
    public static String saveBitmapToCache(Context context, Bitmap bitmap) {
        if (bitmap == null)
            return null;
        // Files go to the app cache directory, which the system may clear when storage runs low.
        File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG quality 90 on the 0–100 scale; any exception while writing gives a null return
            // instead of a path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Hands the picked path on unchanged. */
    public static String passThrough(Context context, String path) {
        return path;
    }

    /**
     * Shows the image at url (or a file path) full width in a dialog; a tap closes it.
     */
    public static void showImagePopup(Context context, String url) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView imageView = new ImageView(context);
        // adjustViewBounds with a WRAP_CONTENT height lets the view take the image's aspect ratio
        // once Glide has loaded it asynchronously, which may be after the dialog appears.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Glide.with(context).load(url).into(imageView);
        dialog.show();
        // A plain dialog's window only wraps its content, which gives the full-width image no width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Loads an image path or URL into the view. */
    public static void loadImage(Context context, ImageView imageView, String path) {
        Glide.with(context).load(path).into(imageView);
    }

    /**
     * Writes the coordinates into the file's GPS EXIF tags. A failure is logged and leaves the
     * file untagged.
     */
    public static void writeGpsExif(String path, double latitude, double longitude) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // Coordinates are written as absolute DMS rationals and the sign exists only in the
            // REF tags, so value and REF must be written as a pair. saveAttributes rewrites the
            // file in place, so the path must be writable.
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, GpsFormatter.toExifCoordinate(latitude));
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, GpsFormatter.latitudeRef(latitude));
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, GpsFormatter.toExifCoordinate(longitude));
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, GpsFormatter.longitudeRef(longitude));
            exif.saveAttributes();
        } catch (Exception e) {
            DebugLog.log('e', "ImageUtils", e.getMessage());
        }
    }

    /** The file's size in KB; 0 for an empty or missing path. */
    public static long getPathSizeKb(String path) {
        if (path == null || path.length() == 0)
            return 0;
        File file = new File(path);
        // Integer division truncates: a 1535-byte file reports 1 KB, anything under 1024 bytes
        // reports 0, and a directory also reports 0.
        return file.isFile() ? file.length() / 1024 : 0;
    }
}
