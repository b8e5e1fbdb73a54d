/*
 * Validates phone numbers and email addresses with Android's Patterns regexes and libphonenumber.
 * isValidPhone substitutes "+91" for a missing calling code. It then requires both the generic
 * phone regex and isPhoneMatchingRegion, which parses the number for that code's region and
 * demands a valid number equal to its national digits. Exceptions are logged and yield false.
 */
package com.welriza.viya.core.common

import android.text.TextUtils
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.FormatUtils

object PhoneEmailValidator {

    /* To validate phone number against the country code. */
    @JvmStatic
    fun isValidPhone(
        pStrPhoneNum: String,
        countryCode: String?,
    ): Boolean {
        var countryCode = countryCode
        var isValid = false
        try {
            if (countryCode == null ||
                countryCode.length == 0
            ) {
                // Fall back to the Indian dialling code
                countryCode = "+91"
            }
            // After the fallback countryCode is never empty, so only an empty number skips the
            // checks and returns false.
            if (countryCode.length > 0 &&
                pStrPhoneNum.length > 0
            ) {
                // && short-circuits, so libphonenumber parsing runs only for input that matches
                // Patterns.PHONE.
                if (isPhonePattern(
                        pStrPhoneNum,
                    ) &&
                    isPhoneMatchingRegion(
                        countryCode,
                        pStrPhoneNum,
                    )
                ) {
                    isValid = true
                }
            }
        } catch (e: Exception) {
            AppLogger.error(PhoneEmailValidator::class.java.simpleName, e.message)
        }
        return isValid
    }

    @JvmStatic
    fun startsWithZero(mobileNum: String): Boolean {
        // Throws StringIndexOutOfBoundsException on an empty string, since index 0 does not exist.
        return mobileNum[0].toString().equals("0", true)
    }

    /* To validate phone number pattern. */
    private fun isPhonePattern(sequence: CharSequence): Boolean {
        return if (!TextUtils.isEmpty(sequence)) android.util.Patterns.PHONE.matcher(
                sequence,
            ).matches() else false
    }

    /*
     * Check whether the code matches the country code.
     */
    private fun isPhoneMatchingRegion(
        countryCode: String,
        phoneNum: String,
    ): Boolean {
        val result: Boolean
        val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
        // The calling code, e.g. "+91", goes through FormatUtils.parseInt, and the resulting
        // number is mapped to libphonenumber's region code.
        val regionCode = phoneUtil.getRegionCodeForCountryCode(FormatUtils.parseInt(countryCode))
        var numberProto: Phonenumber.PhoneNumber? = null
        try {
            numberProto = phoneUtil.parse(phoneNum, regionCode)
        } catch (e: NumberParseException) {
            AppLogger.error(PhoneEmailValidator::class.java.simpleName, e.message)
        }
        val isValidCountryCode = phoneUtil.isValidNumber(numberProto)
        if (isValidCountryCode) {
            // The input must equal the parsed national number digits, so a valid number typed with
            // a leading 0 or with spaces fails even though it parses.
            result = numberProto == null || phoneNum.equals(
                "" + numberProto.nationalNumber,
                true,
            )
        } else {
            result = false
        }
        return result
    }

    /* To validate email address. */
    @JvmStatic
    fun isValidEmail(s: String?): Boolean {
        return s != null &&
                s.length != 0 &&
                android.util.Patterns.EMAIL_ADDRESS
                    .matcher(s)
                    .matches()
    }
}
