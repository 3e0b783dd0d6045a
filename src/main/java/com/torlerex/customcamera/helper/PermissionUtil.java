/*
 * Checks a permission with ContextCompat and asks for camera or external-storage write access only
 * when the check fails. Request code 1 stands for the camera and code 2 for storage.
 */
package com.torlerex.customcamera.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The camera's permission requests: code 1 for the camera, code 2 for storage.
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void checkCameraPermission(Activity activity) {
        if (!isPermissionGranted(activity, Manifest.permission.CAMERA)) {
            // The activity's onRequestPermissionsResult receives this code and uses it to tell the
            // camera answer apart from the storage answer.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    public static void checkWriteExternalStoragePermission(Activity activity) {
        if (!isPermissionGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        }
    }
}
