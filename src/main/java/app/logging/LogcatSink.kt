/*
 * Prints each line to logcat at its given level, but only while the hub reports logging enabled.
 * With a throwable, its stack trace is appended after the message and a decoded separator.
 */
package app.logging

import android.util.Log
import app.decode.StringDecoder
import app.util3.AppUtils

class LogcatSink : LogSink {
    override fun log(level: Int, tag: String, message: String, throwable: Throwable?) {
        if (!LoggerHolder.holder.get().isEnabled()) return
        Log.println(
            level,
            tag,
            if (throwable != null) {
                AppUtils.newBuilderWithString(message).append(StringDecoder.decode(ByteArray(0), 160)).append(Log.getStackTraceString(throwable)).toString()
            } else {
                message
            },
        )
    }
}
