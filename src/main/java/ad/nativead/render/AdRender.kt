/*
 * Renders a native ad into a host and caches the ad item, the chosen container and the built view
 * on the request config, so repeated calls reuse them. Subclasses supply the type, the item
 * factory and the readiness hook. Both public entry points follow one path: host context, cached
 * or new item, cached or resolved container, cached or built view, bind to the host, then
 * register. renderWithFallback also lets a body that is a view factory build and show its own
 * view. Each returns false, after logging, when any step throws.
 */
package ad.nativead.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.DefaultNativeDrawRender
import androidx.appcompat.widget.DefaultNativeModelRender
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import app.sdk.core.ads.controller.render.AdContainer
import app.sdk.core.ads.controller.render.AdViewFactory
import app.ads.nativead2.NativeAdHandle
import app.filter.entry.RequestConfig
import app.lifecycle.mainthread.TaggedLogger
import app.core.lib.ads.logging.logEvent
import app.overlay.GalleryItem
import app.settings2.ValueStore
import app.state.once.ValueConsumer
import app.sync.tasks.RequestHelper
import app.trace.report.ViewHost
import app.ui.widget.AspectFrameLayout
import com.shared.strings.codec.TextDecoder

abstract class AdRender {

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val defaultType: String = app.codec.StringDecoder.decode(byteArrayOf() , 147)
    }

    abstract fun getType(): String

    abstract fun getAdTypeId(): Int

    abstract fun getViewType(): Int

    abstract fun getAdSize(): NativeAdHandle

    abstract fun canRender(
        config: RequestConfig,
        host: ViewHost,
        logger: TaggedLogger?
    ): Boolean

    abstract fun createAd(
        context: Context,
        url: String,
        owner: LifecycleOwner,
        logger: TaggedLogger?
    ): GalleryItem

    abstract fun onReady(): Boolean

    /**
     * No-op by default; subclasses override it only when they have cleanup to do.
     */
    open fun onRecycle() {}

    /**
     * The show consumer calls onReady only when it receives true. A null view from createView
     * throws, and the callers turn that into a false result. The inner view's padding moves onto
     * the wrapper and is then zeroed, so the spacing is applied once.
     */
    private fun createAdView(context: Context, container: AdContainer, item: GalleryItem): View {
        val wrapper = AspectFrameLayout(context)
        container.showConsumer(wrapper, ValueConsumer {
            if (it) {
                onReady()
            }
        })
        val view = container.createView(context, wrapper, item)!!
        wrapper.setPadding(view.paddingStart, view.paddingTop, view.paddingEnd, view.paddingBottom)
        view.setPadding(0, 0, 0, 0)
        wrapper.setContent(view, item.viewState, item.index, item.spanCount)
        return wrapper
    }

    /**
     * Checks run in order: a muted type wins, then a span count of exactly 4, then the body. Each
     * branch uses a default render when the config has none. For example, an unmuted item with
     * spanCount 4 uses getHeader.
     */
    private fun resolveRender(config: RequestConfig, item: GalleryItem): AdContainer {
        return when {
            RequestHelper.isMuted(getType()) -> config.getSecondaryHeader() ?: DefaultNativeDrawRender()
            item.spanCount == 4 -> config.getHeader() ?: DefaultNativeModelRender()
            else -> config.getBodyValue() ?: DefaultNativeRender()
        }
    }

    fun render(config: RequestConfig, host: ViewHost, logger: TaggedLogger?): Boolean {
        try {
            val context = host.getContext() ?: throw Exception(
                TextDecoder.decode(byteArrayOf() , 212)
            )

            // A null owner throws here and is caught below. The new item is stored with
            // setListener, so the next call skips createAd.
            val item = config.getListener() ?: createAd(
                context,
                config.getUrlString(),
                config.getOwner()!!,
                logger
            ).also { config.setListener(it) }

            // The also applies only to a newly resolved container, so a cached one is never stored
            // again.
            val adapter = config.getFallbackHeader() ?: resolveRender(config, item)
                .also { config.setFallbackHeader(it) }

            val view = adapter.getView() ?: createAdView(context, adapter, item)
                .also { adapter.setView(it) }

            host.bindView(view, getType())
            // Only a ViewGroup is registered; a plain View is bound to the host but not
            // registered.
            if (view is ViewGroup) {
                adapter.registerView(context, view, item)
            }

            return true
        } catch (e: Exception) {
            e.printStackTrace()
            logger?.logDebugMessage(app.codec.StringDecoder.decode(byteArrayOf() , 248) + e.message)
            return false
        }
    }

    fun renderWithFallback(config: RequestConfig, host: ViewHost, logger: TaggedLogger?): Boolean {
        try {
            val context = host.getContext() ?: throw Exception(
                app.codec.StringDecoder.decode(byteArrayOf() , 0)
            )

            val item = config.getListener() ?: createAd(
                context,
                config.getUrlString(),
                config.getOwner()!!,
                logger
            ).also { config.setListener(it) }

            val adapter = config.getFallbackHeader() ?: resolveRender(config, item)
                .also { config.setFallbackHeader(it) }

            // A body that is a view factory supplies its own view and shows itself on the host
            val body = config.getBodyValue()
            // A body that is not an AdViewFactory leaves this null, and the cached or built
            // wrapper is used instead.
            val primaryView = (body as? AdViewFactory)?.createNativeAdView(context, getAdSize())
            val view = primaryView ?: adapter.getView() ?: createAdView(context, adapter, item)
                .also { adapter.setView(it) }

            // A factory view is shown by the factory itself rather than bound to the host. It is
            // still registered if it is a ViewGroup.
            if (primaryView != null && body is AdViewFactory) {
                ValueStore.logEvent(app.codec.StringDecoder.decode(byteArrayOf() , 177), TextDecoder.decode(byteArrayOf() , 65))
                body.showAd(host)
            } else {
                ValueStore.logEvent(TextDecoder.decode(byteArrayOf() , 64), TextDecoder.decode(byteArrayOf() , 5))
                host.bindView(view, getType())
            }
            if (view is ViewGroup) {
                adapter.registerView(context, view, item)
            }

            return true
        } catch (e: Exception) {
            e.printStackTrace()
            logger?.logDebugMessage(TextDecoder.decode(byteArrayOf() , 32) + e.message)
            return false
        }
    }
}
