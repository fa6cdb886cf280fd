/*
 * Glide bitmap transformation that redraws an image with a separate radius for each corner. The
 * radii are given in dp and turned into pixels once, using the context's display density.
 * transform paints the source through a clamped shader into a rounded-rect path on a pooled
 * bitmap. The dp values make up the disk cache key, while equals compares the pixel radii.
 */
package app.transform

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import app.security.strings.codec.runtime.StringDecoder
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import java.security.MessageDigest

class RoundedCornersTransformation(context: Context, topLeft: Float = 0f, bottomRight: Float = 0f,
                                   topRight: Float = 0f, bottomLeft: Float = 0f): BitmapTransformation() {

    /**
     * Corner values are appended in topLeft, topRight, bottomRight, bottomLeft order. For example,
     * topLeft 8 with the others 0 gives the decoded prefix followed by 8.00.00.00.0.
     */
    private val cacheKey = "${StringDecoder.decode(byteArrayOf(), 40)}$topLeft${topRight}$bottomRight$bottomLeft"
    private val topLeftRadius: Float
    private val topRightRadius: Float
    private val bottomRightRadius: Float
    private val bottomLeftRadius: Float
    /**
     * Encoded once with Glide's key charset, so updateDiskCacheKey doesn't rebuild the bytes on
     * each call.
     */
    private val keyBytes = cacheKey.toByteArray(Key.CHARSET)

    init {
        topLeftRadius = dpToPx(context, topLeft).toFloat()
        topRightRadius = dpToPx(context, topRight).toFloat()
        bottomRightRadius = dpToPx(context, bottomRight).toFloat()
        bottomLeftRadius = dpToPx(context, bottomLeft).toFloat()
    }

    /**
     * The output keeps the source size, and outWidth and outHeight are not used.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height

        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Alpha is needed so that pixels outside the rounded path stay transparent in the pooled
        // bitmap.
        bitmap.setHasAlpha(true)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rectF = RectF(0f, 0f, (width).toFloat(), (height).toFloat())
        // Path.addRoundRect takes an x and a y radius for each corner, clockwise from top-left, so
        // each value appears twice.
        val radius = floatArrayOf(topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius)
        val path = Path()
        path.addRoundRect(rectF, radius, Path.Direction.CW)
        canvas.drawPath(path, paint)
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        if (other is RoundedCornersTransformation) {
            val otherTransformation = other as RoundedCornersTransformation?

            return topLeftRadius == otherTransformation!!.topLeftRadius &&
                    topRightRadius == otherTransformation.topRightRadius &&
                    bottomRightRadius == otherTransformation.bottomRightRadius &&
                    bottomLeftRadius == otherTransformation.bottomLeftRadius
        }

        return false
    }

    override fun hashCode(): Int {
        return cacheKey.hashCode() + topLeftRadius.hashCode() + topRightRadius.hashCode() + bottomRightRadius.hashCode() + bottomLeftRadius.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
    }

    fun dpToPx(context: Context, pixels: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (pixels * scale + 0.5f).toInt()
    }
}
