/*
 * Measures its width from the normal measure spec, while its height always equals the status bar
 * height.
 */
package com.ixletro

import app.crash.WindowUtils

import android.content.Context
import android.util.AttributeSet
import android.view.View

class MeasuredView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int = getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec)
        // heightMeasureSpec is ignored, so any layout_height set on this view has no effect.
        val height: Int = WindowUtils.getStatusBarHeight(context)
        setMeasuredDimension(width, height)
    }
}
