/*
 * Creates a GradientBuilder and sets its cornerRadius once from the shape's ordinal at
 * construction. The builder is exposed as config.
 */
package app.ui.drawable.shape.gradient

import app.drawable.gradient.GradientBuilder
import app.drawable.gradient.ShapeType

class GradientHolder(shape: ShapeType) {
    val config = GradientBuilder()

    init {
        config.apply {
            // 仅序号 1、2 原样保留，其余按 0 处理
            cornerRadius = when (shape.ordinal) {
                1 -> 1
                2 -> 2
                else -> 0
            }
        }
    }
}
