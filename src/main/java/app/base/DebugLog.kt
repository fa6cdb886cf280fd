package app.base

import app.codec.StringDecoder
import app.databinding.Logger2
import com.app.res.strings.TextDecoder

object DebugLog {
    init {
        StringDecoder.decode(byteArrayOf(), 123)
    }

    fun logWarn(tag: String, message: String) {
        if (AppGlobals.debugEnabled) {
            Logger2.AppLog.warnPair(tag, message)
        }
    }

    fun logDebug(tag: String, message: String) {
        if (AppGlobals.debugEnabled) {
            Logger2.AppLog.logPair(tag, message)
        }
    }

    fun logInfo(message: String) {
        if (AppGlobals.debugEnabled) {
            Logger2.AppLog.logPair(TextDecoder.decode(byteArrayOf(), 69), message)
        }
    }
}
