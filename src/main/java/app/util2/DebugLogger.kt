/*
 * Forwards the tag, message and optional throwable to the AppLog output of the same level, but
 * only while LogConfig's debugEnabled flag is set. The flag is read on every call, so switching it
 * takes effect on the next message.
 */
package app.util2

import app.core.LogConfig
import app.network.log.AppLog

object DebugLogger {

    /**
     * Leaving out e passes null on to AppLog.
     */
    fun logDebug(tag: String, msg: String, e: Throwable? = null) {
        if (LogConfig.getInstance().debugEnabled) {
            AppLog.outDebug(tag, msg, e)
        }
    }


    fun logInfo(tag: String, msg: String, e: Throwable? = null) {
        if (LogConfig.getInstance().debugEnabled) {
            AppLog.outInfo(tag, msg, e)
        }
    }


    fun logWarning(tag: String, msg: String, e: Throwable? = null) {
        if (LogConfig.getInstance().debugEnabled) {
            AppLog.outWarning(tag, msg, e)
        }
    }


    fun logError(tag: String, msg: String, e: Throwable? = null) {
        if (LogConfig.getInstance().debugEnabled) {
            AppLog.outError(tag, msg, e)
        }
    }


    fun logVerbose(tag: String, msg: String, e: Throwable? = null) {
        if (LogConfig.getInstance().debugEnabled) {
            AppLog.outVerbose(tag, msg, e)
        }
    }
}
