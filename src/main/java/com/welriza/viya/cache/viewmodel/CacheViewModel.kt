/*
 * Holds observable paging state (page count, current page and page size) for screens to set and
 * watch; nothing here computes these values.
 */
package com.welriza.viya.cache.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.core.application.koin.KoinViewModel

class CacheViewModel(appContext: Application) : KoinViewModel(appContext) {
    val pageCount = MutableLiveData<Int>()
    @JvmField
    val currentPage = MutableLiveData<Int>()
    val pageSize = MutableLiveData<Int>()
}
