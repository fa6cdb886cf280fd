package app.ui.view.drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** A solid background of one colour with rounded corners. */
class RoundedDrawable(context: Context?, color: Int) : GradientDrawable() {
    init {
        setColor(color)
    }

    fun setCornerRadius(radius: Int) = setCornerRadius(radius.toFloat())
}
