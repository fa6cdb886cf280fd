package app.logging

import android.util.Log

/** Loggers by tag over the app's log hub ([LoggerHolder]). */
object LogFactory {
    @JvmStatic
    fun getLogger(tag: String): TagLogger = TagLogger(tag)

    class TagLogger(private val tag: String) {
        fun error(message: String) {
            LoggerHolder.instance.log(Log.ERROR, tag, message, null)
        }
    }
}
