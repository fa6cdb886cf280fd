package app.logging.target

/** Which log a line goes to: [MAIN] is the app's log hub (app.logging.LoggerHolder). */
enum class LogTarget {
    MAIN
}
