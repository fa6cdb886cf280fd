package app.crash

import app.network.log.AppLog

/** Short log calls of the containers and app-open code, written through [AppLog]. */
object AppLogger {
    @JvmStatic
    fun debug(tag: String, message: String) {
        AppLog.debug(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        AppLog.warnLine(tag, message)
    }
}
