package app.logging

// Logs one message through a tagged BaseLogger at info level.
fun BaseLogger.logMessage(tag: String, message: String) = info(tag, message)

// Logs the first line of a listing through a tagged BaseLogger at info level.
fun BaseLogger.listBegin(tag: String, message: String) = info(tag, message)

// Logs one message at info level to the log that the target names.
fun app.logging.target.LogTarget.log(tag: String, message: String) =
    LoggerHolder.instance.log(android.util.Log.INFO, tag, message, null)
