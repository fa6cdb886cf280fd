package app.drawable.shape.model

/** The shape settings that a gradient holder fills: the gradient builder. */
typealias ShapeConfig = app.drawable.gradient.GradientBuilder
