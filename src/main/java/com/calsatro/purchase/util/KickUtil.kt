/*
 * Logs out through the shared auth singleton, then restarts at the splash screen.
 */
package com.calsatro.purchase.util

import android.content.Context
import android.content.Intent
import com.calsatro.purchase.ui.splash.splashIntent
import com.calsatro.tsoauthservices.TSOAuthSingleton

fun kickToLogin(context: Context) {
    TSOAuthSingleton.sharedInstance(context.applicationContext).logout()
    context.startActivity(
        context.splashIntent().apply {
            // NEW_TASK lets a non-activity context start it; CLEAR_TASK drops the existing back
            // stack.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    )
}
