/*
 * Decodes an image file in three steps: it reads only the bounds, decodes with a power-of-two
 * sample size chosen from them, then scales the result exactly into the maxWidth by maxHeight box.
 * The limits default to 612 by 816, and the setters return the instance so they can be chained
 * before compressToBitmap.
 */
package com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;

/**
 * Loads an image file scaled down to fit within a maximum width and height (aspect ratio kept);
 * a smaller image is returned at its own size.
 */
public class Compressor {

    private int maxWidth = 612;
    private int maxHeight = 816;

    public Compressor(Context context) {
    }

    public Compressor setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Compressor setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /**
     * @throws IOException when the file is missing or is not an image
     */
    public Bitmap compressToBitmap(File imageFile) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        // With inJustDecodeBounds the decoder returns no bitmap but fills outWidth and outHeight;
        // values that are not positive mean the file could not be read as an image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + imageFile);
        }
        // First a power-of-two sample size that keeps the image at least the target size, to
        // save memory, then an exact scale.
        int sample = 1;
        // The sample doubles only while both halved sides still reach the limits: for 4000x3000
        // with 612x816 it stops at 2, since 3000 / 4 = 750 is below 816.
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + imageFile);
        }
        // The smaller ratio keeps the aspect ratio: a 2000x1500 decode gives min(0.306, 0.544), so
        // the result is 612x459.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale >= 1f) {
            return bitmap;
        }
        // Math.max keeps each side at least one pixel for very thin images.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // createScaledBitmap can return the same bitmap, which must not be recycled because it is
        // the one returned.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
