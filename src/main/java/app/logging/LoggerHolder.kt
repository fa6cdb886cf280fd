package app.logging

import android.util.Log

/** The app's log: [Logger2]s write through [log] to logcat. */
class LoggerHolder private constructor() {

    fun log(level: Int, tag: String, message: String, throwable: Throwable?) {
        Log.println(level, tag, if (throwable != null) message + '\n' + Log.getStackTraceString(throwable) else message)
    }

    fun getLogger(tag: String): Logger2 = Logger2().also { it.tag = tag }

    companion object {
        @JvmStatic
        val instance = LoggerHolder()
    }
}
