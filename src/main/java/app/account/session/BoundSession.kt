/*
 * Ties a lazily built AdSession for one request to the host owner's lifecycle. Session actions
 * flow into moveToState, which updates the base state and, when an action carries a result, sends
 * the host, that result and the message to resultSink. canStart decides whether showing may begin;
 * onStartRequested then asks the session to show.
 */
package app.account.session

import app.ads.controller.slot.AdSlot
import app.ads.logging.LogScope
import app.ads.session.AbstractAdSession
import app.ads.session.AdSession
import app.filter.entry.HeaderEntry
import app.filter.entry.RequestConfig
import app.logging.BaseLogger
import app.overlay.TaggedValue
import app.protect.strings.runtime.codec.TextDecoder
import app.state.once.BiCallback
import app.state.once.ValueConsumer
import app.trace.report.AdAction
import app.trace.report.MediaSlot
import com.protect.strings.runtime.StringDecoder

class BoundSession(
    private val host: RequestConfig,
    request: HeaderEntry,
    private val resultSink: ValueConsumer<TaggedValue<RequestConfig>>
) : BaseLifecycleObserver(host.getOwner()) {

    private val request = request
    private val tag = "${StringDecoder.decode(byteArrayOf(), 189)}${request.key}]"
    /**
     * The session is built on the first createLogger call, including one made from close; its
     * callback sends every action into moveToState.
     */
    private val sessionLazy = lazy {
        AdSession(host, request, object : BiCallback<AdAction, String> {
            override fun accept(action: AdAction, message: String) {
                moveToState(action, message)
            }
        })
    }

    override fun close() {
        super.close()
        // The session is closed after the base observer.
        createLogger().close()
    }

    /**
     * Returns false at the first missing prerequisite: no listener, no controller slot, or a slot
     * that does not match this object's string form; otherwise the listener decides.
     */
    override fun canStart(): Boolean {
        BaseLogger.debug(LogScope, tag, TextDecoder.decode(byteArrayOf(), 164))
        var rawListener = createLogger().getListener()
        var listener: MediaSlot?
        if (rawListener == null) {
            BaseLogger.debug(LogScope, tag, TextDecoder.decode(byteArrayOf(), 249))
            return false
        } else {
            listener = rawListener
        }
        val rawSlot = getController().getSlot()
        val slot: AdSlot
        if (rawSlot == null) {
            BaseLogger.debug(LogScope, tag, TextDecoder.decode(byteArrayOf(), 204))
            return false
        } else {
            slot = rawSlot
        }
        if (!slot.matches(this.toString())) {
            BaseLogger.debug(LogScope, tag, TextDecoder.decode(byteArrayOf(), 151))
            return false
        }
        run {
            // A closed session throws instead of returning false.
            if (createLogger().hasClosed()) {
                throw Exception(StringDecoder.decode(byteArrayOf(), 149))
            }
            return listener.dispatchShow(host, getController(), createLogger())
        }
    }

    override fun onStartRequested() {
        BaseLogger.debug(LogScope, tag, TextDecoder.decode(byteArrayOf(), 65))
        createLogger().showAd()
    }

    override fun moveToState(action: AdAction, message: String) {
        super.moveToState(action, message)
        val it = action.result
        // Actions with a null result update state only.
        if (it != null) {
            val res = TaggedValue(host, it, message)
            resultSink.accept(res)
        }
    }

    override fun createLogger(): AbstractAdSession {
        // Returns the same lazy instance on every call, cast to its base type.
        return sessionLazy.value as AbstractAdSession
    }
}
