package app.lifecycle.core.util

import app.network.log.AppLog

/** The result helper's log: a message with its values, at debug or error level. */
object ResultHelperLog {
    fun debug(message: String, vararg values: Any?) {
        AppLog.outDebug("", if (values.isEmpty()) message else message + values.joinToString(prefix = " "), null)
    }

    fun error(message: String) {
        AppLog.outError("", message, null)
    }
}
