package app.cache

import app.network.log.AppLog

// Reports a user or app event by name, with optional parameters, to the app's event log.
object EventReporter {
    private const val TAG = "event"

    @JvmStatic
    fun sendMessage(name: String) {
        sendEvent(name, emptyMap())
    }

    @JvmStatic
    @JvmOverloads
    fun sendEvent(name: String, params: Map<String, Any?> = emptyMap()) {
        AppLog.getLogger(TAG).info(name, params.toString())
    }

    @JvmStatic
    fun addEvent(name: String, params: Map<String, Any?>) {
        sendEvent(name, params)
    }
}
