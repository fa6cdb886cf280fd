/*
 * Singleton ResultCallback that logs, at info level, the name of every attached InvokeResult after
 * a decoded prefix.
 */
package app.ui.helper

import app.base.DebugLog
import app.codec.ByteStringDecoder
import app.lifecycle.session.InvokeResult
import app.lifecycle.session.ResultCallback

object LoggingListener : ResultCallback {
    override fun onAttach(result: InvokeResult) {
        DebugLog.logInfo(ByteStringDecoder.decode(byteArrayOf(), 188) + result.name)
    }
}
