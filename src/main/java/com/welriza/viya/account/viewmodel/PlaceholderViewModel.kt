package com.welriza.viya.account.viewmodel

import android.app.Application
import androidx.lifecycle.l
import com.welriza.viya.core.application.koin.KoinViewModel

/**
 * Keeps no fields: whatever init builds is not referenced afterwards.
 */
class PlaceholderViewModel(applicationContext: Application) : KoinViewModel(applicationContext) {
    init {
        // State holders are created here but not kept.
        l<Int>()
        l<Int>()
        l<Int>()
        l<Any>()
        l<Any>()
        l<Any>()
    }
}
