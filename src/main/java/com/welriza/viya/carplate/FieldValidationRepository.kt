/*
 * Checks profile-edit input (one-time code, email, mobile number, first name) and reports each
 * outcome as a StatusMessage holding a pass flag, a localized message from the app context and a
 * ResultStatus. The public check methods wrap private synchronous validators in RxJava Singles
 * that emit through onSuccess for both passing and failing input, so subscribers must read the
 * flag or status. The profile-update check reads the session's verifyNumberRes flags to choose
 * between an email-only check and the full field check. isProfileValid compares the edit view
 * model's LiveData values with a stored UserProfile to decide whether anything was edited.
 */
package com.welriza.viya.carplate

import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.PhoneEmailValidator
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.membership.viewmodel.ProfileEditViewModel
import com.wasl.viya.app.R
import io.reactivex.Single
import io.reactivex.SingleEmitter

class FieldValidationRepository : BaseUseCase {

    /**
     * Length is the only rule: any non-empty string of exactly four characters passes, so "ab12"
     * is accepted and "12345" is not. The non-null assertion relies on TextHelper.isNonEmpty
     * returning false for null.
     */
    private fun isFourDigitCode(code: String?): Boolean {
        if (TextHelper.isNonEmpty(code)) {
            return code!!.length == 4
        }
        return false
    }

    /**
     * A four-character code emits SUCCESS with an empty message. Anything else emits INVALID_OTP
     * with the localized error. Both outcomes arrive through onSuccess, never onError.
     */
    fun verifyOtp(otp: String?): Single<StatusMessage> {
        return Single.create { emitter: SingleEmitter<StatusMessage> ->
            if (isFourDigitCode(otp)) {
                emitter.onSuccess(StatusMessage(true, "", ResultStatus.SUCCESS))
            } else {
                emitter.onSuccess(
                    StatusMessage(
                        false,
                        ViyaApp.getAppContext().getString(R.string.error_invalid_otp),
                        ResultStatus.INVALID_OTP
                    )
                )
            }
        }
    }

    /**
     * Null and "" both give the empty-email message. A malformed address gives the valid-email
     * message but the same EMPTY_EMAIL status, so only the message tells the two failures apart.
     */
    private fun validateEmail(emailAddress: String?): StatusMessage {
        return if (emailAddress != null && emailAddress.isNotEmpty()) {
            if (!PhoneEmailValidator.isValidEmail(emailAddress)) {
                StatusMessage(false, ViyaApp.getAppContext().getString(R.string.error_valid_email), ResultStatus.EMPTY_EMAIL)
            } else {
                StatusMessage(true, "SUCCESS", ResultStatus.OK)
            }
        } else {
            StatusMessage(false, ViyaApp.getAppContext().getString(R.string.empty_error_email), ResultStatus.EMPTY_EMAIL)
        }
    }

    /**
     * Checks run in a fixed order and the first failure wins: empty input, then number format,
     * then a match with the logged-in user's id.
     */
    private fun validateMobile(dialingCode: String?, mobileNumber: String?): StatusMessage {
        return if (mobileNumber != null && mobileNumber.isNotEmpty()) {
            // toLong().toString() drops leading zeros before the format check, so "0501234567" is
            // checked as "501234567". Input that is not a whole number is reported as an invalid
            // mobile number.
            if (mobileNumber.toLongOrNull() == null || !PhoneEmailValidator.isValidPhone(mobileNumber.toLong().toString(), dialingCode)) {
                StatusMessage(false, ViyaApp.getAppContext().getString(R.string.error_invalid_mobile), ResultStatus.ERROR_MOBILE)
            } else if (PreferenceStore.getSession().userLoginId.equals(mobileNumber, ignoreCase = true)) {
                // Uses the same message as a badly formed number, so callers can only tell this
                // case apart by the SAME_NUMBER_PROFILE status.
                StatusMessage(false, ViyaApp.getAppContext().getString(R.string.error_invalid_mobile), ResultStatus.SAME_NUMBER_PROFILE)
            } else {
                StatusMessage(true, "SUCCESS", ResultStatus.OK)
            }
        } else {
            StatusMessage(false, ViyaApp.getAppContext().getString(R.string.empty_mobile_error), ResultStatus.ERROR_MOBILE)
        }
    }

    /**
     * The check runs when the Single is subscribed, not when this method is called, on whichever
     * scheduler the caller subscribes on.
     */
    fun validateEmailChange(email: String?): Single<StatusMessage> {
        return Single.create { emitter: SingleEmitter<StatusMessage> -> emitter.onSuccess(validateEmail(email)) }
    }

    fun validateMobileChange(countryCode: String, phoneNum: String?): Single<StatusMessage> {
        return Single.create { emitter: SingleEmitter<StatusMessage> -> emitter.onSuccess(validateMobile(countryCode, phoneNum)) }
    }

    /**
     * Fields are checked in this order, and the first failure is returned: first name present,
     * email present, email format, mobile present, mobile format. For example, an empty first name
     * with a malformed email gives ERROR_FNAME. Unlike validateMobile, the number goes to
     * isValidPhone unchanged, leading zeros included, and is not compared with the login id.
     */
    private fun validateProfileFields(
        firstName: String?,
        emailId: String?,
        dialingCode: String?,
        mobileNumber: String?
    ): StatusMessage {
        return if (firstName != null && firstName.isNotEmpty()) {
            if (emailId != null && emailId.isNotEmpty()) {
                if (!PhoneEmailValidator.isValidEmail(emailId)) {
                    StatusMessage(false, ViyaApp.getAppContext().getString(R.string.error_valid_email), ResultStatus.EMPTY_EMAIL)
                } else if (mobileNumber != null && mobileNumber.isNotEmpty()) {
                    if (!PhoneEmailValidator.isValidPhone(mobileNumber, dialingCode)) {
                        StatusMessage(false, ViyaApp.getAppContext().getString(R.string.error_invalid_mobile), ResultStatus.ERROR_MOBILE)
                    } else {
                        StatusMessage(true, "SUCCESS", ResultStatus.OK)
                    }
                } else {
                    StatusMessage(false, ViyaApp.getAppContext().getString(R.string.empty_mobile_error), ResultStatus.ERROR_MOBILE)
                }
            } else {
                StatusMessage(false, ViyaApp.getAppContext().getString(R.string.empty_error_email), ResultStatus.EMPTY_EMAIL)
            }
        } else {
            StatusMessage(false, ViyaApp.getAppContext().getString(R.string.empty_error_fname), ResultStatus.ERROR_FNAME)
        }
    }

    /**
     * Gives the same result as validateEmail for every input.
     */
    private fun validateEmailAddress(emailAddress: String?): StatusMessage {
        return if (emailAddress != null && emailAddress.isNotEmpty()) {
            if (!PhoneEmailValidator.isValidEmail(emailAddress)) {
                StatusMessage(false, ViyaApp.getAppContext().getString(R.string.error_valid_email), ResultStatus.EMPTY_EMAIL)
            } else {
                StatusMessage(true, "SUCCESS", ResultStatus.OK)
            }
        } else {
            StatusMessage(false, ViyaApp.getAppContext().getString(R.string.empty_error_email), ResultStatus.EMPTY_EMAIL)
        }
    }

    /**
     * The session is read again on every subscription. In the email-only branches, firstName,
     * countryCode and mobileNumber are ignored.
     */
    fun validateProfileUpdate(
        firstName: String?,
        emailId: String?,
        countryCode: String,
        mobileNumber: String?
    ): Single<StatusMessage> {
        return Single.create { emitter: SingleEmitter<StatusMessage> ->
            // Tenants and employees who are not members only need a valid email
            if (PreferenceStore.getSession().verifyNumberRes?.isTenant != null &&
                PreferenceStore.getSession().verifyNumberRes!!.isTenant.equals("X", ignoreCase = true) &&
                !PreferenceStore.getSession().verifyNumberRes!!.isMember.equals("X", ignoreCase = true)
            ) {
                emitter.onSuccess(validateEmailAddress(emailId))
                return@create
            }
            if (PreferenceStore.getSession().verifyNumberRes?.isEmployee != null &&
                PreferenceStore.getSession().verifyNumberRes!!.isEmployee.equals("X", ignoreCase = true) &&
                !PreferenceStore.getSession().verifyNumberRes!!.isMember.equals("X", ignoreCase = true)
            ) {
                emitter.onSuccess(validateEmailAddress(emailId))
                return@create
            }
            if (PreferenceStore.getSession().verifyNumberRes?.isTenant != null &&
                PreferenceStore.getSession().verifyNumberRes!!.isTenant.equals("X", ignoreCase = true) &&
                PreferenceStore.getSession().verifyNumberRes!!.isTenant != null &&
                PreferenceStore.getSession().verifyNumberRes!!.isEmployee.equals("X", ignoreCase = true) &&
                !PreferenceStore.getSession().verifyNumberRes!!.isMember.equals("X", ignoreCase = true)
            ) {
                emitter.onSuccess(validateEmailAddress(emailId))
                return@create
            }
            // Reached when no email-only branch returned, for example when isMember is "X" or
            // neither isTenant nor isEmployee is "X".
            emitter.onSuccess(validateProfileFields(firstName, emailId, countryCode, mobileNumber))
        }
    }

    // Returns true when the edited values differ from the stored profile
    private fun isProfileChangeValid(viewModel: ProfileEditViewModel, userProfile: UserProfile): Boolean {
        // This changes the caller's profile object, so the later encrypt call on the country name
        // receives "" instead of null.
        if (userProfile.country != null && userProfile.country!!.name == null) {
            userProfile.country!!.name = ""
        }

        // Returns true as soon as any pair fails the chain: a stored field whose encrypted form is
        // null, or one that differs, ignoring case, from its view model value. Stored values pass
        // through AppUtils.encrypt before comparison; view model values are compared as they are
        // and are encrypted only for the null and empty checks. The addressLine1 pair also counts
        // as unchanged when that value encrypts to null or to an empty string.
        return !(AppUtils.encrypt(userProfile.firstName) != null &&
                AppUtils.encrypt(userProfile.firstName).equals((viewModel.firstName.value), ignoreCase = true) &&
                AppUtils.encrypt(userProfile.lastName) != null &&
                AppUtils.encrypt(userProfile.lastName).equals((viewModel.lastName.value), ignoreCase = true) &&
                AppUtils.encrypt(userProfile.mobileNumber) != null &&
                AppUtils.encrypt(userProfile.mobileNumber).equals(
                    (viewModel.countryCode.value + viewModel.phoneNumber.value),
                    ignoreCase = true
                ) &&
                AppUtils.encrypt(userProfile.emailId) != null &&
                AppUtils.encrypt(userProfile.emailId).equals(viewModel.email.value, ignoreCase = true) &&
                AppUtils.encrypt(userProfile.gender) != null &&
                AppUtils.encrypt(userProfile.gender).equals(viewModel.nationality.value, ignoreCase = true) &&
                AppUtils.encrypt(userProfile.dateOfBirth) != null &&
                AppUtils.encrypt(userProfile.dateOfBirth).equals(viewModel.getGenderLiveData().value, ignoreCase = true) &&
                ((userProfile.country != null && viewModel.addressLine1.value != null &&
                        AppUtils.encrypt(userProfile.country!!.name).equals(viewModel.addressLine1.value, ignoreCase = true)) ||
                        !(AppUtils.encrypt(viewModel.addressLine1.value) != null &&
                                AppUtils.encrypt(viewModel.addressLine1.value)!!.isNotEmpty())) &&
                (AppUtils.encrypt(userProfile.cityName) != null &&
                        AppUtils.encrypt(viewModel.nickname.value) != null &&
                        AppUtils.encrypt(userProfile.cityName).equals(viewModel.nickname.value, ignoreCase = true) &&
                        userProfile.nationality != null &&
                        AppUtils.encrypt(viewModel.occupation.value) != null &&
                        AppUtils.encrypt(userProfile.nationality!!.name).equals(viewModel.occupation.value, ignoreCase = true) &&
                        AppUtils.encrypt(userProfile.address) != null &&
                        AppUtils.encrypt(viewModel.city.value) != null &&
                        AppUtils.encrypt(userProfile.address).equals(viewModel.city.value, ignoreCase = true)
                        ))
    }

    /**
     * When refreshEvent holds a value equal to profileImage (ignoring case), the change check runs
     * whatever skipProfileCheck says. Otherwise a true skipProfileCheck returns true without
     * comparing anything.
     */
    fun isProfileValid(skipProfileCheck: Boolean, editProfileViewModel: ProfileEditViewModel, profile: UserProfile): Boolean {
        return if (editProfileViewModel.refreshEvent.value != null && profile.profileImage.equals(editProfileViewModel.refreshEvent.value, ignoreCase = true)) {
            isProfileChangeValid(editProfileViewModel, profile)
        } else if (skipProfileCheck) {
            true
        } else {
            // The progress flag is set before the comparison runs. Nothing in this class sets it
            // back, so hiding the indicator is left to the caller.
            editProfileViewModel.getProgressVisibleLiveData().value = true
            isProfileChangeValid(editProfileViewModel, profile)
        }
    }
}
