/*
 * A ViewModel that passes the application to KoinViewModel and adds no members of its own.
 */
package com.welriza.viya.account.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.core.application.koin.KoinViewModel

class PlaceholderViewModel(applicationContext: Application) : KoinViewModel(applicationContext) {
    init {
        // State holders are created here but not kept.
        MutableLiveData<Int>()
        MutableLiveData<Int>()
        MutableLiveData<Int>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }
}
