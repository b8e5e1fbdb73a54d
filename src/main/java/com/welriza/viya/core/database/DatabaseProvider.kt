/*
 * Returns the shared AppDatabase by delegating to AppDatabase.getDatabase().
 */
package com.welriza.viya.core.database

object DatabaseProvider {

    private lateinit var database: AppDatabase

    fun getDatabase(): AppDatabase {
        database = AppDatabase.getDatabase()
        return database
    }
}
