/*
 * Exposes one process-wide ad entry point that logs each request and forwards it to an AdService
 * implementation held by the ValueHolder base. Convenience methods build a RequestConfig from an
 * id plus an optional lifecycle owner, container, timeout or caller setup, then pass it to either
 * showAd or startLoad. startLoad wraps the caller's callback in ForwardingCallback, so
 * ConfigManager's listeners also receive the result. The showAd-based paths (loadAd, displayAd,
 * showDefaultAd) reach only the given callback. Lifecycle calls such as pause, resume, stop, clear
 * and destroy pass straight through to the delegate.
 */
package app.ads.controller

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.sdk.core.ads.controller.render.AdContainer
import app.account.session.SessionManager
import app.ads.controller.loader.AdLoader
import app.ads.controller.slot.AdSlot
import app.filter.entry.RequestConfig
import app.host.ActivityHost
import app.host.ViewGroupHost
import app.init.ValueHolder
import app.logging.BaseLogger
import app.overlay.OverlayPresenter
import app.overlay.TaggedValue
import app.settings2.ValueStore
import app.state.once.Snapshot
import app.state.once.ValueConsumer
import app.util3.AppUtils
import com.strings.decoding.core.StringDecoder

/**
 * The private constructor and the companion's lazy holder keep a single instance, which is both
 * the holder and an AdService.
 */
class AdController private constructor() : ValueHolder<AdService>(), AdService {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 122)

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * create only one AdController.
         */
        private val lazyInstance = lazy {
            AdController()
        }

        @JvmStatic
        fun getInstance(): AdController {
            return lazyInstance.value
        }
    }

    /**
     * Supplies SessionManager as the AdService that the getOrCreate() calls below delegate to.
     */
    override fun createValue(): AdService {
        return SessionManager()
    }

    override fun showAd(
        config: RequestConfig,
        callback: ValueConsumer<TaggedValue<RequestConfig>>
    ): Boolean {
        BaseLogger.log(
            ValueStore,
            app.codec.StringDecoder.decode(byteArrayOf(), 144),
            StringDecoder.decode(byteArrayOf(), 19) + config.getUrlString()
        )
        return getOrCreate().showAd(
            config,
            callback
        )
    }

    override fun startLoad(
        config: RequestConfig,
        host: AdSlot,
        callback: ValueConsumer<TaggedValue<RequestConfig>>
    ): AdLoader? {
        BaseLogger.log(
            ValueStore,
            app.codec.StringDecoder.decode(byteArrayOf(), 136),
            StringDecoder.decode(byteArrayOf(), 226) + config
        )
        // The wrapper sends the result first to the caller's callback, then to each listener
        // registered with ConfigManager; showAd calls get no such fan-out.
        val callbackWrapper = ForwardingCallback(callback)

        val loader = getOrCreate().startLoad(
            config,
            host,
            callbackWrapper
        )
        return loader
    }

    override fun setPlacement(id: String) {
        getOrCreate().setPlacement(id)
    }

    override fun prepareAd(
        ctx: Context,
        host: String
    ): Snapshot<OverlayPresenter> {
        val tag = StringDecoder.decode(byteArrayOf(), 134)
        val builder = StringBuilder()
        BaseLogger.log(
            ValueStore,
            tag,
            AppUtils.appendDecodedStrBuild(
                byteArrayOf(),
                168,
                builder,
                host
            )
        )
        return getOrCreate().prepareAd(
            ctx,
            host
        )
    }

    override fun destroy() {
        getOrCreate().destroy()
    }

    override fun pause() {
        getOrCreate().pause()
    }

    override fun resume() {
        getOrCreate().resume()
    }

    /**
     * Requests an ad for [id] with the given timeout, straight from the current implementation.
     */
    fun loadAd(
        id: String,
        timeout: Long,
        callback: ValueConsumer<TaggedValue<RequestConfig>>
    ): Boolean {
        // The id and the timeout are appended to one shared builder in that order, so the logged
        // message carries both.
        val tag = StringDecoder.decode(byteArrayOf(), 197)
        val builder = StringBuilder()
        AppUtils.appendDecodedStrVoid(
            byteArrayOf(),
            167,
            builder,
            id
        )
        BaseLogger.log(
            ValueStore,
            tag,
            AppUtils.appendDecodedLongBuild2(
                byteArrayOf(),
                114,
                builder,
                timeout
            )
        )

        // This goes through showAd, not startLoad, so ConfigManager listeners are not notified;
        // the timeout is set on the new config before it is handed over.
        return getOrCreate().showAd(
            RequestConfig(id).also {
                it.setTimeoutMillis(timeout)
            },
            callback
        )
    }

    /**
     * Starts loading an ad for [id] hosted by the given Activity.
     */
    fun requestAdForActivity(
        id: String,
        activity: Activity,
        owner: LifecycleOwner,
        callback: ValueConsumer<TaggedValue<RequestConfig>>
    ): AdLoader? {
        return startLoad(RequestConfig(id, owner),
            ActivityHost(activity),
            callback)
    }

    /**
     * Starts loading an ad for [id] hosted by the given ViewGroup.
     */
    fun requestAdIntoView(
        id: String,
        container: ViewGroup,
        owner: LifecycleOwner,
        callback: ValueConsumer<TaggedValue<RequestConfig>>
    ): AdLoader? {
        return startLoad(RequestConfig(id, owner),
            ViewGroupHost(container),
            callback)
    }

    /**
     * With only id, host and callback given, the defaults leave owner and container null and load
     * with timeout 320 ms and retry count 0.
     */
    fun requestAd(
        id: String,
        host: AdSlot,
        owner: LifecycleOwner? = null,
        container: AdContainer? = null,
        timeoutMillis: Int = 320,
        warmupPeriod: Int = 0,
        callback: ValueConsumer<TaggedValue<RequestConfig>>
    ): AdLoader? {
        val config = RequestConfig(id, owner, container)
        config.setTimeoutMillis(timeoutMillis.toLong())
        // warmupPeriod is stored through setRetryCount, not as a separate setting.
        config.setRetryCount(warmupPeriod)
        return startLoad(
            config,
            host,
            callback
        )
    }

    fun configureRequest(
        id: String,
        host: AdSlot,
        owner: LifecycleOwner,
        configure: ValueConsumer<RequestConfig>,
        callback: ValueConsumer<TaggedValue<RequestConfig>>
    ): AdLoader? {
        // The caller's configure hook runs on the fresh config before startLoad, so anything it
        // sets is in place when loading begins.
        val config = RequestConfig(id, owner).also { cfg ->
            configure.accept(cfg)
        }
        return startLoad(
            config,
            host,
            callback
        )
    }

    fun showDefaultAd(host: String): Boolean {
        val callback: ValueConsumer<TaggedValue<RequestConfig>>
        // The shared LoggingCallback only logs the result, so the caller learns nothing beyond the
        // returned Boolean.
        callback = LoggingCallback.instance

        return displayAd(
            host,
            callback
        )
    }

    fun hasAd(host: String): Boolean {
        // A count of zero or below reads as no ad, and the countAds call also logs the placement.
        return countAds(host) > 0
    }

    override fun countAds(placement: String): Int {
        val tag = app.codec.StringDecoder.decode(byteArrayOf(), 227)
        val builder = StringBuilder()
        BaseLogger.log(
            ValueStore,
            tag,
            AppUtils.appendDecodedStrBuild(
                byteArrayOf(), 242,
                builder,
                placement
            )
        )
        return getOrCreate().countAds(placement)
    }

    override fun isLoaded(id: String): Boolean {
        return getOrCreate().isLoaded(id)
    }

    override fun stop() {
        getOrCreate().stop()
    }

    override fun clear() {
        getOrCreate().clear()
    }

    /**
     * The config is built from the id alone, so no owner, container or timeout is set, and the
     * result reaches only the given callback.
     */
    fun displayAd(id: String, callback: ValueConsumer<TaggedValue<RequestConfig>>): Boolean {
        BaseLogger.log(
            ValueStore,
            app.codec.StringDecoder.decode(byteArrayOf(), 255),
            AppUtils.appendDecodedStringBuild(
                byteArrayOf(),
                201,
                StringBuilder(),
                id
            )
        )
        return getOrCreate().showAd(
            RequestConfig(id),
            callback
        )
    }
}
