/*
 * Implements HomeRepo.HomeDbData by handing each call to a DAO fetched from
 * DatabaseProvider.getDatabase() at the moment of the call; the class keeps no state between
 * calls. Lookups for profiles, courses and brands also pass AppUtils.getSystemLanguage(), so their
 * results depend on the device language at call time. Methods that return a non-null value apply
 * !! after the safe calls, so a missing database or DAO throws NullPointerException there. The
 * Unit methods do nothing in that case, and findProfileId and insertProfile return null.
 * getProfile is the only asynchronous method: it wraps the query in an RxJava Single that either
 * emits a Resource or logs the error and passes it on.
 */
package com.welriza.viya.home.data.datasource.database

import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.DatabaseProvider
import com.welriza.viya.core.network.Resource
import com.welriza.viya.coupon.model.RecordStamp
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.home.data.repository.HomeRepo
import com.welriza.viya.booking.model2.ClubInfo
import com.welriza.viya.booking.model2.CourseInfo
import com.welriza.viya.booking.model2.PlayerType
import com.welriza.viya.helpers.AppUtils
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class RoomHomeDbData : HomeRepo.HomeDbData {

    override fun findProfileId(key: String): Long? {
        // Scoped to the current system language, as are countProfiles, getCourses and getBrands.
        return DatabaseProvider.getDatabase()?.profileDao()?.findIdByUser(key, AppUtils.getSystemLanguage())
    }

    override fun deletePlayerTypes(playerTypes: List<PlayerType>) {
        DatabaseProvider.getDatabase()?.golfDao()?.deletePlayerTypes(playerTypes)
    }

    override fun deleteCourses(courses: List<CourseInfo>) {
        DatabaseProvider.getDatabase()?.golfDao()?.deleteCourses(courses)
    }

    override fun getCourses(): List<CourseInfo> {
        return DatabaseProvider.getDatabase()?.golfDao()?.getCourses(AppUtils.getSystemLanguage())!!
    }

    override fun insertCourses(courses: List<CourseInfo>) {
        DatabaseProvider.getDatabase()?.golfDao()?.insertCourses(courses)
    }

    override fun getPlayerTypes(): List<PlayerType> {
        // No language argument is passed here, unlike getCourses and getBrands.
        return DatabaseProvider.getDatabase()?.golfDao()?.getPlayerTypes()!!
    }

    override fun insertBrands(brands: List<ClubInfo>) {
        DatabaseProvider.getDatabase()?.golfDao()?.insertBrands(brands)
    }

    override fun getBrands(): List<ClubInfo> {
        return DatabaseProvider.getDatabase()?.golfDao()?.getBrands(AppUtils.getSystemLanguage())!!
    }

    override fun deleteBrands(brands: List<ClubInfo>) {
        DatabaseProvider.getDatabase()?.golfDao()?.deleteBrands(brands)
    }

    override fun insertPlayerTypes(playerTypes: List<PlayerType>) {
        DatabaseProvider.getDatabase()?.golfDao()?.insertPlayerTypes(playerTypes)
    }

    override fun getProfile(key: String): Single<Resource> {
        // Single.create runs the profile query anew for each subscriber, not when getProfile is
        // called.
        return Single.create(ProfileFetchOnSubscribe<Any?>(key))
    }

    override fun updateProfile(profile: UserProfile): Int {
        return DatabaseProvider.getDatabase()?.profileDao()?.updateProfile(profile)!!
    }

    override fun clearProfiles() {
        DatabaseProvider.getDatabase()?.profileDao()?.clearProfiles()
    }

    override fun countProfiles(key: String): Int {
        return DatabaseProvider.getDatabase()?.profileDao()?.countByUser(key, AppUtils.getSystemLanguage())!!
    }

    override fun insertBarcode(record: RecordStamp): Long {
        return DatabaseProvider.getDatabase()?.barcodeDao()?.insertBarcode(record)!!
    }

    override fun insertProfile(profile: UserProfile): Long? {
        // Returns null instead of throwing when the database or DAO is unavailable, unlike
        // insertBarcode and updateProfile.
        return DatabaseProvider.getDatabase()?.profileDao()?.insertProfile(profile)
    }

    override fun clearBarcodes() {
        DatabaseProvider.getDatabase()?.barcodeDao()?.deleteBarcodes()
    }

    /**
     * Holds the key and runs the lookup on whatever thread subscribes, so the caller's subscribeOn
     * decides where the query runs.
     */
    private class ProfileFetchOnSubscribe<T>(private val profileKey: String) : SingleOnSubscribe<Resource> {

        override fun subscribe(emitter: SingleEmitter<Resource>) {
            try {

                // The profile is null if the database or DAO is missing, and it is still emitted
                // with SUCCESS status.
                val profile = DatabaseProvider.getDatabase()?.profileDao()?.getProfile(profileKey)

                emitter.onSuccess(Resource(ResultStatus.SUCCESS, profile, ResultStatus.CUSTOMER_PROFILE))
            } catch (e: Exception) {
                // The message is logged only when it is non-null. The exception is always recorded
                // before onError hands it to the subscriber.
                e.message?.let { AnalyticsLogger.log(it) }
                AnalyticsLogger.recordException(e)
                emitter.onError(e)
            }
        }
    }

}
