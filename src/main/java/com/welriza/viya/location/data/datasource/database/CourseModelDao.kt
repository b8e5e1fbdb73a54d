/*
 * Room data access for the location table, whose rows map to Course: one insert that skips
 * conflicting rows, a count by name and language, a read of every row and a clear of the whole
 * table.
 */
package com.welriza.viya.location.data.datasource.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welriza.viya.outlet.model.Course

@Dao
interface CourseModelDao {

    /**
     * With IGNORE a conflicting row is left unchanged and the returned row id is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertCourse(course: Course?): Long

    /**
     * The language argument is compared with the country column.
     */
    @Query("SELECT COUNT(*) FROM location where name=:name and country=:language")
    fun countByNameAndLanguage(name : String?,language : String?): Int

    @Query("Select * from location")
    fun getAllCourses(): List<Course>

    @Query("DELETE FROM location")
    fun clearCourses()

}
