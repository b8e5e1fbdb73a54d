package org.koin.core.logger

/**
 * Logger abstract class
 * @param level - log level
 *
 * @see Level
 */
abstract class Logger(private var level: Level) {

    /**
     * Log information at DEBUG level
     * @param msg
     */
    fun debug(msg: String) {
        // Forwards without checking isEnabled, so filtering by level, if any, is up to the log
        // implementation.
        log(Level.DEBUG, msg)
    }

    /**
     * Log information at ERROR level
     * @param msg
     */
    fun error(msg: String) {
        // Like debug, goes straight to log with no level check.
        log(Level.ERROR, msg)
    }

    /**
     * Log information at INFO level
     * @param msg
     */
    fun info(msg: String) {
        log(Level.INFO, msg)
    }

    /**
     * Abstract function to log information at selected level
     * @param level
     * @param msg
     */
    abstract fun log(level: Level, msg: String)

    /**
     * Is this log level enabled
     */
    fun isEnabled(lvl: Level): Boolean = level <= lvl
}
