package app.core.sdk.cache

import app.network.log.AppLog

/** Logs the start-up's actions (when the action-log flag is on). */
object ActionLogger {
    fun log(action: String) {
        AppLog.printLine(action)
    }
}
