/*
 * Routes ad placement ids to the shared AdController for preloading or to AdSplashActivity for
 * display. Every open helper wraps the id in SplashParams and ends in navigate, which decides
 * whether to launch; navigateWithCallback narrows each tagged event to its ConsentResult.
 */
package ads.lifecycle.banner

import android.content.Context
import app.ads.controller.AdController
import app.filter.entry.ConsentResult
import app.filter.entry.RequestConfig
import app.overlay.TaggedValue
import app.state.once.ValueConsumer
import com.ad.splash.AdSplashActivity
import com.text.codec.core.StringDecoder

object ActivityRouter {

    /**
     * Giving an event consumer selects displayAd so results reach it; otherwise showDefaultAd
     * runs.
     */
    fun preload(adUrl: String, event: ValueConsumer<TaggedValue<RequestConfig>>? = null) {
        if (event != null) {
            AdController.getInstance().displayAd(adUrl, event)
        } else {
            AdController.getInstance().showDefaultAd(adUrl)
        }
    }

    fun navigate(
        context: Context,
        params: AdSplashActivity.SplashParams,
        respectDelay: Boolean = true,
        event: ValueConsumer<TaggedValue<RequestConfig>>? = null
    ): Boolean {
        // Unless forced, only proceed when the controller already has this ad
        val shouldProceed = respectDelay || AdController.getInstance().hasAd(params.placementId)

        // Example: respectDelay false and no cached ad gives shouldProceed false, so any event
        // gets RESULT_BLOCKED with the placement id as url, and no activity starts.
        if (!shouldProceed) {
            event?.accept(TaggedValue(
                RequestConfig(url = params.placementId),
                ConsentResult.RESULT_BLOCKED,
                StringDecoder.decode(byteArrayOf(), 96)
            ))
            return false
        }

        // The same event consumer goes on to AdSplashActivity.
        AdSplashActivity.startActivity(context, params, event)
        return true
    }

    fun launchPage(context: Context, adUrl: String, consumer: ValueConsumer<ConsentResult>? = null): Boolean {
        // With respectDelay true this never blocks and always returns true.
        return openRoute(context, adUrl, respectDelay = true, consumer = consumer)
    }

    fun startActivities(context: Context, vararg adUrls: String) {
        // Return values are dropped, and an empty list does nothing.
        adUrls.forEach { openPage(context, it) }
    }

    fun openRoute(context: Context, adUrl: String, respectDelay: Boolean = true, consumer: ValueConsumer<ConsentResult>? = null): Boolean {
        val params = AdSplashActivity.SplashParams(placementId = adUrl)
        return navigateWithCallback(context, params, respectDelay, consumer)
    }

    fun openUrl(context: Context, adUrl: String, respectDelay: Boolean = true, event: ValueConsumer<TaggedValue<RequestConfig>>? = null): Boolean {
        val params = AdSplashActivity.SplashParams(placementId = adUrl)
        return navigate(context, params, respectDelay, event)
    }

    fun openPage(context: Context, adUrl: String, event: ValueConsumer<TaggedValue<RequestConfig>>? = null): Boolean {
        return openUrl(context, adUrl, respectDelay = true, event = event)
    }

    fun navigateWithCallback(
        context: Context,
        params: AdSplashActivity.SplashParams,
        respectDelay: Boolean = true,
        consumer: ValueConsumer<ConsentResult>? = null
    ): Boolean {
        // Passes only the result type of each event on to the consumer
        val adapted = ValueConsumer<TaggedValue<RequestConfig>> { result ->
            consumer?.accept(result.source)
        }
        // The adapter is passed even when consumer is null, so launching never depends on having a
        // consumer.
        return navigate(context, params, respectDelay, adapted)
    }

    /**
     * This is the same cache check navigate makes when respectDelay is false.
     */
    fun isPageCached(adUrl: String): Boolean {
        return AdController.getInstance().hasAd(adUrl)
    }
}
