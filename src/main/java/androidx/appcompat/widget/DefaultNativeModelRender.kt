package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.overlay.GalleryItem
import app.sdk.core.ads.controller.render.NativeAdRender

/** The renderer a native ad scaled to fit its slot takes when its request names none: the media with its title over it. */
class DefaultNativeModelRender : NativeAdRender() {
    private var media: ViewGroup? = null
    private var title: TextView? = null

    override fun getRoot(context: Context, group: ViewGroup, item: GalleryItem): View {
        val root = FrameLayout(context)
        media = FrameLayout(context).also { root.addView(it) }
        title = TextView(context).also { root.addView(it) }
        return root
    }

    override fun getMediaContainer(): ViewGroup? = media

    override fun getTitleView(): TextView? = title
}
