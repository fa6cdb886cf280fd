package app.drawable.shape.model

/** A drawable's outline: the shape type. */
typealias Shape = app.drawable.gradient.ShapeType
