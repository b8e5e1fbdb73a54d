/*
 * Checks sign-up form input and reports the outcome as a StatusMessage wrapped in a Single, so
 * callers can chain the checks with network calls. Each validate method runs its checks in a fixed
 * order when subscribed and emits exactly one success value, which carries a localized message and
 * a ResultStatus on failure; none of them emits an error. The PIN, OTP and confirm checks share
 * one length test, and the mobile check also reads the session's country phone code.
 * buildTermsRequest separately turns an ApiResponse code into the request for terms or policy
 * text.
 */
package com.welriza.viya.signup.usecase

import android.text.TextUtils
import com.welriza.viya.booking.model.CouponRequest
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.PhoneEmailValidator
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.core.database.PreferenceStore
import com.wasl.viya.app.R
import io.reactivex.Single

/**
 * Holds no state; each result depends only on the arguments, string resources and, for the mobile
 * check, the stored session.
 */
class InputValidator() : BaseUseCase {
    /**
     * Null or empty input gets the please-enter message; any other input that is not exactly four
     * characters long, e.g. "123", gets the enter-complete message. Both failures use INVALID_OTP.
     */
    fun validatePin(pin: String?): Single<StatusMessage> {
        return Single.create<StatusMessage>({ emitter ->
            if (pin == null || pin.isEmpty()) {
                emitter.onSuccess(
                    StatusMessage(
                        false,
                        ViyaApp.getAppContext()
                            .getString(R.string.please_enter_pin),
                        ResultStatus.INVALID_OTP
                    )
                )
                // Stops here so the length check below does not run and try to emit a second
                // result.
                return@create
            }
            if (!isFourDigits(pin)) {
                emitter.onSuccess(
                    StatusMessage(
                        false,
                        ViyaApp.getAppContext()
                            .getString(R.string.enter_complete_pin),
                        ResultStatus.INVALID_OTP
                    )
                )
            } else {
                emitter.onSuccess(StatusMessage(true, "", ResultStatus.SUCCESS))
            }
        })
    }

    /**
     * Unlike validatePin, null, empty and wrong-length input all share one message, since
     * isFourDigits is false for each of them.
     */
    fun validateOtp(otp: String?): Single<StatusMessage> {
        return Single.create<StatusMessage>({ emitter ->
            if (!isFourDigits(otp)) {
                emitter.onSuccess(
                    StatusMessage(
                        false,
                        ViyaApp.getAppContext()
                            .getString(R.string.enter_complete_otp),
                        ResultStatus.INVALID_OTP
                    )
                )
            } else {
                emitter.onSuccess(StatusMessage(true, "", ResultStatus.SUCCESS))
            }
        })
    }

    /**
     * Checks run in order and only the first failure is reported: both wrong lengths, then the
     * PIN, then the confirmation, then a mismatch. For example, "1234" with "123" fails at the
     * confirmation check. The comparison ignores case, so "abcd" and "ABCD" count as equal.
     */
    fun validatePasswordConfirm(password: String, confirmPassword: String): Single<StatusMessage> {
        return Single.create<StatusMessage> { emitter ->
            if (!isFourDigits(password) && !isFourDigits(confirmPassword)) {
                emitter.onSuccess(
                    StatusMessage(
                        false,
                        ViyaApp.getAppContext()
                            .getString(R.string.error_invalid_pin_details),
                        ResultStatus.INVALID_PASSWORD
                    )
                )
            } else if (!isFourDigits(password)) {
                emitter.onSuccess(
                    StatusMessage(
                        false,
                        ViyaApp.getAppContext()
                            .getString(R.string.please_enter_pin),
                        ResultStatus.INVALID_PASSWORD
                    )
                )
            } else if (!isFourDigits(confirmPassword)) {
                emitter.onSuccess(
                    StatusMessage(
                        false,
                        ViyaApp.getAppContext()
                            .getString(R.string.enter_confirm_pin),
                        ResultStatus.INVALID_PASSWORD
                    )
                )
            } else if (!password.equals(confirmPassword, ignoreCase = true)) {
                emitter.onSuccess(
                    StatusMessage(
                        false,
                        ViyaApp.getAppContext()
                            .getString(R.string.new_confirm_pin_must_same),
                        ResultStatus.INVALID_PASSWORD
                    )
                )
            } else {
                emitter.onSuccess(StatusMessage(true, "", ResultStatus.SUCCESS))
            }
        }
    }

    /**
     * Emits whatever buildMobileResult decides; the order of checks is set there.
     */
    fun validateMobileNumber(phoneNumber: String?, isChecked: Boolean?): Single<StatusMessage> {
        return Single.create<StatusMessage> { emitter ->
            emitter.onSuccess(buildMobileResult(phoneNumber, isChecked))
        }
    }

    /**
     * Only the length is tested, so "12ab" passes; null or empty input returns false before the
     * non-null assertion is reached.
     */
    private fun isFourDigits(passcode: String?): Boolean {
        return if (TextUtils.isEmpty(passcode)) {
            false
        } else passcode!!.length == 4
    }

    /**
     * Always returns a new request, never null, with an empty coupon list and one type entry: code
     * 108 gives ["TERMCONDITION"], while code 200 gives ["POLICY"].
     */
    fun buildTermsRequest(commonDataModel: ApiResponse): CouponRequest? {
        val request = CouponRequest()
        val types: MutableList<String> = java.util.ArrayList()
        val couponsOid = java.util.ArrayList<String>()
        // Code 108 asks for the terms and conditions, anything else for the policy
        if (commonDataModel.code == 108) {
            types.add("TERMCONDITION")
        } else {
            types.add("POLICY")
        }
        request.setCouponOid(couponsOid)
        request.setType(types)
        return request
    }

    /**
     * Returns the first failing check: missing text (including any input containing "null"), then
     * a non-numeric or invalid number, then a leading zero, then terms not accepted.
     */
    private fun buildMobileResult(mobile: String?, isAgreedTermsCondition: Boolean?): StatusMessage {
        if (mobile == null || mobile.isEmpty() || mobile.contains("null")) {
            return StatusMessage(
                false,
                ViyaApp.getAppContext().getString(R.string.empty_mobile_error),
                ResultStatus.ERROR_MOBILE
            )
        }
        // The number is validated after a round trip through Long, which drops leading zeros; for
        // example, "0501234567" is checked as "501234567". That is why the leading-zero case needs
        // its own check below on the original text.
        return if (mobile.toLongOrNull() == null || !PhoneEmailValidator.isValidPhone(
                mobile.toLong().toString(),
                PreferenceStore.getSession().countryPhoneCode
            )
        ) {
            StatusMessage(
                false,
                ViyaApp.getAppContext().getString(R.string.error_invalid_mobile),
                ResultStatus.ERROR_MOBILE
            )
        } else if (PhoneEmailValidator.startsWithZero(mobile)) {
            // Uses the same message as an invalid number but a distinct ERROR_MOBILE_ZERO status,
            // so the two cases stay distinguishable.
            StatusMessage(
                false,
                ViyaApp.getAppContext().getString(R.string.error_invalid_mobile),
                ResultStatus.ERROR_MOBILE_ZERO
            )
        } else if (isAgreedTermsCondition == null || !isAgreedTermsCondition) {
            // A null agreement flag counts as not agreed.
            StatusMessage(
                false,
                ViyaApp.getAppContext().getString(R.string.agree_terms_condition_policy),
                ResultStatus.AGREE_TERMS_CONDITION
            )
        } else {
            StatusMessage(true, "", ResultStatus.SUCCESS)
        }
    }
}
