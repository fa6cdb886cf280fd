package app.ads.dispatch.cache

import ad.cache.AdCache
import ad.cache.AdTask
import app.ads.config.AdInteractionListener
import app.ads.controller.ConfigManager
import app.ui.session.MessageQueue
import app.ads.session.AdSession
import app.ads.session.AdSource
import app.lifecycle.mainthread.SocketSession
import app.logging.BaseLogger
import app.logging.level.LogLevel
import app.strings.codec.StringCodec
import app.strings.concat.StringConcat
import app.trace.report.AdAction
import app.trace.report.MediaSlot
import com.app.decoder.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Serializes ad display for one placement: queued or cache-supplied sources are shown one at a
 * time, and the busy flag holds back the rest until the shown ad reports CLOSE.
 */
class AdLoader(private val placement: String) {

    private val logTag: String = StringDecoder.decode(byteArrayOf(), 32) + placement + "]"

    private val requestQueue: MessageQueue<AdSource> = MessageQueue()

    /**
     * Set in showAd just before handing an ad off, cleared only by AdCallback on CLOSE; while set,
     * loadAds queues AdSession sources and reports ERROR to any other kind.
     */
    private val busy = AtomicBoolean(false)

    /**
     * Takes the head of the queue via poll when it has items and returns null when it is empty, so
     * a queued source counts as consumed once picked.
     */
    private fun peekAd(): AdSource? {
        return if (requestQueue.hasItems()) requestQueue.poll() else null
    }

    private fun showAd(source: AdSource) {
        val adData = source.adData
        BaseLogger.log(LogLevel.DEFAULT, logTag, StringCodec.decode(byteArrayOf(), 229) + adData)
        // AdTask sources listed in the current config with a positive cache score are finished
        // right here: SHOW and CLOSE are reported directly, busy is never set, and the next pass
        // runs without creating a new candidate.
        if (source is AdTask) {
            ConfigManager.getInstance().getCurrentConfig()?.let { cfg ->
                if (cfg.listItems().contains(adData)) {
                    if (AdCache.instance.hasPositiveScore(adData)) {
                        BaseLogger.log(LogLevel.DEFAULT, logTag, StringCodec.decode(byteArrayOf(), 146))
                        source.loadAd(AdAction.SHOW, StringCodec.decode(byteArrayOf(), 77))
                        source.loadAd(AdAction.CLOSE, "")
                        reloadAds(false)
                        return
                    }
                }
            }
        }

        // Busy until AdCallback receives CLOSE.
        busy.set(true)

        val status = source.getStatus()
        val error = source.getErrorCode()
        val builder = StringBuilder()
        StringConcat.appendDecodedInt(byteArrayOf(), 121, builder, status)
        BaseLogger.log(LogLevel.DEFAULT, logTag, StringConcat.appendDecodedIntAndBuild(byteArrayOf(), 79, builder, error))
        // The source's status and error code choose the call: for example, status 0 with error 0
        // goes to loadAd, while status 2 with error 0 goes to requestAd with both values passed
        // along.
        if (status <= 0 && error <= 0) {
            AdInteractionListener.obtain().loadAd(adData.key, AdCallback(source))
        } else {
            AdInteractionListener.obtain().requestAd(adData.key, AdCallback(source), status, error)
        }
    }

    /** Handle a failure from the cache: report FAIL + CLOSE, then re-schedule next load. */
    private fun handleFailure(source: AdSource, failureAd: MediaSlot) {
        BaseLogger.log(
            LogLevel.DEFAULT, logTag,
            StringDecoder.decode(byteArrayOf(), 82) + failureAd.slotId +
                StringCodec.decode(byteArrayOf(), 65) + failureAd.slotType
        )
        // The failure slot is assigned as the listener before FAIL and CLOSE are reported, so
        // those actions go out with it attached.
        source.listener = failureAd
        source.loadAd(AdAction.FAIL, "")
        source.loadAd(AdAction.CLOSE, "")
        // loadAds only calls this for AdSession sources, so the next pass may ask the cache for a
        // new candidate; repeated failures nest one loadAds call inside another until the queue
        // and the cache both yield nothing.
        reloadAds(source is AdSession)
    }

    /** Create a new ad source for the placement, only when [createSync] is set. */
    private fun createAd(createSync: Boolean): AdSource? =
        if (createSync) AdCache.instance.findCandidate(placement) else null

    private fun hasQueuedAds(): Boolean {
        return requestQueue.hasItems()
    }

    private fun reloadAds(createSync: Boolean) {
        BaseLogger.log(
            LogLevel.DEFAULT, logTag,
            StringConcat.appendAndBuild(
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 21)).append(createSync).append('['),
                placement, ']'
            )
        )
        // Differs from calling loadAds directly only in logging the createSync value and placement
        // first.
        loadAds(createSync)
    }

    /**
     * Core dispatch. Pick a source (queued first, otherwise create one), check
     * it against the cache, then show it, queue it or report its failure.
     */
    fun loadAds(async: Boolean = false) {
        val builder = StringBuilder()
        StringConcat.appendDecodedBoolean(byteArrayOf(), 105, builder, async)
        BaseLogger.log(
            LogLevel.DEFAULT, logTag,
            StringConcat.appendAndBuild(
                builder.append(StringDecoder.decode(byteArrayOf(), 173)).append(requestQueue.count())
                    .append(StringCodec.decode(byteArrayOf(), 63)),
                placement, ']'
            )
        )
        // A queued source always comes first; the cache is asked for a candidate only when the
        // queue is empty and async is true, so the default call just drains the queue.
        val source = peekAd() ?: createAd(async)
        if (source == null) {
            BaseLogger.log(LogLevel.DEFAULT, logTag, StringDecoder.decode(byteArrayOf(), 203))
            return
        }

        // Only AdSession sources are checked against the cache before showing.
        var allow = true
        if (source is AdSession) {
            // A non-null result is the slot describing why the item cannot be prepared; null means
            // the session may go on.
            val failureAd = AdCache.instance.prepareItem(source.adData)
            if (failureAd != null) {
                handleFailure(source, failureAd)
                allow = false
            } else {
                BaseLogger.log(LogLevel.DEFAULT, logTag, StringDecoder.decode(byteArrayOf(), 68))
            }
        } else {
            BaseLogger.log(LogLevel.DEFAULT, logTag, StringCodec.decode(byteArrayOf(), 87))
        }

        val builder1 = StringBuilder()
        StringConcat.appendDecodedBoolean(byteArrayOf(), 184, builder1, allow)
        BaseLogger.log(
            LogLevel.DEFAULT, logTag,
            builder1.append(StringCodec.decode(byteArrayOf(), 227)).append(busy.get()).toString()
        )
        if (!allow) return

        // A polled AdSession goes back onto the queue to wait for CLOSE, while any other source
        // gets ERROR and is dropped.
        if (busy.get()) {
            BaseLogger.log(LogLevel.DEFAULT, logTag, StringDecoder.decode(byteArrayOf(), 122))
            if (source is AdSession) requestQueue.enqueue(source)
            else source.loadAd(AdAction.ERROR, StringDecoder.decode(byteArrayOf(), 55))
            return
        }

        showAd(source)
    }

    fun removeAd(source: AdSource) {
        requestQueue.remove(source)
    }

    /**
     * Both this and enqueueAd trigger a pass with async false, so only queued sources are
     * considered and no candidate is created.
     */
    fun requeueAd(source: AdSource) {
        requestQueue.enqueue(source)
        loadAds()
    }

    fun enqueueAd(source: AdSource) {
        requestQueue.append(source)
        loadAds()
    }

    /**
     * Lets callers check whether a source is still waiting, since it leaves the queue as soon as
     * loadAds picks it.
     */
    fun containsAd(source: AdSource): Boolean = requestQueue.contains(source)

    /**
     * Forwards actions to the source's own callback and updates this loader's
     * busy and reload state.
     */
    inner class AdCallback(private val ad: AdSource) : SocketSession(ad.adData) {

        // The base class and the source's own callback see every action first; the loader's own
        // state changes only after that.
        override fun setAction(action: AdAction, error: String) {
            super.setAction(action, error)
            ad.loadAd(action, error)

            when (action) {
                AdAction.CLOSE -> {
                    // Cleared before reloading so that the next pass can show an ad instead of
                    // queueing it.
                    busy.set(false)
                    // Clear the load callback registered for this ad.
                    AdInteractionListener.obtain().putLoadCallback(ad.adData.key, null)
                    // The next pass asks the cache for a fresh candidate only when hasStarted() is
                    // true and the ad is an AdSession.
                    reloadAds(hasStarted() && ad is AdSession)
                }
                AdAction.FAIL -> {
                    // FAIL leaves busy set, and only AdTask sources trigger a queue-only pass
                    // here; the flag is released when CLOSE arrives.
                    if (ad is AdTask) reloadAds(false)
                }
                else -> {}
            }
        }
    }
}
