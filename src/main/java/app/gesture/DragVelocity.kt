package app.gesture

/** The velocity a drag was let go at, in pixels a second. */
typealias DragVelocity = Float
