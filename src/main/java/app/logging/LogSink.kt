package app.logging

// A destination of the app's log lines (logcat, a file ...), as AdInteractionListener and its sinks implement it.
interface LogSink {
    fun log(level: Int, tag: String, msg: String, e: Throwable?)
}
