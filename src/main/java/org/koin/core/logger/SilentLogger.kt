package org.koin.core.logger

/**
 * Logger that discards every message
 */
class SilentLogger : Logger(Level.ERROR) {
    /**
     * Empty body, so every level, ERROR included, produces no output.
     */
    override fun log(level: Level, msg: String) { }
}
