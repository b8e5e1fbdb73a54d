/*
 * Base ViewModel that keeps the Application and can inject dependencies through Koin.
 */
package com.welriza.viya.core.application.koin

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import org.koin.core.component.KoinComponent

abstract class KoinViewModel(appContext: Application) : AndroidViewModel(appContext), KoinComponent
