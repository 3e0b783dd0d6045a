package com.calsatro.purchase.di.modules

import com.calsatro.purchase.CustomApplication
import dagger.Module

private const val BASE_URL = "https://api.stackexchange.com/2.2/"

@Module
class ApplicationModule(val application: CustomApplication)
