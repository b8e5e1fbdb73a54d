/*
 * Declares the Room database with one DAO accessor per feature and keeps a single lazily built
 * instance in the companion. getDatabase() builds it on the first call and returns that same
 * object on every later call.
 */
package com.welriza.viya.core.database

import androidx.room.Room
import androidx.room.RoomDatabase
import com.welriza.viya.accesspass.data.datasource.datasource.database.entity.AccessPassDao
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.golf.golfBooking.data.datasource.database.entity.GolfDao
import com.welriza.viya.home.data.datasource.database.BarcodeDao
import com.welriza.viya.location.data.datasource.database.CourseModelDao
import com.welriza.viya.location.data.datasource.database.OutletModelDao
import com.welriza.viya.location.data.datasource.database.PressReleaseModelDao
import com.welriza.viya.profile.data.datasource.database.ProfileDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun accessPassDao(): AccessPassDao

    abstract fun barcodeDao(): BarcodeDao

    abstract fun profileDao(): ProfileDao

    abstract fun outletModelDao(): OutletModelDao

    abstract fun golfDao(): GolfDao

    abstract fun courseModelDao(): CourseModelDao

abstract fun pressReleaseModelDao(): PressReleaseModelDao


    companion object {

        var instance: AppDatabase? = null

        @Synchronized
        fun getDatabase(): AppDatabase {
            if (instance == null) {
                // If the schema version changes and no migration exists, the destructive fallback
                // drops and recreates the tables, so stored rows are lost. Queries are also
                // allowed on the main thread.
                instance = Room.databaseBuilder(
                    ViyaApp.instance!!,
                    AppDatabase::class.java,
                    "viya_database"
                )
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
            }
            return instance!!
        }
    }
}
