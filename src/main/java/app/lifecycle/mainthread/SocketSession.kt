/*
 * Tracks one connection's ad lifecycle by acting as the ad load callback and logging each event
 * under a per-connection tag. A timeout is scheduled on construction, using the configured value
 * for the connection type. If onAdFinished arrives first, it dispatches the closing actions and
 * cancels the timeout. If the timeout fires first, onReconnect records EXPIRED and dispatches
 * CLOSED.
 */
package app.lifecycle.mainthread

import app.ads.config.AdInteractionListener
import app.ads.config.AdRequest
import app.ads.config.ReportData
import app.ads.controller.ConfigManager
import app.filter.entry.HeaderEntry
import app.logging.log
import app.logging.target.LogTarget
import app.trace.report.AdAction
import app.trace.report.MediaSlot
import app.trace.tracking.RequestTracker
import ad.cache.AdCache
import com.strings.codec.runtime.StringDecoder
import core.text.codec.TextDecoder
import core.text.concat.StringConcat

open class SocketSession(private val connection: HeaderEntry) : MainThreadTask(), AdInteractionListener.AdLoadCallback {

    /**
     * The tag is built from a prefix, the connection key and a closing bracket, so each log line
     * names its connection.
     */
    private val logTag: String = TextDecoder.decode(byteArrayOf(), 54) + connection.key + "]"

    override fun onAdLoadFailed(request: AdRequest?, report: ReportData?) {
        LogTarget.MAIN.log(logTag, "${StringDecoder.decode(byteArrayOf(), 42)}${RequestTracker.describe(request)}${TextDecoder.decode(byteArrayOf(), 239)}${report?.toJson()}")
    }

    override fun onAdStarted(request: AdRequest?) {
        LogTarget.MAIN.log(logTag, StringConcat.appendTextDecoded(byteArrayOf(), 76, StringBuilder().append(TextDecoder.decode(byteArrayOf(), 238)).append(this).append(StringDecoder.decode(byteArrayOf(), 229)).append(getElapsedMillis())))
        val adEntry = AdInteractionListener.obtain().getAdInfo(request)
        LogTarget.MAIN.log(logTag, StringConcat.appendValueAndChar(StringBuilder().append(TextDecoder.decode(byteArrayOf(), 127)).append(adEntry).append(TextDecoder.decode(byteArrayOf(), 101)).append(adEntry?.source).append(StringDecoder.decode(byteArrayOf(), 96)), adEntry?.label, ']'))
        // Only connections of a tracked type are stored as media slots
        if (request != null && RequestTracker.isTrackedType(connection.type)) {
            RequestTracker.markEvent(request, AdAction.STARTED)
            // The slot holds both the connection and the request, and it is added to the shared
            // cache together with connection.value.
            MediaSlot(connection, request).let { AdCache.instance.addItem(connection.value, it) }
        }
        // FAILED is dispatched if any one of the three checks is false. Nothing is dispatched here
        // only when all three hold.
        if (isCompleted().not() || isReported().not() || isVerified().not()) dispatchAction(AdAction.FAILED)
    }

    override fun onAdFinished() {
        LogTarget.MAIN.log(logTag, StringConcat.appendTextDecoded(byteArrayOf(), 253, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 163)).append(getElapsedMillis())))
        // EXPIRED comes before CLOSED only when the session is not completed. CLOSED is dispatched
        // in every case.
        if (!isCompleted()) dispatchAction(AdAction.EXPIRED)
        dispatchAction(AdAction.CLOSED)
        // Stops the pending timeout so onReconnect cannot fire after a normal finish and dispatch
        // CLOSED a second time.
        cancelReconnect()
    }

    override fun onLoadError(report: ReportData?) {
        LogTarget.MAIN.log(logTag, "${StringDecoder.decode(byteArrayOf(), 88)}${report?.toJson()}")
    }

    override fun onAdLoaded() {
        LogTarget.MAIN.log(logTag, StringConcat.appendDecoded(byteArrayOf(), 1, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 145)).append(getElapsedMillis())))
    }

    override fun onReconnect() {
        LogTarget.MAIN.log(logTag, TextDecoder.decode(byteArrayOf(), 43))
        // This runs when the timeout elapses before onAdFinished. EXPIRED is recorded with a
        // reason string rather than dispatched.
        this.recordAction(AdAction.EXPIRED, StringDecoder.decode(byteArrayOf(), 167))
        dispatchAction(AdAction.CLOSED)
    }

    init {
        // The timer starts during construction. A configured timeout of zero or less for this type
        // schedules nothing.
        scheduleReconnect(ConfigManager.getInstance().getTimeout(connection.type))
    }
}
