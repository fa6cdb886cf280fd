/*
 * Opens a URL in ReaderActivity, optionally only when AdController.hasAd reports one for it, and
 * relays the outcome to the caller. Every launch helper funnels into launchRequest. The
 * ConsentResult variants wrap the caller's callback so that only the result's source is passed on.
 * RouteResultListener sits between the activity and the callback.
 */
package app.dialog.prompt

import android.content.Context
import app.ads.controller.AdController
import app.filter.entry.ConsentResult
import app.filter.entry.RequestConfig
import app.foreground.ForegroundScreen
import app.overlay.TaggedValue
import app.state.once.ValueConsumer
import com.quatetix.reader.ReaderActivity
import com.util.text.codec.StringDecoder

object LinkRouter {

    /**
     * With a callback, the URL goes to displayAd with it; without one, showDefaultAd runs and
     * nothing is reported back.
     */
    fun listen(
        url: String,
        callback: ValueConsumer<TaggedValue<RequestConfig>>? = null
    ) {
        if (callback != null) {
            AdController.getInstance().displayAd(url, callback)
        } else {
            AdController.getInstance().showDefaultAd(url)
        }
    }

    fun launchRequest(
        context: Context,
        args: ReaderActivity.ReaderArgs,
        bypassCheck: Boolean = true,
        callback: ValueConsumer<TaggedValue<RequestConfig>>? = null
    ): Boolean {
        // bypassCheck defaults to true, so hasAd is consulted only when a caller passes false;
        // with false and no ad, the launch is refused.
        val canLoad = bypassCheck || AdController.getInstance().hasAd(args.url)
        if (!canLoad) {
            // The BLOCKED result reaches the callback synchronously, before false is returned, and
            // no activity is started.
            callback?.accept(TaggedValue(RequestConfig(args.url), ConsentResult.BLOCKED, StringDecoder.decode(byteArrayOf(), 58)))
            return false
        }
        // True means the start was requested, not that the result was confirmed.
        ReaderActivity.startActivity(context, args, RouteResultListener(context, callback))
        return true
    }

    // Forwards the result and clears the foreground state of the host context once confirmed.
    class RouteResultListener(
        private val context: Context,
        private val callback: ValueConsumer<TaggedValue<RequestConfig>>?
    ) : ValueConsumer<TaggedValue<RequestConfig>> {
        override fun accept(result: TaggedValue<RequestConfig>) {
            callback?.accept(result)
            // The callback always runs first; only a ForegroundScreen host gets
            // setForeground(false), and only on CONFIRMED.
            if (result.source == ConsentResult.CONFIRMED && context is ForegroundScreen) {
                context.setForeground(false)
            }
        }
    }

    fun openUrl(
        context: Context,
        url: String,
        callback: ValueConsumer<ConsentResult>? = null
    ): Boolean {
        // Passes true, so this path never checks hasAd.
        return openUrlWithCheck(context, url, true, callback)
    }

    fun openUrlWithCheck(
        context: Context,
        url: String,
        bypassCheck: Boolean = true,
        callback: ValueConsumer<ConsentResult>? = null
    ): Boolean {
        return launchRequestChecked(context, ReaderActivity.ReaderArgs(url), bypassCheck, callback)
    }

    fun launchUrl(
        context: Context,
        url: String,
        bypassCheck: Boolean = true,
        callback: ValueConsumer<TaggedValue<RequestConfig>>? = null
    ): Boolean {
        return launchRequest(context, ReaderActivity.ReaderArgs(url), bypassCheck, callback)
    }

    fun launchUrlAllowed(
        context: Context,
        url: String,
        callback: ValueConsumer<TaggedValue<RequestConfig>>? = null
    ): Boolean {
        // Also forces true, so despite its name it never checks hasAd.
        return launchUrl(context, url, true, callback)
    }

    fun isUrlAllowed(url: String): Boolean {
        return AdController.getInstance().hasAd(url)
    }

    fun launchRequestChecked(
        context: Context,
        args: ReaderActivity.ReaderArgs,
        bypassCheck: Boolean = true,
        callback: ValueConsumer<ConsentResult>? = null
    ): Boolean {
        // The lambda adapts the caller's ConsentResult callback to the TaggedValue results that
        // launchRequest produces.
        return launchRequest(context, args, bypassCheck) { result -> deliverResult(callback, result) }
    }

    private fun deliverResult(
        callback: ValueConsumer<ConsentResult>?,
        result: TaggedValue<RequestConfig>
    ) {
        // Drops the RequestConfig and forwards only the source; a null callback discards the
        // result.
        callback?.accept(result.source)
    }
}
