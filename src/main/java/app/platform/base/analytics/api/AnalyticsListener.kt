package app.platform.base.analytics.api

/**
 * Receives the analytics calls of the game and ad flows: level progress and named events. The start
 * (com.ixletro.InitModule) registers one as the app's report channel ([app.messaging.ChannelSender]),
 * so it takes that channel's reports too: events with extras as named events, errors as level fails.
 * Infos and warnings have no level call that their names point to (and no caller): they stay unmapped.
 */
interface AnalyticsListener : app.messaging.ReportListener {
    fun startLevel(level: Int)

    fun finishLevel(level: Int)

    fun failLevel(level: Int)

    fun trackEvent(eventName: String, params: Map<String, String>)

    override fun send(name: String)

    override fun reportWithExtras(description: String, extras: Map<String, String>) = trackEvent(description, extras)

    override fun reportInfo(code: Int) {}

    override fun reportWarning(code: Int) {}

    override fun reportError(code: Int) = failLevel(code)
}
