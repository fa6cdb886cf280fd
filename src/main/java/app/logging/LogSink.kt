package app.logging

/** Receives each log line (level as in android.util.Log). */
interface LogSink {
    fun log(level: Int, tag: String, msg: String, e: Throwable?)
}
