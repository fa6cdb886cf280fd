/*
 * Lets only native ads render: createNativeAdView builds a template view and keeps it, and showAd
 * and closeAd act on the latest one. The other factory methods return an empty View or null, or do
 * nothing.
 */
package app.ads.nativeview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.state.once.ValueConsumer
import app.sdk.core.ads.controller.render.AdViewFactory
import app.overlay.GalleryItem
import app.ads.nativead2.NativeAdHandle
import app.ads.nativead2.NativeAdData
import ad.ui.container.BaseTemplateAdView
import ads.sdk.core.nativead.template.AdViewHolder
import app.ads.config.ActivityHost

class AdViewProvider : AdViewFactory {
    private var loader: BaseTemplateAdView? = null
    override fun createView(
        context: Context,
        parent: ViewGroup,
        adMetadata: GalleryItem
    ): View {
        return View(context)
    }

    override fun registerView(
        context: Context,
        parent: ViewGroup,
        adMetadata: GalleryItem
    ) {

    }

    override fun createNativeAdView(context: Context, style: NativeAdHandle): View {
        // The cast throws ClassCastException if the handle is not a NativeAdData.
        val result = AdViewHolder(context, style as NativeAdData)
        loader = result;
        return result;
    }

    /**
     * Does nothing until createNativeAdView has run, and only the most recently created view is
     * shown.
     */
    override fun showAd(ad:ActivityHost) {
        loader?.showAd(ad)
    }

    override fun setView(ad: View) {

    }

    override fun getView(): View? {
        return null
    }

    override fun closeAd() {
        loader?.closeAd()
    }


    override fun showConsumer(group: ViewGroup, listener: ValueConsumer<Boolean>) {

    }
}
