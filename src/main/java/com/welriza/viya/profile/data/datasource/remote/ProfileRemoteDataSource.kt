/*
 * Implements the profile remote-data contract on top of ProfileRemoteApi. Each method reads the
 * session token when called, puts it in a new Authorization header map and returns the endpoint's
 * Single unchanged, so nothing is sent until a subscriber arrives. Two methods choose between
 * endpoints: OTP verification by the request's contact type, and OTP sending by a mobile-update
 * flag. Image upload first wraps the raw bytes as a multipart part.
 */
package com.welriza.viya.profile.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.profile.data.model.request.CarPlateBatchRequest
import com.welriza.viya.profile.data.model.request.CardIdRequest
import com.welriza.viya.profile.data.model.request.ContactInfo
import com.welriza.viya.profile.data.model.request.OtpRequest
import com.welriza.viya.profile.data.model.request.ProfileUpdateRequest
import com.welriza.viya.profile.data.repository.ProfileRepo
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class ProfileRemoteDataSource(private val remoteApi: ProfileRemoteApi) :
    ProfileRepo.ProfileRemoteData {
    override fun deleteCard(cardId: CardIdRequest?): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        // The !! throws synchronously when the session has no token, before any Single is
        // returned; every method in this class does the same.
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        return remoteApi.deleteCard(headers = header, deleteCardReq = cardId)
    }

    override fun fetchProfile(): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        return remoteApi.getCustomerProfile(headers = header)
    }

    override fun updateCarPlates(carPlate: CarPlateBatchRequest?): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        return remoteApi.memberCarPlate(headers = header, carPlateReq = carPlate)
    }

    override fun updateProfile(profileUpdate: ProfileUpdateRequest?): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        return remoteApi.updateCustomerProfile(headers = header, profileUpdate = profileUpdate)
    }

    override fun uploadProfileImage(imageBytes: ByteArray): Single<Response<JsonObject>> {
        // The bytes are sent as they are, with content type image/jpeg whatever format they
        // actually hold.
        val requestBody: RequestBody = imageBytes.toRequestBody(
            "image/jpeg".toMediaType()
        )
        // Sent under form field "file" with file name "image.jpg".
        val imageMultipart = MultipartBody.Part.createFormData("file", "image.jpg", requestBody)

        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().authToken!!

        return remoteApi.uploadImage(headers = header, image = imageMultipart)
    }

    override fun fetchReferralCode(): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        return remoteApi.getReferrals(headers = header)
    }

    override fun verifyOtp(otpRequest: OtpRequest?): Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.getSession().authToken!!

        // An exact, case-sensitive match: "Email" goes to the email endpoint, while "email", any
        // other value, a null contact type or a null request all go to the phone endpoint.
        return if (otpRequest?.contactType == "Email") {
            remoteApi.verifyEmailOtp(headers = headers, otpRequest = otpRequest)
        } else {
            remoteApi.verifyPhoneNumOtp(headers = headers, otpRequest = otpRequest)
        }
    }

    override fun sendOtp(contact: ContactInfo?, isMobileUpdate: Boolean ): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        // true uses the edit-profile OTP endpoint; false uses the general secure send endpoint.
        return if(isMobileUpdate)
            remoteApi.sendMobileNumUpdationOtpSecure(headers = header, contact = contact)
        else
        remoteApi.sendOtpSecure(headers = header, contact = contact)
    }


    /**
     * Reaches the root-relative countries path, which ignores any path segment in the base URL.
     */
    override fun fetchCountries(): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        return remoteApi.getCountryNationality(headers = header)
    }

    /**
     * Asks the server to drop the current profile image through a bodiless GET.
     */
    override fun removeProfileImage(): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        return remoteApi.removeImage(headers = header)
    }


}
