package errorlog.report.core

/** Hears the errors that the app reports. */
interface ErrorListener {
    fun e(msg: String?, error: Exception?)
}
