/*
 * Declares the profile data contracts as three nested interfaces: ProfileRemoteData for network
 * calls, ProfileDbData for the locally stored UserProfile, and MembershipRenewal for category,
 * renewal, payment and plan calls. Remote and renewal calls return RxJava Singles of Retrofit
 * Response<JsonObject>, so callers read the raw JSON body themselves. The local profile load is
 * the exception and comes back as a Single<Resource>.
 */
package com.welriza.viya.profile.data.repository

import com.google.gson.JsonObject
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.core.network.Resource
import com.welriza.viya.profile.data.model.request.CardIdRequest
import com.welriza.viya.profile.data.model.request.CarPlateBatchRequest
import com.welriza.viya.profile.data.model.request.ChangeCategoryReq
import com.welriza.viya.profile.data.model.request.ContactInfo
import com.welriza.viya.profile.data.model.request.OtpRequest
import com.welriza.viya.profile.data.model.request.ProfileUpdateRequest
import com.welriza.viya.profile.data.model.request.RequestDataReq
import io.reactivex.Single
import retrofit2.Response

interface ProfileRepo {

    /**
     * Every remote call returns Single<Response<JsonObject>>. The only difference between calls is the request argument
     * each one takes.
     */
    interface ProfileRemoteData {
        fun fetchProfile(): Single<Response<JsonObject>>
        fun fetchCountries(): Single<Response<JsonObject>>
        fun updateProfile(profileUpdateRequest: ProfileUpdateRequest?): Single<Response<JsonObject>>
        fun updateCarPlates(carPlateBatchRequest: CarPlateBatchRequest?): Single<Response<JsonObject>>
        /**
         * Takes the image as raw bytes rather than a request model.
         */
        fun uploadProfileImage(profileImage: ByteArray): Single<Response<JsonObject>>
        /**
         * Takes an extra isMobileUpdate flag alongside the contact details.
         */
        fun sendOtp(contactInfo: ContactInfo?, isMobileUpdate: Boolean): Single<Response<JsonObject>>
        fun verifyOtp(otpRequest: OtpRequest?): Single<Response<JsonObject>>
        fun removeProfileImage(): Single<Response<JsonObject>>
        fun fetchReferralCode(): Single<Response<JsonObject>>
        fun deleteCard(removeCardRequest: CardIdRequest?): Single<Response<JsonObject>>
    }

    interface ProfileDbData {
        /**
         * Local profile rows are keyed by userName for count, id lookup and load. Insert and id
         * lookup return a nullable Long, while update and count return an Int.
         */
        fun insertProfile(userProfile: UserProfile?): Long?
        fun updateProfile(userProfile: UserProfile?): Int
        fun countProfiles(userName: String?): Int
        fun findProfileId(userName: String?): Long?
        fun loadProfile(userName: String?): Single<Resource>
        /**
         * Takes no userName, unlike the lookups above.
         */
        fun clearProfile()
    }
    /**
     * Uses the same Single<Response<JsonObject>> return type as ProfileRemoteData; changeCategory
     * and previewCategoryChange share ChangeCategoryReq, and addTransaction, pay and updateCard
     * share RequestDataReq.
     */
    interface MembershipRenewal {
        fun changeCategory(changeCategoryReq: ChangeCategoryReq): Single<Response<JsonObject>>
        fun previewCategoryChange(changeCategoryReq: ChangeCategoryReq): Single<Response<JsonObject>>
        fun fetchRenewalStatus(): Single<Response<JsonObject>>
        fun fetchRenewalOptions(): Single<Response<JsonObject>>
        fun addTransaction(requestData: RequestDataReq): Single<Response<JsonObject>>
        fun pay(requestData: RequestDataReq): Single<Response<JsonObject>>
        fun updateCard(requestData: RequestDataReq): Single<Response<JsonObject>>
        fun fetchMembershipPlans(): Single<Response<JsonObject>>
        fun fetchMembershipHistory(): Single<Response<JsonObject>>
        fun fetchCategories(): Single<Response<JsonObject>>
    }
}
