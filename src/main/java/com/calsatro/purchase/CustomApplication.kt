/*
 * Application entry point that injects itself through the Dagger component, then starts App Center
 * with the Distribute module and a key from string resources.
 */
package com.calsatro.purchase

import android.app.Application
import com.calsatro.purchase.di.component.ApplicationComponent
import com.calsatro.purchase.di.component.DaggerApplicationComponent
import com.calsatro.purchase.di.modules.ApplicationModule
import com.dynatrace.android.callback.Callback
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.distribute.Distribute

class CustomApplication : Application() {
    /**
     * Built on first access, which here is the inject call in onCreate.
     */
    val component: ApplicationComponent by lazy {
        DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this)).build()
    }

    override fun onCreate() {
        Callback.onCreate(this)
        super.onCreate()

        component.inject(this)
        AppCenter.start(this, getString(R.string.app_center_key), Distribute::class.java)
    }
}
