/*
 * Reads and writes cached user profiles through the DAO fetched from DatabaseProvider on every
 * call. Only the profile load is deferred: it wraps the query in a Single that runs when
 * subscribed, emits the result as a resource and reports failures to analytics. The other
 * operations run their query immediately on the caller's thread and hand back the DAO's result.
 */
package com.welriza.viya.profile.data.datasource.database

import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.DatabaseProvider
import com.welriza.viya.core.network.Resource
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.profile.data.repository.ProfileRepo
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class ProfileDbDataSource : ProfileRepo.ProfileDbData {
    override fun loadProfile(userId: String?): Single<Resource> =
        Single.create(ProfileFetchEmitter(userId))

    /**
     * The !! turns a null database or DAO into a NullPointerException instead of a null result;
     * the insert, count and id lookup below do the same.
     */
    override fun updateProfile(userProfile: UserProfile?): Int =
        DatabaseProvider.getDatabase()?.profileDao()?.updateProfile(userProfile)!!

    override fun clearProfile() {
        DatabaseProvider.getDatabase()?.profileDao()?.clearProfiles()
    }

    /**
     * Counts only rows saved under the current system language, so a profile stored under another
     * language counts as 0.
     */
    override fun countProfiles(userId: String?): Int =
        DatabaseProvider.getDatabase()?.profileDao()
            ?.countByUser(userId, AppUtils.getSystemLanguage())!!

    override fun insertProfile(userProfile: UserProfile?): Long? =
        DatabaseProvider.getDatabase()?.profileDao()?.insertProfile(userProfile)!!

    /**
     * Matches on the current system language as well as the user id.
     */
    override fun findProfileId(userId: String?): Long? =
        DatabaseProvider.getDatabase()?.profileDao()
            ?.findIdByUser(userId, AppUtils.getSystemLanguage())!!

    /**
     * Runs the profile query at subscription time and emits it as a SUCCESS resource tagged
     * VIEW_PROFILE_API.
     */
    class ProfileFetchEmitter(val userId: String?) : SingleOnSubscribe<Resource> {

        override fun subscribe(emitter: SingleEmitter<Resource>) {

            try {
                // A null database and a user with no row both give a null profile, which is still
                // emitted as SUCCESS rather than as an error.
                val profile = DatabaseProvider.getDatabase()?.profileDao()?.getProfile(userId)

                emitter.onSuccess(
                    Resource(
                        ResultStatus.SUCCESS,
                        profile, ResultStatus.VIEW_PROFILE_API
                    )
                )
            }catch (e: Exception){
                // The message is logged only when non-null; the exception is then recorded and
                // passed to the subscriber as an error.
                e.message?.let { AnalyticsLogger.log(it) }
                AnalyticsLogger.recordException(e)
                emitter.onError(e)
            }
        }
    }


}
