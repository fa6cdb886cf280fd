/*
 * Implements ImageLoader on top of Glide by sending every public load through one of two private
 * helpers: loadInto for ImageView targets and loadBitmap for delivery through a callback. View
 * loads go through applyOptions, which adds an optional size override and placeholder and error
 * drawables with a fallback resource, then apply a scale or crop transform and turn off animation.
 * Bitmap loads hand either the decoded Bitmap or an exception, wrapped in a Snapshot, to the
 * ValueCallback. Every public method returns true as soon as the request is queued, not when it
 * finishes.
 */
package app.image.glide

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.image.loader2.ImageLoader
import app.state.once.Snapshot
import app.state.once.ValueConsumer as ValueCallback
import app.util.strings.StringDecoder
import com.mykj.mjqlzs.R

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

class GlideImageLoader : ImageLoader {

    // ---------------- 内部公共加载逻辑 ----------------
    private fun loadInto(
        view: ImageView,
        model: Any,
        block: RequestBuilder<Drawable>.(RequestBuilder<Drawable>) -> Unit
    ) {
        // The caller's block runs first and dontAnimate is applied after it, so no caller can
        // switch the transition animation back on; into(view) binds the request to that view.
        Glide.with(view.context).load(model).apply { block(this, this); dontAnimate() }.into(view)
    }

    private fun loadBitmap(
        context: Context,
        model: Any,
        callback: ValueCallback<Snapshot<Bitmap>>,
        block: RequestBuilder<Bitmap>.(RequestBuilder<Bitmap>) -> Unit
    ) {
        Glide.with(context)
            .asBitmap()
            .load(model)
            .apply { block(this, this) }
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // On success the Bitmap is wrapped as a value Snapshot before it is handed to
                    // the callback.
                    callback.accept(Snapshot.FACTORY.createWithValue(resource))
                }

                // On failure the callback gets an exception Snapshot whose message comes from
                // StringDecoder, so callers learn of failures only through this callback.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    callback.accept(
                        Snapshot.FACTORY.createWithException(
                            message = StringDecoder.decode(byteArrayOf(), 205)
                        )
                    )
                }

                // This target keeps no reference to the bitmap, so there is nothing to release
                // when Glide clears it.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    // ---------------- 内部公共属性设置 ----------------
    private fun applyOptions(
        request: RequestBuilder<*>,
        width: Int,
        height: Int,
        placeholderId: Int,
        errorId: Int
    ) {
        // The size is overridden only when both dimensions are positive; for example, 300x0 skips
        // the override and leaves the sizing to Glide.
        if (width > 0 && height > 0) request.override(width, height)
        // A resource id of zero means none was given, and R.mipmap.thb is used instead, both here
        // and for the error drawable.
        if (placeholderId != 0)
            request.placeholder(placeholderId)
        else
            request.placeholder(R.mipmap.thb)
        if (errorId != 0)
            request.error(errorId)
        else
            request.error(R.mipmap.thb)
    }

    // ---------------- ImageLoader 接口实现 ----------------
    override fun loadIntoView(
        view: ImageView,
        model: Any,
        placeholderId: Int,
        errorId: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadInto(view, model) {
            applyOptions(this, width, height, placeholderId, errorId)
            // fitCenter scales the image up or down to fit the view and keeps its aspect ratio.
            fitCenter()
        }
        return true
    }

    /**
     * The bitmap paths skip applyOptions, so they set no placeholder or error drawable, and
     * failure reaches the caller only through the callback.
     */
    override fun loadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: ValueCallback<Snapshot<Bitmap>>
    ): Boolean {
        loadBitmap(context, model, callback) {
            if (width > 0 && height > 0) override(width, height)
            fitCenter()
        }
        return true
    }

    override fun loadThumbnail(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: ValueCallback<Snapshot<Bitmap>>
    ): Boolean {
        loadBitmap(context, model, callback) {
            if (width > 0 && height > 0) override(width, height)
            // centerInside only scales down, unlike the fitCenter in loadBitmap, so a small source
            // keeps its own size.
            centerInside()
        }
        return true
    }

    override fun loadBitmapWithSize(
        context: Context,
        model: Any,
        radius: Int,
        width: Int,
        height: Int,
        callback: ValueCallback<Snapshot<Bitmap>>
    ): Boolean {
        loadBitmap(context, model, callback) {
            if (width > 0 && height > 0) override(width, height)
            // CenterCrop runs before RoundedCorners so the corners are cut from the already
            // cropped image; the radius is in pixels.
            transform(CenterCrop(), RoundedCorners(radius))
        }
        return true
    }

    override fun loadIntoViewWithOverride(
        view: ImageView,
        model: Any,
        radius: Int,
        placeholderId: Int,
        errorId: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadInto(view, model) {
            applyOptions(this, width, height, placeholderId, errorId)
            // This uses the same crop-then-round order as loadBitmapWithSize, with the placeholder
            // and error handling from applyOptions.
            transform(CenterCrop(), RoundedCorners(radius))
        }
        return true
    }

    override fun loadIntoViewSized(
        view: ImageView,
        model: Any,
        placeholderId: Int,
        errorId: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadInto(view, model) {
            applyOptions(this, width, height, placeholderId, errorId)
            centerInside()
        }
        return true
    }

}
