package com.valtemex.base.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions: runs the listener at once when every permission is granted, else asks for
 * them; the activity forwards the answer to onRequestPermissionsResult.
 */
public class PermissionsUtils {
    public static final int PERMISSIOM_EXTERNAL_STORAGE = 1;
    public static final int PERMISSIOM_CAMERA = 2;
    public static final int PERMISSIOM_LOCATION = 3;

    private static final SparseArray<PermissionsResultListener> listeners = new SparseArray<>();

    public static void checkPermissions(Activity activity, String[] permissions, int requestCode, PermissionsResultListener listener) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                listeners.put(requestCode, listener);
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        listener.onSuccessful();
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionsResultListener listener = listeners.get(requestCode);
        if (listener == null) {
            return;
        }
        listeners.remove(requestCode);
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.onFailure();
                return;
            }
        }
        listener.onSuccessful();
    }

    public interface PermissionsResultListener {
        void onSuccessful();

        void onFailure();
    }
}
