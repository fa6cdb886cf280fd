/*
 * Gates warning and debug output behind AppGlobals.debugEnabled, forwarding each tag and message
 * pair to AppLog only while that flag is set.
 */
package app.base

import app.codec.StringDecoder
import app.network.log.AppLog
import com.app.res.strings.TextDecoder

object DebugLog {
    init {
        StringDecoder.decode(byteArrayOf(), 123)
    }

    fun logWarn(tag: String, message: String) {
        if (AppGlobals.debugEnabled) {
            AppLog.warnPair(tag, message)
        }
    }

    fun logDebug(tag: String, message: String) {
        if (AppGlobals.debugEnabled) {
            AppLog.logPair(tag, message)
        }
    }

    fun logInfo(message: String) {
        if (AppGlobals.debugEnabled) {
            // Uses a fixed decoded tag, so callers pass only the message.
            AppLog.logPair(TextDecoder.decode(byteArrayOf(), 69), message)
        }
    }
}
