/*
 * Room access to the profile_entity table, mostly keyed by user_id; the id lookup and the count
 * also filter on language. Room generates the implementation at build time.
 */
package com.welriza.viya.profile.data.datasource.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.welriza.viya.booking.entity.UserProfile

@Dao
interface ProfileDao {
    /**
     * REPLACE removes any row whose key conflicts and inserts the new one, and Room returns the
     * inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfile(userProfile: UserProfile?): Long
    /**
     * Returns how many rows changed, which is 0 when no row has the entity's primary key.
     */
    @Update
    fun updateProfile(userProfile: UserProfile?):Int
    @Query("SELECT * FROM `profile_entity` WHERE user_id =:userId")
    fun getProfile(userId: String?): UserProfile?
    @Query("DELETE FROM `profile_entity`")
    fun clearProfiles()
    /**
     * Yields null when no row matches both the user and the language.
     */
    @Query("SELECT ID FROM `profile_entity` WHERE user_id =:userId and language=:language")
    fun findIdByUser(userId: String?, language: String): Long?
    @Query("SELECT COUNT(ID) FROM `profile_entity` WHERE user_id =:userId and language=:language")
    fun countByUser(userId: String?, language: String): Int
}
