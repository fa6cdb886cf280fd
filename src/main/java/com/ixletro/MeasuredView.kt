package com.ixletro

import app.crash.WindowUtils

import android.content.Context
import android.util.AttributeSet
import android.view.View

class MeasuredView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w: Int = getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec)
        val h: Int = WindowUtils.getStatusBarHeight(context)
        setMeasuredDimension(w, h)
    }
}
