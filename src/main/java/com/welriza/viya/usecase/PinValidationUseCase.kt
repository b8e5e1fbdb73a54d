/*
 * Validates PIN input at once and reports through a Single that always succeeds with a
 * StatusMessage holding a success flag, a localised message and a ResultStatus. The checks run
 * synchronously inside Single.create, and the first rule that fails decides the message, so the
 * order of the rules sets which error the user sees.
 */
package com.welriza.viya.usecase

import android.text.TextUtils
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusMessage
import com.wasl.viya.app.R
import io.reactivex.Single

class PinValidationUseCase : BaseUseCase {

    fun validateOtp(textOTP: String): Single<StatusMessage> {
        return Single.create { emitter ->
            if (isValidPin(textOTP)) {
                emitter.onSuccess(StatusMessage(true, "", ResultStatus.SUCCESS))
            } else {
                emitter.onSuccess(StatusMessage(false,ViyaApp.getAppContext().getString( R.string.enter_complete_pin), ResultStatus.INVALID_OTP))
            }
        }
    }

    fun validatePasswordChange(password: String, confirmPassword: String): Single<StatusMessage> {
        // The password is checked before its confirmation, and the match test runs only when both
        // have four characters.
        return Single.create { emitter ->

            if (!isValidPin(password)) {
                emitter.onSuccess(StatusMessage(false, ViyaApp.getAppContext().getString( R.string.error_invalid_password), ResultStatus.INVALID_PASSWORD))
            }
            else if (!isValidPin(confirmPassword)) {
                emitter.onSuccess(StatusMessage(false, ViyaApp.getAppContext().getString( R.string.invalid_confirm_pin), ResultStatus.INVALID_PASSWORD))
            }
            else if (!password.equals(confirmPassword,true)) {
                // This is reached when both are four characters but differ, compared ignoring
                // case; for example, 1234 against 1235 ends here.
                emitter.onSuccess(StatusMessage(false,  ViyaApp.getAppContext().getString( R.string.new_confirm_pin_must_same), ResultStatus.INVALID_PASSWORD))
            }
            else {
                emitter.onSuccess(StatusMessage(true, "", ResultStatus.SUCCESS))
            }

        }
    }

    fun validateChangePin(oldPin: String,newPin:String, confirmPin: String): Single<StatusMessage> {
        // The first branch fires when at least two of the three fields are empty, e.g. old empty,
        // new empty and confirm 1234; with only one field empty, the checks below report that
        // field.
        return Single.create { emitter ->
            if ((oldPin.isEmpty() && newPin.isEmpty()) || (newPin.isEmpty() && confirmPin.isEmpty()) || (confirmPin.isEmpty() && oldPin.isEmpty())) {
                emitter.onSuccess(StatusMessage(false, ViyaApp.getAppContext().getString( R.string.please_enter_pin), ResultStatus.INVALID_OTP))
            } else if (!isValidPin(oldPin)) {
                emitter.onSuccess(StatusMessage(false, ViyaApp.getAppContext().getString( R.string.error_old_pin), ResultStatus.INVALID_OTP))
            } else if (!isValidPin(newPin)) {
                emitter.onSuccess(StatusMessage(false, ViyaApp.getAppContext().getString( R.string.error_invalid_new_pin), ResultStatus.INVALID_PASSWORD))
            } else if (!isValidPin(confirmPin)) {
                emitter.onSuccess(StatusMessage(false,  ViyaApp.getAppContext().getString( R.string.enter_confirm_pin), ResultStatus.INVALID_PASSWORD))
            } else if (!newPin.equals(confirmPin,true)) {
                emitter.onSuccess(StatusMessage(false,  ViyaApp.getAppContext().getString( R.string.new_confirm_pin_must_same), ResultStatus.INVALID_PASSWORD))
            } else {
                emitter.onSuccess(StatusMessage(true, "", ResultStatus.SUCCESS))
            }
        }
    }

    private fun isValidPin(pin: String): Boolean {
        // A PIN is valid only if it has exactly four characters; the characters are not checked,
        // so abcd passes and 12345 fails.
        return !TextUtils.isEmpty(pin) && pin.length == 4
    }
}
