/*
 * Logging helper that sends tagged messages to one shared logger, joining the tag and message with
 * a single space before writing them at one of four levels.
 */
package app.log

import app.network.log.AppLog
import app.util.text.TextDecoder

object Logger2 {

    fun isDebugEnabled(): Boolean = app.config.debug.DebugFlags.isDebugEnabled()

    /**
     * Created once when the object first initializes; every log method below writes through this
     * same instance.
     */
    val logSink =
        AppLog.getLogger(TextDecoder.decode(byteArrayOf(),41))

    fun logDebug(tag: String, msg: String) {
        logSink.infoPlain("$tag $msg")
    }

    fun logInfo(tag: String, msg: String) {
        logSink.debugLine("$tag $msg")
    }

    fun logWarning(tag: String, msg: String) {
        logSink.infoLine("$tag $msg")
    }

    fun logError(tag: String, msg: String) {
        logSink.wtfLine("$tag $msg")
    }
}
