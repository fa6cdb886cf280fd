/*
 * Turns ad listener callbacks into tagged log lines and actions passed to the inherited
 * dispatchAction. Each callback logs under one tag built from the constructor label, appending
 * getElapsedMillis to a decoded message, then dispatches one ActionType. The two failure callbacks
 * dispatch only while hasClosed is false. onReconnect and the two public log methods also pass a
 * message string with their action.
 */
package app.lifecycle.mainthread

import app.ads.config.AdInteractionListener.AdListener
import app.ads.config.AdRequest
import app.ads.config.ReportData
import app.logging.BaseLogger as Logger
import app.settings2.ValueStore
import app.strings.builder.text.DecodingBuilder
import app.strings.cipher.text.TextDecoder
import app.trace.report.AdAction as ActionType
import com.strings.decode.runtime.StringDecoder

/**
 * Ad listener that logs every callback under its tag and forwards it as an action.
 */
open class TaggedLogger(private val label: String) : MainThreadTask(), AdListener {

    /**
     * Built once at construction, with the label between a decoded prefix and a closing bracket,
     * so every log line from one instance carries the same tag.
     */
    private val tag: String = TextDecoder.decode(byteArrayOf(), 27) + label + "]"

    /**
     * With a null report, report?.toJson() is null and string concatenation appends the text null.
     * FAILED is skipped once hasClosed returns true.
     */
    override fun onAdFailed(data: AdRequest?, report: ReportData?) {
        Logger.log(ValueStore, tag, TextDecoder.decode(byteArrayOf(), 168) + getElapsedMillis() + StringDecoder.decode(byteArrayOf(), 111) + report?.toJson())
        if (!hasClosed()) {
            dispatchAction(ActionType.FAILED)
        }
    }

    /**
     * Uses the same guard as onAdFailed, so both failure paths map to FAILED and stay silent after
     * closing.
     */
    override fun onAdError(report: ReportData?) {
        Logger.log(ValueStore, tag, TextDecoder.decode(byteArrayOf(), 57) + getElapsedMillis() + TextDecoder.decode(byteArrayOf(), 227) + report?.toJson())
        if (!hasClosed()) {
            dispatchAction(ActionType.FAILED)
        }
    }

    override fun onAdShown(data: AdRequest?) {
        Logger.log(ValueStore, tag, DecodingBuilder.buildWithSuffix(byteArrayOf(), 2, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 127)).append(getElapsedMillis())))
        dispatchAction(ActionType.SHOW)
    }

    override fun onAdClosed(data: AdRequest?) {
        Logger.log(ValueStore, tag, DecodingBuilder.buildWithSuffix(byteArrayOf(), 160, StringBuilder().append(TextDecoder.decode(byteArrayOf(), 69)).append(getElapsedMillis())))
        dispatchAction(ActionType.CLOSED)
    }

    override fun onAdRewarded(data: AdRequest?) {
        Logger.log(ValueStore, tag, DecodingBuilder.buildWithTrailer(byteArrayOf(), 104, StringBuilder().append(TextDecoder.decode(byteArrayOf(), 137)).append(getElapsedMillis())))
        dispatchAction(ActionType.REWARDED)
    }

    /**
     * Unlike the other callbacks, reconnecting dispatches ERROR with a fixed decoded message.
     */
    override fun onReconnect() {
        Logger.log(ValueStore, tag, DecodingBuilder.buildWithSuffix(byteArrayOf(), 186, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 181)).append(getElapsedMillis())))
        dispatchAction(ActionType.ERROR, TextDecoder.decode(byteArrayOf(), 232))
    }

    override fun onAdClicked(data: AdRequest?) {
        Logger.log(ValueStore, tag, DecodingBuilder.buildWithSuffix(byteArrayOf(), 71, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 212)).append(getElapsedMillis())))
        dispatchAction(ActionType.CLICKED)
    }

    /**
     * Dispatches CLOSED with the caller's message, or a decoded default when none is given, unlike
     * onAdClosed, which sends no message.
     */
    fun logDebugMessage(message: String = StringDecoder.decode(byteArrayOf(), 28)) {
        Logger.log(ValueStore, tag, DecodingBuilder.buildWithTrailer(byteArrayOf(), 47, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 99)).append(getElapsedMillis())))
        dispatchAction(ActionType.CLOSED, message)
    }

    /**
     * ERROR counterpart of logDebugMessage, with its own decoded default message.
     */
    fun logErrorMessage(message: String = StringDecoder.decode(byteArrayOf(), 213)) {
        Logger.log(ValueStore, tag, DecodingBuilder.buildWithTrailer(byteArrayOf(), 244, StringBuilder().append(TextDecoder.decode(byteArrayOf(), 193)).append(getElapsedMillis())))
        dispatchAction(ActionType.ERROR, message)
    }
}
