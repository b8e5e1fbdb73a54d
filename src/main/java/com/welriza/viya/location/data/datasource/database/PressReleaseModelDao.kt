/*
 * Room data access for the area table, whose rows map to NewsItem: one insert that skips
 * conflicting rows, a count by name and language, a filtered read and a clear of the whole table.
 */
package com.welriza.viya.location.data.datasource.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welriza.viya.outlet.model.NewsItem

@Dao
interface PressReleaseModelDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPressRelease(course: NewsItem?): Long

    @Query("SELECT COUNT(*) FROM area where name=:name and country=:language")
    fun countByNameAndLanguage(name : String?, language : String?): Int

    /**
     * Only rows whose city and country both equal the arguments are returned; no match gives an
     * empty list.
     */
    @Query("Select * from area where city=:city and country=:language")
    fun getPressReleases(city : String?, language : String?): List<NewsItem>

    @Query("DELETE FROM area")
    fun clearPressReleases()

}
