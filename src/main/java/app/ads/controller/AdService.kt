/*
 * Declares the ad operations behind the controller: showing or loading an ad for a request config
 * with the tagged result going to a consumer, choosing a placement, lifecycle calls, and checks of
 * ad counts and load state per placement or id.
 */
package app.ads.controller

import android.content.Context
import app.ads.controller.loader.AdLoader
import app.ads.controller.slot.AdSlot
import app.filter.entry.RequestConfig
import app.overlay.OverlayPresenter
import app.overlay.TaggedValue
import app.state.once.Snapshot
import app.state.once.ValueConsumer

/** The ad service that [AdController] hands each call on to. */
interface AdService {
    fun showAd(config: RequestConfig, callback: ValueConsumer<TaggedValue<RequestConfig>>): Boolean

    /**
     * The returned loader handle may be null.
     */
    fun startLoad(config: RequestConfig, host: AdSlot, callback: ValueConsumer<TaggedValue<RequestConfig>>): AdLoader?

    fun setPlacement(id: String)

    fun prepareAd(ctx: Context, host: String): Snapshot<OverlayPresenter>

    fun destroy()

    fun pause()

    fun resume()

    fun countAds(placement: String): Int

    fun isLoaded(id: String): Boolean

    fun stop()

    fun clear()
}
