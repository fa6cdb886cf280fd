package app.core.base.ads.logging

import app.logging.BaseLogger

// Logs one tagged line of the ad runtime through a BaseLogger.
fun BaseLogger.logTagged(tag: String, message: String) = log(tag, message)

// Logs one tagged error line of the ad runtime through a BaseLogger.
fun BaseLogger.logTaggedError(tag: String, message: String) = error(tag, message)
