/*
 * Passes a tag and message to Android's Log at error, debug or warning level, and skips the call
 * when TextHelper finds the message empty.
 */
package com.welriza.viya.helpers

import android.util.Log

object AppLogger {
    @JvmStatic
    fun error(tag: String?, message: String?) {
        if (TextHelper.isNonEmpty(message)) Log.e(tag, message!!)
    }

    @JvmStatic
    fun debug(tag: String?, message: String?) {
        if (TextHelper.isNonEmpty(message)) Log.d(tag, message!!)
    }

    fun warn(tag: String?, message: String?) {
        if (TextHelper.isNonEmpty(message)) Log.w(tag, message!!)
    }
}
