package ad.cache

import app.ads.controller.ConfigManager
import app.ads.dispatch.cache.AdTaskDispatcher
import app.ads.session.AbstractAdSession
import app.filter.entry.HeaderEntry
import app.filter.entry.RequestConfig
import app.overlay.TaggedValue
import app.state.once.ValueConsumer
import app.trace.report.AdAction

/**
 * An ad shown straight through the ad runtime for a config entry: it waits in the entry's dispatch queue,
 * and each action that comes back is handed to the callback as its result.
 */
class AdTask @JvmOverloads constructor(
    config: RequestConfig,
    entry: HeaderEntry,
    private val callback: ValueConsumer<TaggedValue<RequestConfig>>? = null
) : AbstractAdSession(config, entry) {

    fun execute() = showAd()

    override fun getPriority(): Int = getConfig().getPriority()

    override fun getStatus(): Int = getConfig().getMaxAttempts()

    override fun getErrorCode(): Int = getConfig().getRetryCount()

    override fun showAd() {
        val configured = getConfig().getTimeoutMillis()
        scheduleReconnect(if (configured == 0L) ConfigManager.getInstance().getTimeout(getAdRecord().type) else configured)
        AdTaskDispatcher.getInstance().enqueue(this)
    }

    override fun close() {
        super.close()
        AdTaskDispatcher.getInstance().remove(this)
    }

    override fun setAction(action: AdAction, message: String) {
        super.setAction(action, message)
        if (action == AdAction.CLOSE || action == AdAction.CLOSED || action == AdAction.FAILED || action == AdAction.ERROR) close()
        val result = action.result ?: return
        callback?.accept(TaggedValue(getConfig(), result, message))
    }
}
