package com.welriza.viya.core.database

/**
 * The app's Room database, as the location data sources reach it (AppDatabase.getDatabase builds it on first use).
 */
val dB: AppDatabase?
    get() = AppDatabase.getDatabase()
