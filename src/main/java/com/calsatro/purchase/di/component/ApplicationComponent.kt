/*
 * Singleton-scoped Dagger component built from ApplicationModule; its one method injects into
 * CustomApplication.
 */
package com.calsatro.purchase.di.component

import com.calsatro.purchase.CustomApplication
import com.calsatro.purchase.di.modules.ApplicationModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [ApplicationModule::class])
interface ApplicationComponent {
    fun inject(application: CustomApplication)
}
