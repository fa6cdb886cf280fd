package app.core.base.ads.logging

import app.logging.Logger2

// Logs one tagged line of the ad runtime through a Logger2.
fun Logger2.logTagged(tag: String, message: String) = log(tag, message)

// Logs one tagged error line of the ad runtime through a Logger2.
fun Logger2.logTaggedError(tag: String, message: String) = error(tag, message)
