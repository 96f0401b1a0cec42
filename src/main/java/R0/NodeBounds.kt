package R0

/** Where a laid-out node sits: its top-left [x], [y] in the root and its [width] and [height], in pixels. */
class NodeBounds(val x: Float, val y: Float, val width: Float, val height: Float)
