package app.platform.base.analytics.logging

import app.logging.Logger2

/** Logs one message under the given tag through this logger. */
fun Logger2.logMessage(tag: String, message: String) {
    log(tag, message)
}
