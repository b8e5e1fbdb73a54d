/*
 * Writes server data for the home screen into a local store reached through homeDbData, and reads
 * a cached profile back. Each public save method wraps its store calls in Single.create, so
 * nothing runs until a caller subscribes, and the work runs on the subscribing thread unless a
 * scheduler is applied. On success the Single emits true. On any Exception, the message and the
 * exception go to AnalyticsLogger and the Single fails with that exception. The private update
 * helpers replace a stored list: they delete what is stored, tag incoming items with the system
 * language where shown, then insert them.
 */
package com.welriza.viya.home.usecase

import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.booking.model2.ClubInfo
import com.welriza.viya.booking.model2.CouponBaseCourses
import com.welriza.viya.booking.model2.CourseInfo
import com.welriza.viya.booking.model2.PlayerType
import com.welriza.viya.coupon.model.RecordStamp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.home.data.repository.HomeRepo
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.TextHelper
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class HomeCacheUseCase(var homeDbData: HomeRepo.HomeDbData) :
    BaseUseCase {

    private fun clearProfiles() {
        homeDbData.clearProfiles()
    }

    /**
     * Old rows are deleted only when the store returns some. For example, with 3 stored and 5
     * incoming courses, the 3 go to deleteCourses and the 5 go to insertCourses.
     */
    private fun updateCourses(courseList: List<CourseInfo>) {
        var list = homeDbData.getCourses()
        //Update list
        if (TextHelper.hasItems(list)) {
            homeDbData.deleteCourses(list)
        }

        // Each course is tagged with the current system language. An empty list skips tagging but
        // still goes to insertCourses.
        if (TextHelper.hasItems(courseList)) {
            courseList.forEach {
                it.locale = AppUtils.getSystemLanguage()
            }
        }
        homeDbData.insertCourses(courseList)
    }

    /**
     * Uses the same replace pattern as updateCourses, applied to brands, with each incoming club
     * tagged with the system language.
     */
    private fun updateBrands(clubList: List<ClubInfo>) {
        val list = homeDbData.getBrands()
        if (TextHelper.hasItems(list)) {
            homeDbData.deleteBrands(list)
        }

        if (TextHelper.hasItems(clubList)) {
            clubList.forEach {
                it.locale = AppUtils.getSystemLanguage()
            }
        }
        homeDbData.insertBrands(clubList)
    }

    /**
     * Uses the same replace pattern, but incoming player types are inserted without a locale tag.
     */
    private fun updatePlayerTypes(playerTypeList: List<PlayerType>) {
        val list = homeDbData.getPlayerTypes()
        if (TextHelper.hasItems(list)) {
            homeDbData.deletePlayerTypes(list)
        }
        homeDbData.insertPlayerTypes(playerTypeList)
    }

    // An existing record for the key is refreshed, otherwise the profile is stored as new
    private fun upsertProfile(data: UserProfile) {
        val count = homeDbData.countProfiles(data.mobileNumber)
        if (count > 0) {
            val profileId = homeDbData.findProfileId(data.mobileNumber)
            data.lastSyncTime = profileId
            data.version = 0L
            homeDbData.updateProfile(data)
        } else {
            data.sessionId = AppUtils.getSystemLanguage()
            homeDbData.insertProfile(data)
        }
    }

    fun saveProfile(data: UserProfile): Single<Boolean> {
        return Single.create(SingleOnSubscribe { emitter: SingleEmitter<Boolean> ->
            try {
                // The cache is cleared and the flag reset before upsertProfile, so its count
                // check sees the store after clearProfiles.
                clearProfiles()
                AppUtils.saveFlag(false)
                upsertProfile(data)
                emitter.onSuccess(true)
            } catch (e: Exception) {
                e.message?.let { AnalyticsLogger.log(it) }
                AnalyticsLogger.recordException(e)
                emitter.onError(e)
            }
        })
    }

    /**
     * The order is courses, then player types, then brands. If one step throws, the steps before
     * it have already run and the Single fails.
     */
    fun saveCouponBooking(couponBasedCourseBookingRes: CouponBaseCourses): Single<Boolean> {
        return Single.create(SingleOnSubscribe { emitter: SingleEmitter<Boolean> ->
            try {
                updateCourses(couponBasedCourseBookingRes.courseList)
                updatePlayerTypes(couponBasedCourseBookingRes.playerTypeList)
                updateBrands(couponBasedCourseBookingRes.brandList)

                emitter.onSuccess(true)
            } catch (e: Exception) {
                e.message?.let { AnalyticsLogger.log(it) }
                AnalyticsLogger.recordException(e)
                emitter.onError(e)
            }
        })
    }

    /**
     * Clears stored barcodes first, so an empty list leaves no records inserted and still emits
     * true. Each string becomes one RecordStamp holding the code, the session's profileCompleted
     * value and the system language.
     */
    fun cacheBarcodes(data: List<String>): Single<Boolean> {
        return Single.create(SingleOnSubscribe { emitter: SingleEmitter<Boolean> ->
            try {
                homeDbData.clearBarcodes()

                for (s in data) {
                    val record = RecordStamp()
                    record.setCode(s)
                    record.setLabel(PreferenceStore.getSession().profileCompleted)
                    record.setNote(AppUtils.getSystemLanguage())
                    homeDbData.insertBarcode(record)
                }

                emitter.onSuccess(true)
            } catch (e: Exception) {
                e.message?.let { AnalyticsLogger.log(it) }
                AnalyticsLogger.recordException(e)
                emitter.onError(e)
            }
        })
    }

    fun loadCachedUser(): Single<Resource> {
        // The lookup key is the member's mobile number (country dial code and number joined with
        // no separator) in its hidden form, the key saveProfile stores the profile under.
        return homeDbData.getProfile(
            AppUtils.decrypt(
                PreferenceStore.getSession().countryPhoneCode + PreferenceStore.getSession().userLoginId
            )
        )
    }

    /**
     * Returns false only for null. No field of the profile is checked.
     */
    fun isNotNull(res: UserProfile?): Boolean {
        return res != null
    }
}
