/*
 * SessionManager implements AdService by forwarding each call to app-wide singletons:
 * ConfigManager, AdConfigManager, AdManager, AdCache and MessageQueue. The request methods share
 * one path: read ConfigManager's current config, look up an entry with findEntry(url, 0), then
 * pass that entry to AdCache, BoundSession or AdTask. When the config or the entry is missing,
 * they log and report failure through the callback or a Snapshot message instead. The lifecycle
 * methods only delegate to AdManager or AdConfigManager. isLoaded reuses showAd, passing
 * LogConsumer as the callback.
 */
package app.account.session

import android.content.Context
import android.text.TextUtils
import app.ads.config.AdConfigManager
import app.ads.config.AdInteractionListener
import app.ads.controller.AdService
import app.ads.controller.ConfigManager
import app.ads.controller.MessageQueue
import app.ads.controller.loader.AdLoader
import app.ads.controller.slot.AdSlot
import app.ui.session.LifecycleBoundSession
import app.assets.PrefsStore
import app.common.AppContextHolder
import app.filter.entry.ConsentResult
import app.filter.entry.RequestConfig
import app.logging.BaseLogger
import app.overlay.OverlayPresenter
import app.overlay.TaggedValue
import app.state.once.Snapshot
import app.state.once.ValueConsumer
import app.util3.AppUtils
import app.util3.text.TextDecoder
import ads.sdk.bridge.AdManager
import ad.cache.AdCache
import ad.cache.AdTask
import com.strings.codec.runtime.StringDecoder

/**
 * Keeps no state of its own, so every result depends on what the singletons hold at the time of
 * the call, above all the current config.
 */
class SessionManager : AdService {
    companion object {
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 138)
    }

    override fun stop() {
        AdConfigManager.getInstance().pickAd()
    }

    override fun resume() {
        // The empty-string default means a missing key and a stored empty value are handled the
        // same way.
        val uid = PrefsStore.getString(TextDecoder.decode(byteArrayOf(), 142), TextDecoder.decode(byteArrayOf(), 70), "")
        val manager = AdConfigManager.getInstance()
        // Local XML configs are always loaded first; the remote fetch below runs only when the
        // stored value is empty.
        manager.loadXmlConfigs(AppContextHolder.getApplication())
        if (TextUtils.isEmpty(uid)) {
            AdConfigManager.getInstance().fetchRemoteConfig(AppContextHolder.getApplication())
        }
    }

    override fun setPlacement(str: String) {
        val a = AdInteractionListener.obtain()
        a.trackEvent(str)
    }

    /**
     * Yields a Snapshot that either holds a LifecycleBoundSession or carries a failure message.
     * There are three failure cases: no current config, no entry for the url, or AdCache returning
     * no slot for the entry.
     */
    override fun prepareAd(context: Context, url: String): Snapshot<OverlayPresenter> {
        val currentConfig = ConfigManager.getInstance().getCurrentConfig()
        val factory: Snapshot<OverlayPresenter>? =

            if (currentConfig == null) {
                Snapshot.FACTORY.create(message = TextDecoder.decode(byteArrayOf(), 103))
            } else {
                val entry = currentConfig.findEntry(url, 0)
                if (entry == null) {
                    val builder = StringBuilder()
                    AppUtils.appendDecodedAndValue(byteArrayOf(), 24, builder, url)
                    Snapshot.FACTORY.create(message = builder.append(TextDecoder.decode(byteArrayOf(), 107)).toString())

                } else {
                    val mediaSlot = AdCache.instance.prepareItem(entry)
                    if (mediaSlot == null) {
                        Snapshot.FACTORY.create(message = TextDecoder.decode(byteArrayOf(), 175))
                    } else {
                        // The session is bound to the caller's context and gets the prepared slot
                        // before it is wrapped.
                        val session = LifecycleBoundSession(context)
                        session.bindSession(mediaSlot)
                        Snapshot.FACTORY.createWithValue(session)
                    }
                }
            }
        // factory is typed nullable, so if the chosen create call gives null, a fixed failure
        // message is returned instead and the caller always gets a non-null Snapshot.
        return factory ?: Snapshot.FACTORY.create(message = StringDecoder.decode(byteArrayOf(), 222))
    }

    override fun destroy() {
        AdManager.getInstance().releaseAll()
    }

    /**
     * Returns a loader only when a config exists, an entry matches the url and the loader accepts
     * the slot. In every other case the callback gets a TaggedValue with ConsentResult.empty and a
     * message, and null is returned, so callers must handle both outcomes.
     */
    override fun startLoad(request: RequestConfig, slot: AdSlot, callback: ValueConsumer<TaggedValue<RequestConfig>>):
            AdLoader? {
        val config = ConfigManager.getInstance().getCurrentConfig()
        if (config == null) {
            BaseLogger.log(StringDecoder.decode(byteArrayOf(), 175), StringDecoder.decode(byteArrayOf(), 76))
            callback.accept(TaggedValue(request, ConsentResult.empty, TextDecoder.decode(byteArrayOf(), 184)))
        } else {
            val findPolicy = config.findEntry(request.getUrlString(), 0)
            if (findPolicy == null) {
                BaseLogger.log(TextDecoder.decode(byteArrayOf(), 196), AppUtils.buildDecodedText(byteArrayOf(), 232, StringBuilder().append(TextDecoder.decode(byteArrayOf(), 41)).append(request.getUrlString())))
                callback.accept(TaggedValue(request, ConsentResult.empty, AppUtils.buildDecodedText(byteArrayOf(), 81, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 174)).append(request.getUrlString()))))
            } else {
                val loader = BoundSession(request, findPolicy, callback)
                // The slot is checked only after the BoundSession exists, because the check is a
                // method of the loader.
                if (loader.matchesFilter(slot)) {
                    return loader
                } else {
                    BaseLogger.log(TextDecoder.decode(byteArrayOf(), 234), AppUtils.appendDecodedAndBuild(byteArrayOf(), 13, StringBuilder().append(TextDecoder.decode(byteArrayOf(), 251)).append(request.getUrlString())))

                    callback.accept(TaggedValue(request, ConsentResult.empty, AppUtils.appendDecodedAndBuild(byteArrayOf(), 130, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 57)).append(request.getUrlString()))))
                }
            }
        }
        return null
    }

    override fun isLoaded(str: String): Boolean {
        val id = str
        // An id absent from MessageQueue is logged and reported as not loaded, and nothing is
        // shown.
        if (!MessageQueue.getInstance().contains(id)) {
            val tag = TextDecoder.decode(byteArrayOf(), 26)
            val builder = StringBuilder()
            AppUtils.appendDecodedStrVoid(byteArrayOf(), 206, builder, id)
            BaseLogger.log(tag, AppUtils.appendDecodedAndBuild(byteArrayOf(), 146, builder))
            return false
        }
        // Returns true once showAd is called, even if showAd then fails and returns false; any
        // failure reaches only LogConsumer.
        showAd(RequestConfig(id), LogConsumer)
        return true
    }

    override fun pause() {
        AdManager.getInstance().onIdle()
    }

    /**
     * Gives 0 when the config or the entry is missing, so 0 does not tell an empty cache apart
     * from an unknown url.
     */
    override fun countAds(str: String): Int {
        val currentConfig = ConfigManager.getInstance().getCurrentConfig()
        var score = 0
        if (currentConfig == null) {
            BaseLogger.log(TextDecoder.decode(byteArrayOf(), 172), TextDecoder.decode(byteArrayOf(), 123))
        } else {
            val entry = currentConfig.findEntry(str, 0)
            if (entry == null) {
                BaseLogger.log(StringDecoder.decode(byteArrayOf(), 67), TextDecoder.decode(byteArrayOf(), 69))
            } else {
                score = AdCache.instance.computeScore(entry)
            }
        }
        return score
    }

    /**
     * Returns true only after an AdTask has been started, and the callback then gets its result
     * from that task. In the two failure cases the callback is called at once and false is
     * returned.
     */
    override fun showAd(request: RequestConfig, callback: ValueConsumer<TaggedValue<RequestConfig>>): Boolean {
        val config = ConfigManager.getInstance().getCurrentConfig()
        if (config == null) {
            BaseLogger.log(TextDecoder.decode(byteArrayOf(), 31), TextDecoder.decode(byteArrayOf(), 200))
            callback.accept(TaggedValue(request, ConsentResult.empty, StringDecoder.decode(byteArrayOf(), 147)))
        } else {
            val id = request.getUrlString()
            val findPolicy = config.findEntry(id, 0)
            if (findPolicy != null) {
                AdTask(request, findPolicy, callback).execute()
                return true
            } else {
                val tag = TextDecoder.decode(byteArrayOf(), 117)
                val builder = StringBuilder()
                AppUtils.appendDecodedAndValue(byteArrayOf(), 1, builder, id)
                BaseLogger.log(tag, AppUtils.buildDecodedText(byteArrayOf(), 145, builder))
                val builder1 = StringBuilder()
                AppUtils.appendDecodedAndValue(byteArrayOf(), 200, builder1, id)
                callback.accept(TaggedValue(request, ConsentResult.empty, AppUtils.buildDecodedText(byteArrayOf(), 83, builder1)))
            }
        }
        return false
    }

    override fun clear() {
        AdManager.getInstance().resetSession()
    }

    // Logs the result of a fetch started by checkIsCache.
    private object LogConsumer : ValueConsumer<TaggedValue<RequestConfig>> {
        /**
         * The whole TaggedValue is appended to the decoded prefix through its toString.
         */
        override fun accept(t: TaggedValue<RequestConfig>) {
            BaseLogger.debug(StringDecoder.decode(byteArrayOf(), 57), StringDecoder.decode(byteArrayOf(), 237) + t)
        }
    }
}
