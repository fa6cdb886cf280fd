package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.overlay.GalleryItem
import app.sdk.core.ads.controller.render.NativeAdRender

/** The renderer a draw (full-page video) native ad takes when its request names none: the media alone. */
class DefaultNativeDrawRender : NativeAdRender() {
    private var media: ViewGroup? = null

    override fun getRoot(context: Context, group: ViewGroup, item: GalleryItem): View {
        return FrameLayout(context).also { media = it }
    }

    override fun getMediaContainer(): ViewGroup? = media
}
