package com.calsatro.purchase.di.modules

import com.calsatro.purchase.CustomApplication
import dagger.Module
import dagger.Provides

private const val BASE_URL = "https://api.stackexchange.com/2.2/"

@Module
class ApplicationModule(val application: CustomApplication) {
    /**
     * The application this module was built with, for the component's bindings.
     */
    @Provides
    fun provideApplication(): CustomApplication = application
}
