/*
 * Receives ad request callbacks from AdManager2, turns each request into a readable description,
 * and writes it to ValueStore.log under decoded tags. A status change does more than log: for
 * TYPE_FULLSCREEN it forwards the request's REQUEST and RESPONSE parameters to ChannelSender. For
 * TYPE_NATIVE it may queue an EntrySlot on MessageQueue. The class holds no mutable state, and one
 * shared instance is handed out through a lazy companion property.
 */
package app.trace.report

import app.ads.config.AdManager2
import app.ads.config.AdRequest
import app.ads.config.AdRequest.ParamKind.REQUEST
import app.ads.config.AdRequest.ParamKind.RESPONSE
import app.ads.config.AdRequest.TYPE_BANNER
import app.ads.config.AdRequest.TYPE_EXPRESS
import app.ads.config.AdRequest.TYPE_FULLSCREEN
import app.ads.config.AdRequest.TYPE_NATIVE
import app.ads.config.AdRequest.TYPE_OTHER
import app.ads.config.AdRequest.TYPE_REWARD
import app.ads.config.AdRequest.TYPE_SPLASH
import app.ads.config.AdRequest.TYPE_VIDEO
import app.ads.config.AdSettings
import app.ads.config.ReportData
import app.ads.controller.MessageQueue
import app.filter.entry.EntrySlot
import app.filter.entry.HeaderEntry
import app.logging.log
import app.messaging.ChannelSender
import app.settings2.ValueStore
import app.state.once.Provider
import app.util3.AppUtils
import app.util3.codec.TextDecoder
import com.strings.core.codec.StringDecoder
import java.util.Locale

/**
 * Logs ad request events and records their request/response parameters.
 */
class NetworkTraceReporter : AdManager2.AdParamCallback {

    /**
     * The log text joins the request description, the event name and the splash details with
     * spaces. Logging happens before header recording and queueing, so an exception in either
     * later step does not stop the log line.
     */
    override fun onStatusChanged(request: AdRequest?, type: Int) {
        val desc = describeRequest(request) + " " + eventName(type) + " " + buildDetails(request, type)
        val logText = StringBuilder()
        ValueStore.log(
            StringDecoder.decode(byteArrayOf(), 106),
            AppUtils.buildDecodedTextWith(byteArrayOf(), 83, logText, desc)
        )
        recordHeaders(request, type)
        val placeId = request?.getPlacementId()
        val slot = request?.getAdUnit()
        val kindStr = request?.getType()
        // Placement id, ad unit and type must all be non-null. The same check lets them be passed
        // straight into HeaderEntry, and a slot is only queued when MessageQueue.endsWithMarker
        // accepts the ad unit.
        if (request != null && type == TYPE_NATIVE && placeId != null && slot != null && kindStr != null) {
            if (MessageQueue.instance.endsWithMarker(slot)) {
                val entry = HeaderEntry(placeId, kindStr, slot)
                val s = EntrySlot(request.getSlotIndex(), entry)
                s.setPosition(request.getRequestIndex())
                // isLoaded is read each time the supplier is applied, not when the slot is queued,
                // so a load that finishes later is still seen.
                s.setResultSupplier(object : Provider<Boolean> {
                    override fun apply(): Boolean {
                        return request.isLoaded
                    }
                })
                MessageQueue.instance.addItem(s)
            }
        }
    }

    /**
     * Native load callbacks are ignored here.
     */
    override fun onNativeLoaded2(request: AdRequest?) {}

    /**
     * Only AdSettings.SUCCESS takes the short message. Any other value, including null, is logged
     * as a failure with the report's JSON appended. If report is null, string concatenation adds
     * the text "null".
     */
    override fun onAdLoadResult(request: AdRequest?, settings: AdSettings?, report: ReportData?) {
        if (settings == AdSettings.SUCCESS) {
            ValueStore.log(
                StringDecoder.decode(byteArrayOf(), 162),
                StringDecoder.decode(byteArrayOf(), 96) + describeRequest(request)
            )
        } else {
            ValueStore.log(
                StringDecoder.decode(byteArrayOf(), 172),
                TextDecoder.decode(byteArrayOf(), 221) + describeRequest(request) +
                    StringDecoder.decode(byteArrayOf(), 208) + report?.toJson()
            )
        }
    }

    override fun onAdClicked(request: AdRequest?) {
        ValueStore.log(
            StringDecoder.decode(byteArrayOf(), 206),
            TextDecoder.decode(byteArrayOf(), 134) + describeRequest(request)
        )
    }

    /**
     * Returns text only for TYPE_SPLASH requests that carry a report, and an empty string
     * otherwise. Each of title, url and category is added only when non-empty, wrapped in its own
     * decoded text. Content comes last and has no trailing text. For example, a report with only
     * url set gives the leading text plus the url segment.
     */
    private fun buildDetails(request: AdRequest?, type: Int): String {
        if (type == TYPE_SPLASH && request != null) {
            val report = request.getReport()
            if (report != null) {
                val sb = StringBuilder()
                sb.append(StringDecoder.decode(byteArrayOf(), 104))
                if (!report.title.isNullOrEmpty()) {
                    sb.append(StringDecoder.decode(byteArrayOf(), 136)).append(report.title)
                        .append(TextDecoder.decode(byteArrayOf(), 208))
                }
                if (!report.url.isNullOrEmpty()) {
                    sb.append(StringDecoder.decode(byteArrayOf(), 175)).append(report.url)
                        .append(TextDecoder.decode(byteArrayOf(), 171))
                }
                if (!report.category.isNullOrEmpty()) {
                    sb.append(TextDecoder.decode(byteArrayOf(), 112)).append(report.category)
                        .append(StringDecoder.decode(byteArrayOf(), 72))
                }
                if (!report.content.isNullOrEmpty()) {
                    sb.append(TextDecoder.decode(byteArrayOf(), 178)).append(report.content)
                }
                return AppUtils.buildDecodedText(byteArrayOf(), 195, sb)
            }
        }
        return ""
    }

    /**
     * A null request yields one fixed decoded string instead of the field list. Otherwise it
     * appends placement id, type, ad unit, platform, slot index and request index, each after its
     * own decoded label. The platform is lowercased with the default locale.
     */
    private fun describeRequest(request: AdRequest?): String {
        if (request == null) return StringDecoder.decode(byteArrayOf(), 152)
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(byteArrayOf(), 95)).append(request.getPlacementId())
        sb.append(StringDecoder.decode(byteArrayOf(), 166)).append(request.getType())
        sb.append(StringDecoder.decode(byteArrayOf(), 11)).append(request.getAdUnit())
        sb.append(TextDecoder.decode(byteArrayOf(), 239)).append(request.getPlatform().lowercase(Locale.getDefault()))
        sb.append(TextDecoder.decode(byteArrayOf(), 131)).append(request.getSlotIndex())
        sb.append(TextDecoder.decode(byteArrayOf(), 222)).append(request.getRequestIndex())
        return sb.toString()
    }

    /**
     * A type that matches none of the constants gets an empty prefix, so only the bracketed number
     * remains. Matched types keep the number too, for example a native event ends in "[" plus
     * TYPE_NATIVE plus "]".
     */
    private fun eventName(type: Int): String {
        val prefix = when (type) {
            TYPE_BANNER -> StringDecoder.decode(byteArrayOf(), 164)
            TYPE_SPLASH -> TextDecoder.decode(byteArrayOf(), 65)
            TYPE_NATIVE -> TextDecoder.decode(byteArrayOf(), 143)
            TYPE_REWARD -> TextDecoder.decode(byteArrayOf(), 59)
            TYPE_FULLSCREEN -> TextDecoder.decode(byteArrayOf(), 124)
            TYPE_VIDEO -> TextDecoder.decode(byteArrayOf(), 96)
            TYPE_EXPRESS -> TextDecoder.decode(byteArrayOf(), 204)
            TYPE_OTHER -> TextDecoder.decode(byteArrayOf(), 66)
            else -> ""
        }
        return prefix + "[" + type + "]"
    }

    /**
     * Only fullscreen requests are recorded. Request and response parameters go under two separate
     * keys, each built from its own decoded prefix and the request's event key.
     */
    private fun recordHeaders(request: AdRequest?, type: Int) {
        if (request != null && TYPE_FULLSCREEN == type) {
            val holder = ChannelSender
            val sb = StringBuilder()
            sb.append(StringDecoder.decode(byteArrayOf(), 188)).append(request.getEventKey())
            val keyReq = AppUtils.buildDecodedText(byteArrayOf(), 32, sb)
            val reqParams = request.getParams(REQUEST)
            holder.getInstance().addHeaders(keyReq, reqParams)
            val sb2 = StringBuilder()
            sb2.append(StringDecoder.decode(byteArrayOf(), 21)).append(request.getEventKey())
            val keyResp = AppUtils.appendDecodedAndBuild(byteArrayOf(), 163, sb2)
            val respParams = request.getParams(RESPONSE)
            holder.getInstance().addHeaders(keyResp, respParams)
        }
    }

    companion object {
        @JvmField
        val logTag: String = TextDecoder.decode(byteArrayOf(), 130)
        /**
         * lazy uses synchronized initialization by default, so concurrent first calls to
         * getInstance still create a single reporter.
         */
        private val instanceLazy = lazy { NetworkTraceReporter() }

        fun getInstance(): NetworkTraceReporter = instanceLazy.value
    }
}
