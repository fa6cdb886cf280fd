package app.sdk.core.ads.controller.render

import android.content.Context
import android.view.View
import app.ads.config.ActivityHost
import app.ads.nativead2.NativeAdHandle

/** A renderer that builds its own view for a loaded native ad, shows it on a host and closes it. */
interface AdViewFactory : AdContainer {
    fun createNativeAdView(context: Context, style: NativeAdHandle): View

    fun showAd(ad: ActivityHost)

    fun closeAd()
}
