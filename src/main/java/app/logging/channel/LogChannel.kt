package app.logging.channel

import app.logging.BaseLogger

/** The log channel of the page-bound ad sessions. */
object LogChannel : BaseLogger() {
    /** The channel itself, as callers that take it for a singleton name it. */
    val instance: LogChannel get() = this
}
