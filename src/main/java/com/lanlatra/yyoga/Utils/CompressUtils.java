package com.lanlatra.yyoga.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture for upload.
 */
public class CompressUtils {
    private static final int MAX_SIDE = 800;

    /** The picture at path scaled down to at most 800 px a side, as a JPEG next to it. */
    public static File compressImageFromPath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the size; no pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Halves until the longer side fits: 3000x2000 gives 2 (1500), then 4 (750), so about
        // 750x500.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // The path must contain a dot: "a/photo.png" becomes "a/photo_small.jpg", overwriting any
        // file already there.
        File file = new File(path.substring(0, path.lastIndexOf('.')) + "_small.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // The bitmap is recycled only after it is written.
        bitmap.recycle();
        return file;
    }
}
