package app.messaging

/** Receives the app's reports: events with their extras, and numbered warnings, errors and infos. */
interface ReportListener {
    fun reportWithExtras(description: String, extras: Map<String, String>)
    fun reportWarning(code: Int)
    fun reportError(code: Int)
    fun reportInfo(code: Int)
    fun send(description: String)
}
