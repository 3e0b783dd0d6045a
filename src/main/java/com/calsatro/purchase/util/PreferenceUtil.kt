/*
 * Stores per-permission first-ask flags in a private preferences file, keyed by permission name.
 */
package com.calsatro.purchase.util

import android.content.Context

object PreferenceUtil {

    fun firstTimeAskingPermission(context: Context, permission: String, isFirstTime: Boolean){
        context.getSharedPreferences("PREFS_FILE_NAME", Context.MODE_PRIVATE).edit().putBoolean(permission, isFirstTime).apply()
    }

    /**
     * A missing key defaults to true, so a never-asked permission reads as first time until set
     * false.
     */
    fun isFirstTimeAskingPermission(context: Context, permission: String): Boolean{
        return context.getSharedPreferences("PREFS_FILE_NAME", Context.MODE_PRIVATE).getBoolean(permission, true)
    }
}
