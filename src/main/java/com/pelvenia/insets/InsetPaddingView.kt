/*
 * Reserves vertical space equal to the top system window inset. onApplyWindowInsets copies the
 * insets into systemInsets and requests a new layout when the stored top differs from the current
 * measured height. onMeasure then reports the parent's width size and systemInsets.top as the
 * height.
 */
package com.pelvenia.insets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import core.text.crypt.base.impl.StringDecoder

/**
 * Describe :  用来填充 WindowInsets
 */
class InsetPaddingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Filled by onApplyWindowInsets and exposed as a plain field to Java callers. Once top is
     * positive it is never written again, so later inset changes are ignored.
     */
    @JvmField
    val systemInsets = Rect()

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 247)
        }
    }

    @SuppressLint("NewApi")
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // A positive top means insets were already captured, so the incoming insets pass through
        // unchanged.
        if (systemInsets.top > 0) return insets

        systemInsets.left = insets.systemWindowInsetLeft
        systemInsets.top = insets.systemWindowInsetTop
        systemInsets.right = insets.systemWindowInsetRight
        systemInsets.bottom = insets.systemWindowInsetBottom
        // 如果当前View的高度与systemInsets.top已存在的高度不相等时，则重新测量，刷新当前View的大小
        if (systemInsets.top != measuredHeight) {
            // For example, with top 63 and measured height 0, a new measure pass lets onMeasure
            // report 63.
            requestLayout()
        }
        return insets
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(widthMeasureSpec)

        // The height never comes from the measure spec: before any insets arrive it is 0, and
        // afterwards it is the stored top.
        setMeasuredDimension(widthSize, systemInsets.top)
    }
}
