package com.calsatro.tsoauthservices

import android.content.Context

/**
 * Holds the one TSOAuthServices of the application, built on first use from the application
 * context; the screens and fragments pass whatever context they have, null only once it exists.
 */
object TSOAuthSingleton {
    private var services: TSOAuthServices? = null
    private var applicationContext: Context? = null

    fun sharedInstance(context: Context?): TSOAuthServices {
        val appContext = context?.applicationContext ?: applicationContext!!
        if (services == null || appContext !== applicationContext) {
            applicationContext = appContext
            services = TSOAuthServices(appContext)
        }
        return services!!
    }
}
