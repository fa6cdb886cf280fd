package app.lifecycle.session

/**
 * What a [app.lifecycle.core.Router] request resolved to: the path (read as [name] too) and the
 * instance it made, or null (read as [element] too).
 */
class InvokeResult(val path: String, val instance: Any?) {
    val name: String get() = path
    val element: Any? get() = instance
}
