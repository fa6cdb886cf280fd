package errorlog.report.core

/** Where the app's errors go: the listener that the start sets. */
object ErrorReporter {
    @JvmStatic
    var listener: ErrorListener? = null
}
