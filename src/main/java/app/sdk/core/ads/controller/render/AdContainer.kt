package app.sdk.core.ads.controller.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.overlay.GalleryItem
import app.state.once.ValueConsumer

/** The renderer that an ad binding shows its ad through; the native renderers implement it. */
interface AdContainer {
    /** Builds the ad's view for the item inside the group; null when this container draws none. */
    fun createView(context: Context, group: ViewGroup, item: GalleryItem): View? = null

    /** The view built last, if it is still held. */
    fun getView(): View? = null

    fun setView(view: View) {}

    /** Registers the ad's views with the network once they are in the group. */
    fun registerView(context: Context, splash: ViewGroup, item: GalleryItem) {}

    /** Tells the callback when the group has been laid out. */
    fun showConsumer(group: ViewGroup, callback: ValueConsumer<Boolean>) {}
}
