/*
 * Each call either draws into an ImageView, with placeholder and error resource ids and a width
 * and height, or delivers a Bitmap to a ValueConsumer wrapped in a Snapshot. The boolean result
 * reports only whether the request was taken; the loaded image is not part of it.
 */
package app.image.loader2

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.state.once.Snapshot
import app.state.once.ValueConsumer

/** Loads images into views or hands them back as bitmaps; true when the request was taken. */
interface ImageLoader {
    fun loadIntoView(view: ImageView, source: Any, placeholder: Int, error: Int, width: Int, height: Int): Boolean

    fun loadThumbnail(context: Context, source: Any, width: Int, height: Int, callback: ValueConsumer<Snapshot<Bitmap>>): Boolean

    fun loadBitmap(context: Context, source: Any, width: Int, height: Int, callback: ValueConsumer<Snapshot<Bitmap>>): Boolean

    /**
     * Adds a radius argument before the size, as loadIntoViewWithOverride does.
     */
    fun loadBitmapWithSize(context: Context, source: Any, radius: Int, width: Int, height: Int, callback: ValueConsumer<Snapshot<Bitmap>>): Boolean

    fun loadIntoViewSized(view: ImageView, source: Any, placeholder: Int, error: Int, width: Int, height: Int): Boolean

    fun loadIntoViewWithOverride(view: ImageView, source: Any, radius: Int, placeholder: Int, error: Int, width: Int, height: Int): Boolean
}
