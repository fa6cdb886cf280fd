package app.lifecycle.session

/** What a [app.lifecycle.core.Router] request resolved to: the path and the instance it made (or null). */
class InvokeResult(val path: String, val instance: Any?)
