/*
 * A view model built on KoinViewModel with the application context, holding one
 * CompositeDisposable that groups Rx subscriptions.
 */
package com.welriza.viya.barcode.cart

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.welriza.viya.core.application.koin.KoinViewModel

import io.reactivex.disposables.CompositeDisposable

class CourseModule(appContext: Application) : KoinViewModel(appContext) {

    /**
     * Public, so code outside this class can add its subscriptions here.
     */
    val disposables = CompositeDisposable()

    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }
}
