package com.welriza.viya.profile.data.repository

import com.google.gson.i
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.core.network.Resource
import com.welriza.viya.profile.data.model.request.CardIdRequest
import com.welriza.viya.profile.data.model.request.CarPlateBatchRequest
import com.welriza.viya.profile.data.model.request.ChangeCategoryReq
import com.welriza.viya.profile.data.model.request.ContactInfo
import com.welriza.viya.profile.data.model.request.OtpRequest
import com.welriza.viya.profile.data.model.request.ProfileUpdateRequest
import com.welriza.viya.profile.data.model.request.RequestDataReq
import io.reactivex.g
import retrofit2.o

/**
 * Groups the profile data contracts: remote calls, local profile storage and membership renewal.
 */
interface ProfileRepo {

    /**
     * Every remote call returns g<o<i>>. The only difference between calls is the request argument
     * each one takes.
     */
    interface ProfileRemoteData {
        fun fetchProfile(): g<o<i>>
        fun fetchCarPlates(): g<o<i>>
        fun updateProfile(profileUpdateRequest: ProfileUpdateRequest): g<o<i>>
        fun updateCarPlates(carPlateBatchRequest: CarPlateBatchRequest): g<o<i>>
        fun uploadProfileImage(profileImage: ByteArray): g<o<i>>
        fun updateContact(contactInfo: ContactInfo, b: Boolean): g<o<i>>
        fun requestOtp(otpRequest: OtpRequest): g<o<i>>
        fun fetchMemberDetails(): g<o<i>>
        fun fetchSavedCards(): g<o<i>>
        fun deleteCard(removeCardRequest: CardIdRequest): g<o<i>>
    }

    interface ProfileDbData {
        /**
         * Local profile rows are keyed by userName for delete, save and load. Insert and save
         * return a nullable Long, while update and delete return an Int.
         */
        fun insertProfile(movie: UserProfile): Long?
        fun updateProfile(movie: UserProfile): Int
        fun deleteProfile(userName: String): Int
        fun saveProfile(userName: String): Long?
        fun loadProfile(userName: String): g<Resource>
        fun clearProfile()
    }
    /**
     * Calls that change category or renewal state take a request object. The fetch calls take no
     * arguments.
     */
    interface MembershipRenewal {
        fun changeCategory(changeCategoryReq: ChangeCategoryReq): g<o<i>>
        fun previewCategoryChange(changeCategoryReq: ChangeCategoryReq): g<o<i>>
        fun fetchRenewalStatus(): g<o<i>>
        fun fetchRenewalOptions(): g<o<i>>
        fun initiateRenewal(requestData: RequestDataReq): g<o<i>>
        fun confirmRenewal(requestData: RequestDataReq): g<o<i>>
        fun cancelRenewal(requestData: RequestDataReq): g<o<i>>
        fun fetchMembershipPlans(): g<o<i>>
        fun fetchMembershipHistory(): g<o<i>>
        fun fetchCategories(): g<o<i>>
    }
}
