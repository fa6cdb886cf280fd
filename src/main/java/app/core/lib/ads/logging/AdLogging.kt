package app.core.lib.ads.logging

import app.logging.Logger2

/** Logs one ad-flow event under [tag] through this logger. */
fun Logger2.logEvent(tag: String, message: String) {
    log(tag, message)
}
