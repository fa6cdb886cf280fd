package app.platform.base.analytics.api

/** Receives the analytics calls of the game and ad flows: level progress and named events. */
interface AdInteractionListener {
    fun startLevel2(level: Int)

    fun finishLevel2(level: Int)

    fun failLevel2(level: Int)

    fun trackEvent(eventName: String, params: Map<String, String>)

    fun send(name: String)
}
