package app.logging.channel

import app.logging.Logger2

/** The log channel of the page-bound ad sessions. */
object LogChannel : Logger2() {
    /** The channel itself, as callers that take it for a singleton name it. */
    val instance: LogChannel get() = this
}
