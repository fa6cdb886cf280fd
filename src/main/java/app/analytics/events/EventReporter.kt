/*
 * Turns app actions into analytics reports sent through AnalyticsManager in two forms: sendMessage
 * with only an event name, or logEvent with a name plus a small ArrayMap of string parameters.
 * Most event names and parameter keys are produced at call time by StringCodec or StringDecoder,
 * while the config and report-fetch callbacks use plain literal names. The three two-argument pair
 * senders first pass their event name through tryIncrement, which reads and bumps a per-event
 * count in DailyEventCounter, so once the limit check fails those events are dropped without any
 * signal to the caller. The object holds no state of its own, and all counting lives in
 * DailyEventCounter.
 */
package app.analytics.events

import android.content.Context
import androidx.collection.ArrayMap
import app.analytics.AnalyticsManager
import app.recents.state.DataLogger
import app.codec.StringDecoder
import app.logging.BaseLogger
import app.ui.base.ApplicationHolder
import app.util3.AppUtils
import com.secure.strings.codec.StringCodec

object EventReporter {

    @JvmField
    val REPORT_TAG: String = StringCodec.decode(byteArrayOf(), 18)

    private val context: Context
        get() = ApplicationHolder.instance.application

    /**
     * Sends a logEvent with a one-entry map whose key and value are both decoded here, unlike the
     * name-only senders.
     */
    fun sendStartEvent() {
        val params = ArrayMap<String, String>()
        params[StringCodec.decode(byteArrayOf(), 222)] = StringDecoder.decode(
            byteArrayOf(), 232
        )
        AnalyticsManager.logEvent(StringDecoder.decode(byteArrayOf(), 171), params)
    }

    fun sendPingEvent() {
        AnalyticsManager.sendMessage(StringDecoder.decode(byteArrayOf(), 76))
    }

    /**
     * Returns quietly when tryIncrement refuses, so callers can't tell whether the report went
     * out.
     */
    fun sendLimitedPair(buttonId: String, value: String) {
        val event = StringDecoder.decode(byteArrayOf(), 49)
        // The decoded name is used both as the counter key and as the logged event name, so the
        // count tracks exactly the event that is sent.
        if (!tryIncrement(event)) return
        val params = ArrayMap<String, String>()
        params[StringDecoder.decode(byteArrayOf(), 254)] = buttonId
        params[StringCodec.decode(byteArrayOf(), 154)] = value
        AnalyticsManager.logEvent(event, params)
    }

    fun sendDetailEvent() {
        AnalyticsManager.sendMessage(StringCodec.decode(byteArrayOf(), 92))
    }

    /**
     * Returns true and stores count + 1 when the stored count passes isBelowLimit, and otherwise
     * returns false and leaves the count as it is. For example, a stored count of 2 that is still
     * below the limit becomes 3 and the caller sends, while at the limit nothing changes and the
     * caller returns early.
     */
    fun tryIncrement(event: String): Boolean {
        val count = DailyEventCounter.getCount(event)
        // The event name and its current count are logged before the limit check, so refused
        // attempts also appear in the log.
        BaseLogger.log(
            DataLogger.instance,
            StringCodec.decode(byteArrayOf(), 102),
            StringBuilder().let { sb ->
                AppUtils.appendDecodedStr(byteArrayOf(), 32, sb, event)
                AppUtils.appendDecodedIntBuild(byteArrayOf(), 63, sb, count)
            }
        )
        // The check uses the count read before this call, so the value stored next equals the
        // number of reports allowed so far, including this one.
        if (!DailyEventCounter.isBelowLimit(count)) return false
        DailyEventCounter.putCount(event, count + 1)
        return true
    }

    fun sendResumeEvent() {
        AnalyticsManager.sendMessage(StringCodec.decode(byteArrayOf(), 142))
    }

    fun sendWithValue(value: String) {
        val params = ArrayMap<String, String>()
        params[StringCodec.decode(byteArrayOf(), 26)] = value
        AnalyticsManager.logEvent(StringDecoder.decode(byteArrayOf(), 252), params)
        params.clear()
    }

    fun sendOpenEvent() {
        AnalyticsManager.sendMessage(StringDecoder.decode(byteArrayOf(), 10))
    }

    fun sendCrashEvent() {
        AnalyticsManager.sendMessage(StringDecoder.decode(byteArrayOf(), 99))
    }

    /**
     * Same flow as sendLimitedPair, but counted under the event name decoded here.
     */
    fun sendSecondLimitedPair(buttonId: String, value: String) {
        val event = StringDecoder.decode(byteArrayOf(), 51)
        if (!tryIncrement(event)) return
        val params = ArrayMap<String, String>()
        params[StringCodec.decode(byteArrayOf(), 161)] = buttonId
        params[StringDecoder.decode(byteArrayOf(), 255)] = value
        AnalyticsManager.logEvent(event, params)
    }

    fun sendShareEvent() {
        AnalyticsManager.sendMessage(StringCodec.decode(byteArrayOf(), 162))
    }

    fun sendPurchaseEvent() {
        AnalyticsManager.sendMessage(StringDecoder.decode(byteArrayOf(), 134))
    }

    fun sendRateEvent() {
        AnalyticsManager.sendMessage(StringDecoder.decode(byteArrayOf(), 137))
    }

    fun sendSkipEvent() {
        AnalyticsManager.sendMessage(StringDecoder.decode(byteArrayOf(), 235))
    }

    fun sendMapEvent() {
        val params = ArrayMap<String, String>()
        params[StringDecoder.decode(byteArrayOf(), 30)] = StringDecoder.decode(byteArrayOf(), 137)
        AnalyticsManager.logEvent(StringDecoder.decode(byteArrayOf(), 102), params)
    }

    /**
     * Third counted sender: the caller's key and value are stored under two decoded parameter
     * keys.
     */
    fun sendPairEvent(key: String, value: String) {
        val event = StringCodec.decode(byteArrayOf(), 60)
        if (!tryIncrement(event)) return
        val params = ArrayMap<String, String>()
        params[StringCodec.decode(byteArrayOf(), 186)] = key
        params[StringCodec.decode(byteArrayOf(), 62)] = value
        AnalyticsManager.logEvent(event, params)
    }

    fun sendAdEvent() {
        val params = ArrayMap<String, String>()
        params[StringDecoder.decode(byteArrayOf(), 36)] = StringCodec.decode(byteArrayOf(), 216)
        AnalyticsManager.logEvent(StringDecoder.decode(byteArrayOf(), 101), params)
    }

    fun sendCloseEvent() {
        AnalyticsManager.sendMessage(StringDecoder.decode(byteArrayOf(), 198))
    }

    fun sendErrorEvent() {
        AnalyticsManager.sendMessage(StringCodec.decode(byteArrayOf(), 33))
    }

    /** The config bundle could not be fetched and a fallback copy was used. */
    fun onConfigFallbackUsed() {
        // Literal event names here and below read the same in source as in the reports.
        AnalyticsManager.sendMessage("config_fallback_used")
    }

    /** Neither the config bundle's fetch nor its fallback gave a value. */
    fun onConfigFetchFailed(remoteMessage: String, fallbackMessage: String) {
        // Both failure messages travel in one event, so the remote and fallback causes can be read
        // side by side.
        val params = ArrayMap<String, String>()
        params["remote"] = remoteMessage
        params["fallback"] = fallbackMessage
        AnalyticsManager.logEvent("config_fetch_failed", params)
    }

    /** The report config could not be fetched and a fallback copy was used. */
    fun onEventFallbackUsed() {
        AnalyticsManager.sendMessage("event_fallback_used")
    }

    /** Neither the report config's fetch nor its fallback gave a value. */
    fun onEventFetchFailed(remoteMessage: String, fallbackMessage: String) {
        // Uses the same remote and fallback keys as onConfigFetchFailed and differs only in the
        // event name.
        val params = ArrayMap<String, String>()
        params["remote"] = remoteMessage
        params["fallback"] = fallbackMessage
        AnalyticsManager.logEvent("event_fetch_failed", params)
    }

    /**
     * Name-only report, like the other send…Event methods that call sendMessage.
     */
    fun sendExitEvent() {
        AnalyticsManager.sendMessage(StringCodec.decode(byteArrayOf(), 165))
    }
}
