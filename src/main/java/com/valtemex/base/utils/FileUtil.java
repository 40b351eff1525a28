package com.valtemex.base.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * The app's image folder, picked images and the system crop.
 */
public class FileUtil {

    /** The app's image folder (made if missing). */
    public static String createFilePath(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "image");
        dir.mkdirs();
        return dir.getPath();
    }

    /** The file path of the image that a picker returned. */
    public static String getFilePath(Context context, Intent data) {
        Uri uri = data.getData();
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /** The system crop of in, a 1:1 PNG written to out. */
    public static Intent cropPhoto(Uri in, Uri out) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(in, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        intent.putExtra("outputFormat", "PNG");
        return intent;
    }

    /** Deletes the files in dir. */
    public static void deleteAll(String dir) {
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
