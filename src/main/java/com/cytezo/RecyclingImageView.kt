/*
 * Image view that hands its drawable back while detached and restores it when reattached, and that
 * logs and clears the image when drawing throws.
 */
package com.cytezo

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.codec.text.decode.impl.StringDecoder
import app.network.log.AppLog

class RecyclingImageView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attr, defStyle) {

    /**
     * Holds the drawable between onDetachedFromWindow and the next onAttachedToWindow.
     */
    private var savedDrawable: Drawable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 重新设置 Drawable（位图已回收时跳过）
        savedDrawable?.let {
            // Non-bitmap drawables are always restored; drawing a recycled bitmap throws, so those
            // stay unset.
            if (it !is BitmapDrawable || (it.bitmap != null && !it.bitmap.isRecycled)) {
                setImageDrawable(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 保存 Drawable 并取消设置
        savedDrawable = drawable
        setImageDrawable(null)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (ex: Exception) {
            AppLog.printThrowable(ex, StringDecoder.decode(byteArrayOf(), 242))
            // Clearing stops the same failing drawable from throwing again on every redraw.
            setImageDrawable(null)
        }
    }
}
