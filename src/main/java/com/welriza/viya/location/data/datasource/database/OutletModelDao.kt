/*
 * Room data access for the city table, whose rows map to OutletInfo: one insert that skips
 * conflicting rows, a count by name and language, a read of every row and a clear of the whole
 * table.
 */
package com.welriza.viya.location.data.datasource.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welriza.viya.outlet.model.OutletInfo

@Dao
interface OutletModelDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOutlet(store: OutletInfo?): Long

    /**
     * The language argument is compared with the country column.
     */
    @Query("SELECT COUNT(*) FROM city where name=:name and country=:language")
    fun countByNameAndLanguage(name : String?, language : String?): Int

    @Query("Select * from city")
    fun getAllOutlets(): List<OutletInfo>

    @Query("DELETE FROM city")
    fun clearOutlets()

}
