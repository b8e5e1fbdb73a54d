/*
 * Starts Koin with the application context and the shared module list; call it once, because a
 * second startKoin throws.
 */
package com.welriza.viya.core.application.koin

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class KoinBootstrap(val application: Application) {

    fun startKoin() {
        startKoin {
            androidContext(application)

            modules(modules)
        }
    }
}
