/*
 * RxJava Action that empties every table of the app database, doing nothing if no database is
 * returned.
 */
package com.welriza.viya.helpers

import com.welriza.viya.core.database.DatabaseProvider
import io.reactivex.functions.Action

internal object ClearDatabaseAction : Action {
    override fun run() {
        DatabaseProvider.getDatabase()?.clearAllTables()
    }
}
