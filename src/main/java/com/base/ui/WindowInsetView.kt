/*
 * A spacer view whose height follows the system window's top inset. onApplyWindowInsets records
 * the insets into a Rect once and requests a new layout when the recorded top differs from the
 * current height; onMeasure then takes the width from the width spec and the height from that top
 * inset. A small ID-keyed view cache sits alongside.
 */
package com.base.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.codec.text.decode.impl.StringDecoder as CodecStringDecoder
import app.network.log.AppLog
import com.text.codec.base.StringDecoder

class WindowInsetView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) : View(context, attr, defStyle) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 199)
    }

    /**
     * Splits a MeasureSpec into mode and size and returns whatever the handler computes from them.
     */
    private inline fun Int.measure(handler:(mode:Int, measuredSize: Int)-> Int):Int {
        return handler.invoke(MeasureSpec.getMode(this), MeasureSpec.getSize(this))
    }

    private val insets = Rect()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Once a positive top is recorded, later insets are ignored, so the height stays fixed;
        // the insets are passed on unconsumed either way.
        if (this.insets.top > 0) {
            return insets
        }
        this.insets.left = insets.systemWindowInsetLeft
        this.insets.top = insets.systemWindowInsetTop
        this.insets.right = insets.systemWindowInsetRight
        this.insets.bottom = insets.systemWindowInsetBottom
        AppLog.printWarn(CodecStringDecoder.decode(byteArrayOf(), 45)+ this.insets+ CodecStringDecoder.decode(byteArrayOf(), 40) + this.hashCode()+ CodecStringDecoder.decode(byteArrayOf(), 247) + insets.isConsumed)
        // For example, a measured height of 0 and a recorded top of 72 trigger a remeasure that
        // sets the height to 72.
        if (this.insets.top != measuredHeight) {
            requestLayout()
        }
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is the spec size whatever the mode.
        val wSize = widthMeasureSpec.measure { mode, size -> size }

        val hSize = widthMeasureSpec.measure { mode, size -> size }

        // 高度只取系统窗口顶部 inset
        setMeasuredDimension(wSize, insets.top)
    }


    var viewCache:MutableMap<Int, View> = mutableMapOf()
    fun findViewCached(id: Int):View?{
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun clearViewCache(){
        viewCache.clear()
    }
}
