package app.recents.state

/** Thrown when a reflected field, method or constructor can't be reached. */
class ReflectionException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
