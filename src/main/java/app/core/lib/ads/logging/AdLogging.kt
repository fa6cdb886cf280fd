package app.core.lib.ads.logging

import app.logging.BaseLogger

/** Logs one ad-flow event under [tag] through this logger. */
fun BaseLogger.logEvent(tag: String, message: String) {
    log(tag, message)
}
