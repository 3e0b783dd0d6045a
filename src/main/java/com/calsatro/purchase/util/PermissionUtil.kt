package com.calsatro.purchase.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat

/**
 * Request code of the storage permission request made by verifyStoragePermissions.
 */
const val REQUEST_EXTERNAL_STORAGE = 3

/**
 * Asks for storage read and write access unless write access is already granted.
 */
fun verifyStoragePermissions(activity: Activity) {
    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_EXTERNAL_STORAGE)
    }
}

object PermissionUtil {

    /**
     * Runtime permissions start at API 23 (M). Below that, grants come at install, so nothing is
     * asked.
     */
    fun shouldAskPermission(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * True only when runtime permissions apply and this permission is not yet granted.
     */
    private fun shouldAskPermission(context: Context, permission: String): Boolean {
        if (shouldAskPermission()) {
            val permissionResult = ActivityCompat.checkSelfPermission(context, permission)
            if (permissionResult != PackageManager.PERMISSION_GRANTED)
                return true
        }
        return false
    }

    interface PermissionAskListener{
        /**
         * Callback to ask permission
         */
        fun onNeedPermission()
        /**
         * Callback if permission was previously denied
         */
        fun onPermissionPreviouslyDenied()
        /**
         * Callback when permission was approved
         */
        fun onPermissionGranted()

        /**
         * Use this callback to disable permission screen if possible (non clickable and greyed btn)
         */
        fun onPermissionDisabled()
    }


    /**
     * Calls exactly one listener method. Granted gives onPermissionGranted, a due rationale gives
     * onPermissionPreviouslyDenied, and a first request gives onNeedPermission. Asked before with
     * no rationale due gives onPermissionDisabled.
     */
    fun checkPermission(context: Activity, permission: String, listener: PermissionAskListener) {

        if (shouldAskPermission(context, permission)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                listener.onPermissionPreviouslyDenied()
            } else {
                if (PreferenceUtil.isFirstTimeAskingPermission(context, permission)) {
                    // The flag is cleared before asking, so each permission reaches
                    // onNeedPermission only once while the stored flag lasts.
                    PreferenceUtil.firstTimeAskingPermission(context, permission, false)
                    listener.onNeedPermission()
                } else
                    listener.onPermissionDisabled()
            }
        } else
            listener.onPermissionGranted()

    }

}
