package app.logging

// Logs one warning through the given logger.
fun logWarn(logger: BaseLogger, tag: String, message: String) = logger.warn(tag, message)
