package app.drawable.gradient

import android.graphics.drawable.GradientDrawable

/** A drawable's outline, as [GradientDrawable] numbers it. */
enum class ShapeType(val value: Int) {
    RECTANGLE(GradientDrawable.RECTANGLE),
    OVAL(GradientDrawable.OVAL),
    LINE(GradientDrawable.LINE),
    RING(GradientDrawable.RING)
}
