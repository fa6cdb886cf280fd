/*
 * Defines a single shared ImageLoader that forwards every load request to whatever loader its
 * ValueHolder base returns from getOrCreate. Callers get the one instance through the companion
 * object. Each interface method passes its arguments through unchanged and returns that loader's
 * result. The extra helper methods fill in repeated or default sizes before calling one of those
 * forwarding methods.
 */
package app.image.loader2

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.init.ValueHolder
import app.state.once.Snapshot
import app.state.once.ValueConsumer
import app.strings.codec.text.TextDecoder

/**
 * Being both a ValueHolder of ImageLoader and an ImageLoader itself lets callers hold one fixed
 * object while the loader that does the work is looked up on each call.
 */
class DelegatingImageLoader : ValueHolder<ImageLoader>(), ImageLoader {
    companion object {
        @JvmField
        val TAG: String = TextDecoder.decode(byteArrayOf(), 229)

        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads of instance still
         * construct only one DelegatingImageLoader.
         */
        private val instanceLazy = lazy { DelegatingImageLoader() }

        @JvmStatic
        val instance: DelegatingImageLoader
            get() = instanceLazy.value
    }

    /**
     * Supplies a NoOpImageLoader, so whenever that is the value getOrCreate returns, each
     * forwarded call only logs and yields false.
     */
    override fun createValue(): ImageLoader = NoOpImageLoader()

    /**
     * getOrCreate is called on every request instead of being stored in a field, so the holder's
     * current value is always the one used; loadIntoViewSimple(view, src, 200) arrives here as
     * width 200, height 200, placeholder 0, error 0.
     */
    override fun loadIntoView(view: ImageView, source: Any, width: Int, height: Int, placeholder: Int, error: Int) =
        getOrCreate().loadIntoView(view, source, width, height, placeholder, error)

    override fun loadThumbnail(context: Context, source: Any, width: Int, height: Int, callback: ValueConsumer<Snapshot<Bitmap>>) =
        getOrCreate().loadThumbnail(context, source, width, height, callback)

    override fun loadBitmap(context: Context, source: Any, maxWidth: Int, maxHeight: Int, callback: ValueConsumer<Snapshot<Bitmap>>) =
        getOrCreate().loadBitmap(context, source, maxWidth, maxHeight, callback)

    override fun loadBitmapWithSize(context: Context, source: Any, width: Int, height: Int, maxSize: Int, callback: ValueConsumer<Snapshot<Bitmap>>) =
        getOrCreate().loadBitmapWithSize(context, source, width, height, maxSize, callback)

    // Uses one size for both width and height.
    fun loadIntoViewSimple(view: ImageView, source: Any, size: Int = 0, placeholder: Int = 0, error: Int = 0) =
        loadIntoView(view, source, size, size, placeholder, error)

    /**
     * loadImage calls this with initialSize 64 as 64, 64, and its defaults pass 0 for both final
     * dimensions when they are omitted.
     */
    override fun loadIntoViewSized(view: ImageView, source: Any, initialWidth: Int, initialHeight: Int, finalWidth: Int, finalHeight: Int) =
        getOrCreate().loadIntoViewSized(view, source, initialWidth, initialHeight, finalWidth, finalHeight)

    /**
     * loadIntoViewWithPlaceholder with initialWidth 10, sharedSize 20 and finalHeight 30 calls
     * this with 10, 20, 20, 30, so the initial height and final width are always equal on that
     * path.
     */
    override fun loadIntoViewWithOverride(view: ImageView, source: Any, initialWidth: Int, initialHeight: Int, finalWidth: Int, finalHeight: Int, error: Int) =
        getOrCreate().loadIntoViewWithOverride(view, source, initialWidth, initialHeight, finalWidth, finalHeight, error)

    // Uses one size for both the initial width and height.
    fun loadImage(view: ImageView, source: Any, initialSize: Int = 0, finalWidth: Int = 0, finalHeight: Int = 0) =
        loadIntoViewSized(view, source, initialSize, initialSize, finalWidth, finalHeight)

    // The shared size is passed as both the initial height and the final width.
    fun loadIntoViewWithPlaceholder(view: ImageView, source: Any, initialWidth: Int = 0, sharedSize: Int = 0, finalHeight: Int = 0, error: Int = 0) =
        loadIntoViewWithOverride(view, source, initialWidth, sharedSize, sharedSize, finalHeight, error)
}
