/*
 * Holds a lazily injected input validator and three observable error messages, for the user name,
 * the password and the confirmation, each typed as a nullable String.
 */
package com.welriza.viya.auth

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.signup.usecase.InputValidator
import org.koin.java.KoinJavaComponent

class FieldValidationViewModel(appContext: Application) : KoinViewModel(appContext) {

    /**
     * Resolved from Koin only when value is first read.
     */
    private val fieldValidator: Lazy<InputValidator> = KoinJavaComponent.inject(InputValidator::class.java)
    var userNameError: MutableLiveData<String?> = MutableLiveData<String?>()
    var passwordError: MutableLiveData<String?> = MutableLiveData<String?>()
    var confirmPasswordError: MutableLiveData<String?> = MutableLiveData<String?>()
}
