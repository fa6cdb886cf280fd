/*
 * Loads and shows ads for one ad unit and delivers each resulting AdEvent to callbacks tied to a
 * LifecycleOwner. Builder collects suspend callbacks in two per-event maps, each callback to run
 * either at once or after the owner is resumed, and then one of three entry points starts the
 * flow. loadWithListener starts a load through AdController, loadAd opens through
 * ActivityRouter.openUrl, and show either reports a failure or preloads through ActivityRouter.
 * Every outcome, local or forwarded by an EventForwarder, passes through dispatchEvent, which logs
 * it and runs the matching callbacks on the owner's lifecycleScope. The owner is held weakly, so
 * events that arrive after it is collected are dropped.
 */
package ads.lifecycle.banner

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.ads.controller.AdController
import app.ads.controller.ConfigManager
import app.filter.entry.RequestConfig
import app.sdk.core.ads.controller.render.AdContainer
import app.sdk.core.ads.controller.render.AdViewFactory
import app.ads.controller.slot.AdSlot
import app.databinding.Logger
import app.text.builder.StringAppender
import app.text.cipher.StringCipher
import com.core.text.decode.StringDecoder
import java.lang.ref.WeakReference
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdLoader private constructor() {

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 180)
    }

    /**
     * Set only by loadWithListener and read only by destroy, so the other entry points never need
     * it.
     */
    private lateinit var listener: AdSlot
    /**
     * Lateinit; each Builder entry point assigns it before any method here reads it.
     */
    private lateinit var adUnitId: String
    /**
     * Null until Builder.withRenderer; destroy substitutes a DefaultNativeRender when it is still
     * null.
     */
    private var renderer: AdContainer? = null

    /**
     * Callbacks run as soon as an event is dispatched, without waiting for the owner's state.
     */
    private var primaryCallbacks: EnumMap<AdEvent, suspend (RequestConfig) -> Unit>? = null
    /**
     * Callbacks deferred until the owner reaches the resumed state.
     */
    private var secondaryCallbacks: EnumMap<AdEvent, suspend (RequestConfig) -> Unit>? = null

    private var forceReload = false
    private var loaded: Boolean = false
    private lateinit var ownerRef: WeakReference<LifecycleOwner>

    /**
     * Creates an empty map on first use so that lookups in dispatchEvent never meet null.
     */
    private fun getSecondaryCallbacks(): EnumMap<AdEvent, suspend (RequestConfig) -> Unit> {
        this.secondaryCallbacks = this.secondaryCallbacks ?: EnumMap<AdEvent, suspend (RequestConfig) -> Unit>(
            AdEvent::class.java
        )
        return this.secondaryCallbacks!!
    }

    private fun getPrimaryCallbacks(): EnumMap<AdEvent, suspend (RequestConfig) -> Unit> {
        this.primaryCallbacks = this.primaryCallbacks ?: EnumMap<AdEvent, suspend (RequestConfig) -> Unit>(
            AdEvent::class.java
        )
        return this.primaryCallbacks!!
    }

    private fun loadAds() {
        // Because canShowAds returns false, the count check below decides between reporting a
        // failure and preloading.
        if (this.canShowAds()) {
            this@AdLoader.dispatchEvent(this@AdLoader.adUnitId, AdEvent.ERROR, RequestConfig(this@AdLoader.adUnitId))
            this@AdLoader.dispatchEvent(this@AdLoader.adUnitId, AdEvent.FAILED, RequestConfig(this@AdLoader.adUnitId))
        } else if (AdController.getInstance().countAds(this@AdLoader.adUnitId) > 0) {
            Logger.AppLog.warnPair(
                StringCipher.decode(byteArrayOf(), 193), StringCipher.decode(byteArrayOf(), 130)
            )
            this@AdLoader.dispatchEvent(this@AdLoader.adUnitId, AdEvent.ERROR, RequestConfig(this@AdLoader.adUnitId))
            this@AdLoader.dispatchEvent(this@AdLoader.adUnitId, AdEvent.FAILED, RequestConfig(this@AdLoader.adUnitId))
        } else {
            // The forwarder sends each event from the preload back into dispatchEvent, so results
            // reach the same callbacks.
            ActivityRouter.preload(
                this@AdLoader.adUnitId,
                EventForwarder(this@AdLoader.adUnitId) { s, type, requestConfig ->
                    kotlin.run {
                        this@AdLoader.dispatchEvent(
                            s, type, requestConfig
                        )
                    }
                })
        }
    }

    /**
     * Callbacks run in order: the immediate one for the event type, then the deferred one after
     * whenResumed. For example, a FAILED event while the owner is paused runs the immediate FAILED
     * callback now, and the deferred one only on the next resume.
     */
    private fun dispatchEvent(adUnitId: String, type: AdEvent, requestConfig: RequestConfig) {
        val tag = StringCipher.decode(byteArrayOf(), 187)
        val builder = StringBuilder()
        StringAppender.appendDecoded(byteArrayOf(), 161, builder, adUnitId)
        Logger.AppLog.warnPair(
            tag, builder.append(StringDecoder.decode(byteArrayOf(), 27)).append(type).append(']').toString()
        )
        // A null reference means the owner was collected; the event is logged but no callback
        // runs.
        val owner = this.ownerRef.get()
        if (owner != null) {
            // Main.immediate runs the block without re-posting when the caller is already on the
            // main thread.
            owner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                val primaryCallback =
                    this@AdLoader.getPrimaryCallbacks()[type]
                if (null != primaryCallback) primaryCallback(requestConfig)

                // Suspends until the owner is resumed; if its lifecycleScope is cancelled first,
                // the deferred callback never runs.
                owner.whenResumed {
                    val secondaryCallback =
                        this@AdLoader.getSecondaryCallbacks()[type]
                    if (null != secondaryCallback) secondaryCallback(requestConfig)
                }
            }
        }
    }

    /**
     * openUrl receives the owner-derived context; its results come back through the forwarder.
     */
    private fun showAds() {
        val canshowAds: Boolean = this@AdLoader.canShowAds()
        if (canshowAds) {
            this@AdLoader.dispatchEvent(this@AdLoader.adUnitId, AdEvent.EXPIRE, RequestConfig(this@AdLoader.adUnitId))
            this@AdLoader.dispatchEvent(this@AdLoader.adUnitId, AdEvent.READY, RequestConfig(this@AdLoader.adUnitId))
            this@AdLoader.dispatchEvent(this@AdLoader.adUnitId, AdEvent.CLOSED, RequestConfig(this@AdLoader.adUnitId))
        } else ActivityRouter.openUrl(
            this@AdLoader.context,
            this@AdLoader.adUnitId,
            true,
            EventForwarder(this@AdLoader.adUnitId) { s, type, requestConfig ->
                kotlin.run {
                    this@AdLoader.dispatchEvent(
                        s, type, requestConfig
                    )
                }
            })
    }

    // 只查询配置并记录日志，结果始终为 false
    private fun canShowAds(): Boolean {
        val configEntry = ConfigManager.getInstance().findConfig(this@AdLoader.adUnitId)
        configEntry?.type
        Logger.AppLog.warnPair(
            StringDecoder.decode(byteArrayOf(), 78),
            StringDecoder.decode(byteArrayOf(), 31) + "false]"
        )
        return false
    }

    private val context: Context
        get() {
            // An Activity owner is used directly, and a Fragment supplies requireContext, which
            // throws if the fragment is not attached. Any other owner, or a collected one, falls
            // back to AppContextHolder.context.
            val owner = this@AdLoader.ownerRef.get()
            val result = if (owner is Activity) {
                (owner as Activity)

            } else {
                if (owner is Fragment) {
                    (owner as Fragment).requireContext()
                } else AppContextHolder.context
            }
            return result
        }

    private fun destroy() {
        // Ensures startLoad below always receives a non-null renderer.
        if (this@AdLoader.renderer == null) {
            Logger.AppLog.logPair(
                StringDecoder.decode(byteArrayOf(), 206), StringDecoder.decode(byteArrayOf(), 72)
            )
            renderer = DefaultNativeRender()
        }

        run {
            // A renderer that is also an AdViewFactory has its current ad closed before the new
            // load starts.
            if (renderer is AdViewFactory) {
                val viewfactory = this@AdLoader.renderer as AdViewFactory
                viewfactory.closeAd()
            }
        }
        Logger.AppLog.warnPair(
            StringDecoder.decode(byteArrayOf(), 16), StringDecoder.decode(
                byteArrayOf(), 93
            ) + this@AdLoader.adUnitId + "]"
        )
        // The RequestConfig carries the unit id, the owner, which is null if already collected,
        // and the renderer. Load events are forwarded into dispatchEvent.
        AdController.getInstance().startLoad(RequestConfig(this@AdLoader.adUnitId, this@AdLoader.ownerRef.get(), this@AdLoader.renderer), this@AdLoader.listener, EventForwarder(this@AdLoader.adUnitId) { s, type, requestConfig ->
            kotlin.run {
                this@AdLoader.dispatchEvent(
                    s, type, requestConfig
                )
            }
        })
    }

    /**
     * Each Builder owns one AdLoader, so later entry-point calls on the same Builder reuse that
     * loader and its maps.
     */
    open class Builder(owner: LifecycleOwner) {
        private val controller = AdLoader()

        private val primaryMap by lazy {
            EnumMap<AdEvent, suspend (RequestConfig) -> Unit>(AdEvent::class.java)
        }
        private val secondaryMap by lazy {
            EnumMap<AdEvent, suspend (RequestConfig) -> Unit>(AdEvent::class.java)
        }

        init {
            // A weak reference keeps the loader from holding the owner alive after it is
            // destroyed.
            controller.ownerRef = WeakReference(owner)
        }

        // usePrimary 为 true 时回调在 owner 恢复（resumed）后执行，否则立即执行
        private fun putCallback(
            type: AdEvent,
            callback: suspend (RequestConfig) -> Unit,
            usePrimary: Boolean = false
        ): Builder {
            if (usePrimary)
                this.primaryMap[type] = callback
            else secondaryMap[type] = callback
            return this
        }

        /**
         * Registers the same callback for CLOSED and LOADED, both immediate. A later registration
         * for the same event and timing replaces an earlier one; for example, onAll after onClick
         * replaces the onClick callback for CLOSED.
         */
        fun onAll(callback: suspend (RequestConfig) -> Unit): Builder =
            putCallback(AdEvent.CLOSED, callback).putCallback(AdEvent.LOADED, callback)

        /**
         * Stored under IMPRESSION with immediate timing.
         */
        fun onExpire(callback: suspend (RequestConfig) -> Unit): Builder =
            putCallback(AdEvent.IMPRESSION, callback)

        /**
         * Deferred until resumed for both CLOSED and LOADED, replacing earlier onClose or onLoad
         * callbacks.
         */
        fun onRequest(callback: suspend (RequestConfig) -> Unit): Builder =
            putCallback(AdEvent.CLOSED, callback, true)
                .putCallback(AdEvent.LOADED, callback, true)

        fun onFail(callback: suspend (RequestConfig) -> Unit): Builder =
            putCallback(AdEvent.FAILED, callback)

        fun onCompleted(callback: suspend (RequestConfig) -> Unit): Builder =
            putCallback(AdEvent.LOADED, callback)

        fun onCustom(callback: suspend (RequestConfig) -> Unit): Builder =
            putCallback(AdEvent.EXPIRE, callback)

        fun onClick(callback: suspend (RequestConfig) -> Unit): Builder =
            putCallback(AdEvent.CLOSED, callback)

        fun onReward(callback: suspend (RequestConfig) -> Unit): Builder =
            putCallback(AdEvent.ERROR, callback)

        /**
         * Deferred FAILED callback; onFail sets the immediate one for the same event.
         */
        fun onDismiss(callback: suspend (RequestConfig) -> Unit): Builder =
            putCallback(AdEvent.FAILED, callback, true)

        fun onLoad(callback: suspend (RequestConfig) -> Unit): Builder =
            putCallback(AdEvent.LOADED, callback, true)

        fun onError(callback: suspend (RequestConfig) -> Unit): Builder =
            putCallback(AdEvent.ERROR, callback, true)

        fun onReady(callback: suspend (RequestConfig) -> Unit): Builder =
            putCallback(AdEvent.READY, callback, true)

        fun onClose(callback: suspend (RequestConfig) -> Unit): Builder =
            putCallback(AdEvent.CLOSED, callback, true)

        /**
         * Immediate READY callback; onReady sets the deferred one.
         */
        fun onShowFailed(callback: suspend (RequestConfig) -> Unit): Builder =
            putCallback(AdEvent.READY, callback)

        fun onImpression(callback: suspend (RequestConfig) -> Unit): Builder =
            putCallback(AdEvent.IMPRESSION, callback, true)

        fun onPause(callback: suspend (RequestConfig) -> Unit): Builder =
            putCallback(AdEvent.EXPIRE, callback, true)

        /**
         * Only stores the flag on the loader.
         */
        fun forceReload(force: Boolean): Builder {
            controller.forceReload = force
            return this
        }

        fun withRenderer(adContainer: AdContainer): Builder {
            controller.renderer = adContainer
            return this
        }


        /**
         * Builder's secondaryMap becomes the immediate set and primaryMap the deferred set,
         * matching putCallback's usePrimary meaning. destroy then starts the load.
         */
        fun loadWithListener(adUnitId: String, slot: AdSlot) {
            controller.adUnitId = (adUnitId)
            controller.listener = (slot)
            controller.primaryCallbacks = (this@Builder.secondaryMap)
            controller.secondaryCallbacks = (this@Builder.primaryMap)
            controller.destroy()
        }

        /**
         * Does not set listener, since showAds never reads it.
         */
        fun loadAd(adUnitId: String) {
            controller.adUnitId = (adUnitId)
            controller.primaryCallbacks = (this@Builder.secondaryMap)
            controller.secondaryCallbacks = (this@Builder.primaryMap)
            controller.showAds()
        }

        /**
         * Leads to loadAds, which either reports ERROR and FAILED or preloads the unit.
         */
        fun show(adUnitId: String) {
            controller.adUnitId = (adUnitId)
            controller.primaryCallbacks = (this@Builder.secondaryMap)
            controller.secondaryCallbacks = (this@Builder.primaryMap)
            controller.loadAds()
        }
    }
}
