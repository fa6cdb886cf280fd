/*
 * Binds the LifecycleBinder operations to a LifecycleAdManager builder tied to the given
 * LifecycleOwner. Each building method registers the same fourteen callbacks, and each callback
 * passes its argument unchanged to the matching LifecycleListener method. The methods differ only
 * in their options and final call: full screen with show or loadAd, or a renderer plus an AdSlot
 * with loadWithListener. Availability is read from the AdController singleton, and stopAll hands
 * its ids to ActivityRouter.
 */
package app.databinding4

import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import app.ads.controller.AdController
import app.sdk.core.ads.controller.render.AdContainer
import app.filter.entry.RequestConfig as ProfileResponse
import app.ads.controller.slot.AdSlot
import ads.lifecycle.banner.ActivityRouter
import ads.lifecycle.banner.AdLoader as LifecycleAdManager
import app.ads.nativeview.AdViewProvider
import app.cache.AppInitializer
import app.events2.LifecycleBinder
import app.events2.LifecycleListener
import app.network.log.AppLog
import app.res.strings.codec.impl.StringCodec
import com.strings.encoded.text.StringDecoder

/**
 * Holds no per-instance state, so one instance can serve any number of owners and ids.
 */
class MessageBridge : LifecycleBinder {

    companion object {
        /**
         * The tag is decoded once, when the companion object is initialised.
         */
        private val TAG = StringDecoder.decode(byteArrayOf(), 109)
    }

    /**
     * Unlike unbindObserver, this calls show directly and applies no skip check, so the builder
     * handles the id even when skipping is on.
     */
    override fun bindObserver(owner: LifecycleOwner, watchId: String, watcher: LifecycleListener) {
        LifecycleAdManager.Builder(owner)
            .onLoad { watcher.onLoad(it) }
            .onReady { watcher.onReady(it) }
            .onImpression { watcher.onImpression(it) }
            .onClick { watcher.onClick(it) }
            .onClose { watcher.onClose(it) }
            .onReward { watcher.onReward(it) }
            .onFail { watcher.onFail(it) }
            .onShowFailed { watcher.onShowFailed(it) }
            .onExpire { watcher.onExpire(it) }
            .onDismiss { watcher.onDismiss(it) }
            .onError { watcher.onError(it) }
            .onCustom { watcher.onCustom(it) }
            .onCompleted { watcher.onCompleted(it) }
            .onShow { watcher.onShow(it) }
            .setFullScreen(true)
            .show(watchId)
    }


    /**
     * Returns true only when AdController counts at least one ad under watchId; a count of zero
     * gives false.
     */
    override fun isBound(watchId: String): Boolean {
        return AdController.getInstance().countAds(watchId) > 0
    }

    /**
     * A null factory falls back to a new DefaultNativeRender on each call. Full screen is not set
     * on this path, and the AdSlot goes to loadWithListener together with watchId.
     */
    override fun bindWithFactory(owner: LifecycleOwner, watchId: String, adSlot: AdSlot, factory: AdContainer?, watcher: LifecycleListener) {
        LifecycleAdManager.Builder(owner)
            .withRenderer(factory ?: DefaultNativeRender())
            .onLoad { watcher.onLoad(it) }
            .onReady { watcher.onReady(it) }
            .onImpression { watcher.onImpression(it) }
            .onClick { watcher.onClick(it) }
            .onClose { watcher.onClose(it) }
            .onReward { watcher.onReward(it) }
            .onFail { watcher.onFail(it) }
            .onShowFailed { watcher.onShowFailed(it) }
            .onExpire { watcher.onExpire(it) }
            .onDismiss { watcher.onDismiss(it) }
            .onError { watcher.onError(it) }
            .onCustom { watcher.onCustom(it) }
            .onCompleted { watcher.onCompleted(it) }
            .onShow { watcher.onShow(it) }
            .loadWithListener(watchId, adSlot)
    }

    override fun unbindObserver(owner: LifecycleOwner, watchId: String, watcher: LifecycleListener) {
        // Ids other than the two exempt ones are reported as finished without loading when skipping is on
        if (watchId != StringCodec.decode(byteArrayOf(), 185) && watchId != StringDecoder.decode(byteArrayOf(), 180)
            && AppInitializer.shouldSkipAds()
        ) {
            // The skip path logs one warning line and then answers the listener itself, without
            // creating a builder.
            AppLog.warnLine(StringCodec.decode(byteArrayOf(), 194), StringCodec.decode(byteArrayOf(), 80))
            // onFail comes before onCompleted, and each gets its own ProfileResponse built from
            // watchId. No other callback fires on this path.
            watcher.onFail(ProfileResponse(watchId))
            watcher.onCompleted(ProfileResponse(watchId))
            return
        }
        // The non-skipped path matches bindObserver except that it ends in loadAd rather than
        // show.
        LifecycleAdManager.Builder(owner)
            .onLoad { watcher.onLoad(it) }
            .onReady { watcher.onReady(it) }
            .onImpression { watcher.onImpression(it) }
            .onClick { watcher.onClick(it) }
            .onClose { watcher.onClose(it) }
            .onReward { watcher.onReward(it) }
            .onFail { watcher.onFail(it) }
            .onShowFailed { watcher.onShowFailed(it) }
            .onExpire { watcher.onExpire(it) }
            .onDismiss { watcher.onDismiss(it) }
            .onError { watcher.onError(it) }
            .onCustom { watcher.onCustom(it) }
            .onCompleted { watcher.onCompleted(it) }
            .onShow { watcher.onShow(it) }
            .setFullScreen(true)
            .loadAd(watchId)
    }

    /**
     * All ids go to ActivityRouter.startActivities together with the context; an empty vararg is
     * passed on as an empty array.
     */
    override fun stopAll(context: Context, vararg watchIds: String) {
        ActivityRouter.startActivities(context, *watchIds)
    }


    /**
     * Same chain as bindWithFactory, but there is no factory parameter, so this always renders
     * with a new AdViewProvider.
     */
    override fun bindWithPolicy(owner: LifecycleOwner, watchId: String, adSlot: AdSlot, watcher: LifecycleListener) {
        LifecycleAdManager.Builder(owner)
            .withRenderer(AdViewProvider())
            .onLoad { watcher.onLoad(it) }
            .onReady { watcher.onReady(it) }
            .onImpression { watcher.onImpression(it) }
            .onClick { watcher.onClick(it) }
            .onClose { watcher.onClose(it) }
            .onReward { watcher.onReward(it) }
            .onFail { watcher.onFail(it) }
            .onShowFailed { watcher.onShowFailed(it) }
            .onExpire { watcher.onExpire(it) }
            .onDismiss { watcher.onDismiss(it) }
            .onError { watcher.onError(it) }
            .onCustom { watcher.onCustom(it) }
            .onCompleted { watcher.onCompleted(it) }
            .onShow { watcher.onShow(it) }
            .loadWithListener(watchId, adSlot)
    }


}
