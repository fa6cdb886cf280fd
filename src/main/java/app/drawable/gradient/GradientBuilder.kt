/*
 * Holds gradient parameters; setGradient parses the color strings through ColorUtils, checks the
 * angle and stores two or three colors, returning the builder for chaining.
 */
package app.drawable.gradient

import kotlin.jvm.JvmOverloads

class GradientBuilder {

    internal var gradientRadius: Float = 0f
    internal var angle: Int = 0
    internal var colors = IntArray(0)
    internal var cornerRadius: Int = 0

    @JvmOverloads
    fun setGradient(angle: Int, startColor: String, endColor: String, middleColor: String? = null): GradientBuilder {

        // An unparseable color silently becomes 0 here, the parseColor default.
        val startColorInt = ColorUtils.parseColor(startColor)
        val endColorInt = ColorUtils.parseColor(endColor)
        var middleColorInt: Int? = null

        middleColor?.let {
            middleColorInt = ColorUtils.parseColor(middleColor)
        }

        // Only multiples of 45 pass: 90 is accepted, 30 throws.
        if (angle % 45 != 0) {
            throw IllegalArgumentException(kotlin.String.format("'angle' attribute to be a multiple of "+ 45))
        }

        // Colors are ordered start, middle, end; without a middle color the array holds two
        // entries.
        this.colors = middleColorInt?.let {
            intArrayOf(startColorInt, it, endColorInt)
        }?: intArrayOf(startColorInt, endColorInt)

        this.angle = angle
        return this
    }

    companion object

}
