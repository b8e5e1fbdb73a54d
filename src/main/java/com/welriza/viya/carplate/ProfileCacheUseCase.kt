/*
 * Reads and stores the signed-in member's profile in the local profile store through
 * ProfileRepo.ProfileDbData. fetchProfile looks the profile up under a key built from the
 * session's dial code and login id, while saveProfileSingle clears the store and then writes the
 * new profile inside a Single, reporting any failure to AnalyticsLogger and to the subscriber.
 */
package com.welriza.viya.carplate

import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.profile.data.repository.ProfileRepo
import com.welriza.viya.helpers.AppUtils
import io.reactivex.Single
import io.reactivex.SingleEmitter

class ProfileCacheUseCase(private val profileDbData: ProfileRepo.ProfileDbData) : BaseUseCase {

	fun fetchProfile(): Single<Resource> {
		val countryCode = PreferenceStore.getSession().countryPhoneCode
		// The lookup key is the member's mobile number (dial code and number joined) in its hidden
		// form, the key the profile is stored under (as HomeCacheUseCase.loadCachedUser).
		val token = AppUtils.decrypt(countryCode + PreferenceStore.getSession().userLoginId)

		return profileDbData.loadProfile(token)
	}

	/**
	 * The work runs on subscription; true is emitted only after both the clear and the upsert
	 * finish, and any exception from either is logged, recorded and passed to onError.
	 */
	fun saveProfileSingle(data: UserProfile): Single<Boolean> {
		return Single.create { e: SingleEmitter<Boolean> ->
			try {
				deleteProfileData()
				upsertProfile(data)
				e.onSuccess(true)
			} catch (ex: Exception) {
				ex.message?.let { AnalyticsLogger.log(it) }
				AnalyticsLogger.recordException(ex)
				e.onError(ex)
			}
		}
	}

	fun isProfilePresent(profile: UserProfile?): Boolean {
		if (profile != null)
			return true
		return false
	}

	private fun deleteProfileData() {
		profileDbData.clearProfile()
	}

	private fun upsertProfile(profileResponse: UserProfile) {

		// An existing row for the mobile number is updated with lastSyncTime taken from
		// findProfileId and version reset to 0; otherwise sessionId is set to the system language
		// before inserting.
		val existingDataDeleted: Int = profileDbData.countProfiles(profileResponse.mobileNumber)
		if (existingDataDeleted > 0) {
			val timeStamp = profileDbData.findProfileId(profileResponse.mobileNumber)
			profileResponse.lastSyncTime = timeStamp
			profileResponse.version = 0
			profileDbData.updateProfile(profileResponse)
		} else {
			profileResponse.sessionId = AppUtils.getSystemLanguage()
			profileDbData.insertProfile(profileResponse)
		}
	}

}
