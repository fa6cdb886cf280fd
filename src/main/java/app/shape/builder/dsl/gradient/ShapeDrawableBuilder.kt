/*
 * Collects a shape's settings in Attrs, whose shape is the ShapeType's value. setGradient parses
 * the colour strings through ColorUtils and returns the same Attrs, so calls chain.
 */
package app.shape.builder.dsl.gradient

import app.drawable.gradient.ColorUtils
import app.drawable.gradient.ShapeType

/** Collects a shape drawable's attributes: outline, corner radius and gradient. */
class ShapeDrawableBuilder(type: ShapeType) {
    val attrs = Attrs(type.value)

    class Attrs(val shape: Int) {
        var cornerRadius: Float = 0f
        var angle: Int = 0
        var gradientColors: IntArray? = null

        fun setGradient(angle: Int, startColor: String, endColor: String, centerColor: String?): Attrs {
            // 0, 45 and -90 pass; 30 throws IllegalArgumentException before any colour is parsed.
            require(angle % 45 == 0) { "'angle' must be a multiple of 45" }
            val start = ColorUtils.parseColor(startColor)
            val end = ColorUtils.parseColor(endColor)
            // A non-null centre colour sits between start and end, giving three entries instead of
            // two.
            gradientColors = if (centerColor != null) intArrayOf(start, ColorUtils.parseColor(centerColor), end) else intArrayOf(start, end)
            this.angle = angle
            return this
        }
    }
}
