/*
 * Implements ImageLoader as a stub in which each of the six methods writes one log entry through
 * BaseLogger, using StringStore and two decoded strings, and then returns false. No method changes
 * the view, reads the source or size arguments, or calls the callback. A caller waiting on a
 * ValueConsumer therefore never receives a Snapshot. DelegatingImageLoader supplies this class
 * from createValue.
 */
package app.image.loader2

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.logging.BaseLogger
import app.settings.StringStore
import app.state.once.Snapshot
import app.state.once.ValueConsumer
import app.strings.codec.text.TextDecoder
import com.text.codec.util.StringDecoder

// Fallback loader: every request is only logged and reported as not handled.
class NoOpImageLoader : ImageLoader {
    /**
     * Kotlin matches override parameters by position, not by name, so the values
     * DelegatingImageLoader passes as width, height, placeholder and error arrive here in that
     * order under these names; none of them is read.
     */
    override fun loadIntoView(view: ImageView, source: Any, placeholder: Int, error: Int, width: Int, height: Int): Boolean {
        BaseLogger.log(StringStore, TextDecoder.decode(byteArrayOf(), 247), TextDecoder.decode(byteArrayOf(), 208))
        return false
    }

    /**
     * The callback is dropped without being called, so only the false return tells the caller that
     * no bitmap will arrive.
     */
    override fun loadThumbnail(context: Context, source: Any, width: Int, height: Int, callback: ValueConsumer<Snapshot<Bitmap>>): Boolean {
        BaseLogger.log(StringStore, StringDecoder.decode(byteArrayOf(), 35), TextDecoder.decode(byteArrayOf(), 191))
        return false
    }

    override fun loadBitmap(context: Context, source: Any, width: Int, height: Int, callback: ValueConsumer<Snapshot<Bitmap>>): Boolean {
        BaseLogger.log(StringStore, TextDecoder.decode(byteArrayOf(), 85), TextDecoder.decode(byteArrayOf(), 148))
        return false
    }

    override fun loadBitmapWithSize(context: Context, source: Any, width: Int, height: Int, maxSize: Int, callback: ValueConsumer<Snapshot<Bitmap>>): Boolean {
        BaseLogger.log(StringStore, TextDecoder.decode(byteArrayOf(), 111), TextDecoder.decode(byteArrayOf(), 244))
        return false
    }

    override fun loadIntoViewSized(view: ImageView, source: Any, initialWidth: Int, initialHeight: Int, finalWidth: Int, finalHeight: Int): Boolean {
        BaseLogger.log(StringStore, StringDecoder.decode(byteArrayOf(), 200), StringDecoder.decode(byteArrayOf(), 30))
        return false
    }

    override fun loadIntoViewWithOverride(view: ImageView, source: Any, initialWidth: Int, initialHeight: Int, finalWidth: Int, finalHeight: Int, error: Int): Boolean {
        BaseLogger.log(StringStore, TextDecoder.decode(byteArrayOf(), 101), StringDecoder.decode(byteArrayOf(), 2))
        return false
    }

    companion object {
        @JvmField
        val TAG: String = TextDecoder.decode(byteArrayOf(), 254)
    }
}
