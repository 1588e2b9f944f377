/*
 * Produces a bitmap sized for a target box in two stages. decodeScaledFile reads only the image
 * bounds and then decodes with a power-of-two inSampleSize from sampleSize, so the result is
 * usually still larger than the box. scaleBitmap then resizes a decoded bitmap exactly. Both use
 * the same test to choose which side governs, so FIT and CROP pick the same dimension in both
 * stages.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes and scales bitmaps to a requested size.
 */
public class ImageScaler {

    /**
     * FIT keeps the whole image inside the requested box; CROP fills the box, so one side may
     * stick out.
     */
    public enum ScaleMode {
        FIT, CROP
    }

    /**
     * Decodes the file with the largest power-of-two subsampling that still leaves the image at
     * least as large as the requested box would need.
     */
    public static Bitmap decodeScaledFile(String path, int dstWidth, int dstHeight, ScaleMode mode) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels; the flag
        // must be cleared again, or the second decode would also return no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, dstWidth, dstHeight, mode);
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Scales the bitmap to the box keeping its aspect ratio: FIT gives the largest size inside
     * the box, CROP the smallest size covering it.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int dstWidth, int dstHeight, ScaleMode mode) {
        float srcAspect = (float) bitmap.getWidth() / bitmap.getHeight();
        float dstAspect = (float) dstWidth / dstHeight;
        int width, height;
        // Width governs when FIT meets a source wider than the box, or CROP meets a taller one.
        // Example: 4000x3000 into 1280x1280 with FIT: srcAspect 1.33 > 1, so width 1280 and height
        // round(1280 / 1.33) = 960.
        if ((mode == ScaleMode.FIT) == (srcAspect > dstAspect)) {
            width = dstWidth;
            // Math.max(1, …) keeps a very thin image from getting a zero side, which bitmap
            // creation rejects.
            height = Math.max(1, Math.round(dstWidth / srcAspect));
        } else {
            height = dstHeight;
            width = Math.max(1, Math.round(dstHeight * srcAspect));
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // createScaledBitmap may hand back the same object when the size is unchanged, so only a
        // distinct source is recycled; callers must not use the passed bitmap afterwards.
        if (scaled != bitmap)
            bitmap.recycle();
        return scaled;
    }

    private static int sampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode mode) {
        float srcAspect = (float) srcWidth / srcHeight;
        float dstAspect = (float) dstWidth / dstHeight;
        boolean byWidth = (mode == ScaleMode.FIT) == (srcAspect > dstAspect);
        // ratio is the integer shrink factor on the governing side, and the loop takes the largest
        // power of two not above it. Example: 4000 wide to 1280 gives ratio 3, so sample 2 and a
        // 2000-pixel decode; a ratio of 0 or 1 leaves sample 1.
        int ratio = byWidth ? srcWidth / Math.max(1, dstWidth) : srcHeight / Math.max(1, dstHeight);
        int sample = 1;
        while (sample * 2 <= ratio)
            sample *= 2;
        return sample;
    }
}
