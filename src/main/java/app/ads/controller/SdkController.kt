/*
 * Provides an AdService in which no operation does ad work. Lifecycle and placement calls only
 * pass two decoded strings to ValueStore.log, and the load and show calls answer at once through
 * the caller's callback. No state is kept between calls, so the methods give the same outcome in
 * any order and any number of times, and queries return fixed values whatever their arguments.
 */
package app.ads.controller

import android.content.Context
import app.ads.controller.loader.AdLoader
import app.ads.controller.slot.AdSlot
import app.codec.StringDecoder
import app.filter.entry.ConsentResult
import app.filter.entry.RequestConfig
import app.overlay.OverlayPresenter
import app.overlay.TaggedValue
import app.settings2.ValueStore
import app.state.once.Snapshot
import app.state.once.ValueConsumer

class SdkController : AdService {
    /**
     * Like stop, pause, resume, destroy and setPlacement, this only logs a decoded tag and message
     * pair, and nothing is released or reset.
     */
    override fun clear() {
        ValueStore.log(StringDecoder.decode(byteArrayOf(-36, 86, -92, 0, 50, -105, 47, 0, -1, 15, -70, -111, 28, 86, -89, 119, -19, 85, -124, 55, 127, 24, -118), 64), StringDecoder.decode(byteArrayOf(75, 107, 35, 37, -69, -2, -10, 74, -55, -25), 76))
    }

    override fun stop() {
        ValueStore.log(StringDecoder.decode(byteArrayOf(-23, 10, -98, 96, -62, 38, -69, -17, 111, 63, -21, 116, 72, 23, -108), 83), StringDecoder.decode(byteArrayOf(-91, -82, -83, -21, -35, 110, -125, 105, 99, 57, -69, -68, 41, 113, -35, 48, 0, -2, -45, -32, -36, 62, -81, 124), 204))
    }

    override fun pause() {
        ValueStore.log(com.support.text.codec.StringDecoder.decode(byteArrayOf(66, -17, -32, 35, -97, -6, 2, 109, -99, -20, 93, 73, -68, -31, 5, 85, 37, -3, -41, -43, -101, -35, -71, 51), 119), com.support.text.codec.StringDecoder.decode(byteArrayOf(22, -31, -75, -19, 58, 75, -77, -32, 41, 106, -79, 25, 126, 119, -89, -85, 33, 57, -34, -86, -15, -3), 85))
    }

    override fun resume() {
        ValueStore.log(StringDecoder.decode(byteArrayOf(28, -35, -65, -43, 12, 8, -1, 63, -100, -80, -77, 53, -60, 15, 27, 4, -26, -83, 14, 37, 42, 120, -44, -83), 246), StringDecoder.decode(byteArrayOf(-37, 61, 96, 15, -106, -36, -66, 115, 71, -26, -63, -24, 115, -17, 85, 62, 117, 75, -64, 58, -36, -52, -65, 53), 206))
    }

    override fun destroy() {
        ValueStore.log(StringDecoder.decode(byteArrayOf(96, -14, -55, -77, 29, 113, -51, 85, 19, 119, -86, -72, 49, -98, -4, 47, 115, 18, 92, -11, 55, -128, 6, 79), 221), com.support.text.codec.StringDecoder.decode(byteArrayOf(-47, -50, -119, 100, 8, 56, -88, 73, 49, 117, 31, -117, 24, 40, 8, -45, -94, 126, -63, -59), 197))
    }

    /**
     * After logging, this reports true for any id, including ids never passed to setPlacement or
     * startLoad.
     */
    override fun isLoaded(id: String): Boolean {
        ValueStore.log(com.support.text.codec.StringDecoder.decode(byteArrayOf(25, 34, 118, 4, -9, -66, -20, 17, 54, -1, 42, -80), 22), com.support.text.codec.StringDecoder.decode(byteArrayOf(25, -25, 116, -10, -116, 102, 8, 125, 48, -94, -15), 235))
        return true
    }

    override fun setPlacement(id: String) {
        ValueStore.log(com.support.text.codec.StringDecoder.decode(byteArrayOf(52, -44, -62, -15, 77, 72, -85, 17, -47, 112, 11, 10, -125, -75), 65), StringDecoder.decode(byteArrayOf(-27, -96, 24, -83, -101, 63, 33, 65, 127, -115, 50, 101, 90, -102, -32, 69, 102, 60, 34, -62, 120, -86, 65), 116))
    }

    /**
     * The Snapshot is built by its factory with only a decoded message; ctx and host are not read.
     */
    override fun prepareAd(ctx: Context, host: String): Snapshot<OverlayPresenter> {
        return Snapshot.FACTORY.create(message = com.support.text.codec.StringDecoder.decode(byteArrayOf(-113, 71, -116, -74, 117, 52, -14, -52, -53, -51, 5, 38, 24, 46, -88, -30, -10, -16), 202))
    }

    /**
     * The callback runs synchronously before this method returns, so any state the caller sets up
     * after startLoad returns is not in place when the result arrives. Null is returned, so there
     * is no loader to keep or cancel.
     */
    override fun startLoad(request: RequestConfig, slot: AdSlot, callback: ValueConsumer<TaggedValue<RequestConfig>>): AdLoader? {
        // The result echoes the same request back, tagged with ConsentResult.NONE.
        callback.accept(TaggedValue<RequestConfig>(request, ConsentResult.NONE, StringDecoder.decode(byteArrayOf(-2, -103, -125, -9, 104, 78, -35), 131)))
        return null
    }

    /**
     * The callback fires first, then false is returned, so a caller that checks the return value
     * sees no ad shown although its callback already ran.
     */
    override fun showAd(request: RequestConfig, callback: ValueConsumer<TaggedValue<RequestConfig>>): Boolean {
        callback.accept(TaggedValue<RequestConfig>(request, ConsentResult.NONE, StringDecoder.decode(byteArrayOf(39, -45, -52, 5, 116, -109, -77, -81, 38), 75)))
        return false
    }

    /**
     * The result is zero for any placement name.
     */
    override fun countAds(placement: String): Int {
        return 0
    }

    /**
     * Both keys are decoded once, when the companion object is initialised, and JvmField exposes
     * them to Java as static fields.
     */
    companion object {
        @JvmField
        val KEY_PRIMARY = StringDecoder.decode(byteArrayOf(105, -25, -125, 40, -113, -88, 15, -58, 120, -17, -14, -59, 85, -102, -57, 61, 124, 20, -96, -93, 87, -20, -3, 109), 228)
        @JvmField
        val KEY_SECONDARY = com.support.text.codec.StringDecoder.decode(byteArrayOf(19, 37, 31, 93, -37, -6, 0, -39, -6, 111, -29, 3, 22, -89, 98, -71, 87, 10), 82)
    }
}
