package app.ui.drawable.shape.gradient

import app.drawable.shape.model.ShapeConfig
import app.drawable.shape.model.Shape

class GradientHolder(shape: Shape) {
    val config = ShapeConfig()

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
