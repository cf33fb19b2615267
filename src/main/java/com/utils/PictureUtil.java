/*
 * Decodes a picture at a reduced size and writes it again as JPEG, so uploads stay small. It reads
 * the image size first, picks a power-of-two sample size and decodes once with it. At every
 * failure it falls back to the untouched file.
 */
package com.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture before it is uploaded.
 */
public class PictureUtil {

    /** The longer side of an uploaded picture is at most this many pixels. */
    private static final int MAX_SIDE = 1280;
    /**
     * Quality for Bitmap.compress, on its 0 to 100 scale.
     */
    private static final int JPEG_QUALITY = 80;

    /**
     * A JPEG copy of the picture at path, at most MAX_SIDE pixels on its longer side, written to
     * the app's cache folder. When the picture cannot be read or written, the original file is
     * returned so the upload still sends it.
     */
    public static File compressImage(String path) {
        File source = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the width and height, without loading the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A size of 0 or less means the decoder could not read the file as a picture.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return source;
        }
        int sample = 1;
        // Halves until the longer side fits. A 4000x3000 picture tries 4000, then 2000, then 1000,
        // so sample is 4 and the decoded picture is about 1000x750. The result can therefore be as
        // small as just over half of MAX_SIDE.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return source;
        }
        FileOutputStream fos = null;
        try {
            // createTempFile gives a new name on each call, so uploads don't overwrite each other;
            // the caller owns the file.
            File out = File.createTempFile("upload_", ".jpg", App.getAppContext().getCacheDir());
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, fos);
            fos.flush();
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return source;
        } finally {
            // The bitmap is freed once its JPEG has been written or the write has failed.
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
