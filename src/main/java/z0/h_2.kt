package z0

/** A path to draw, over the platform [path]. */
class h_2(val path: android.graphics.Path = android.graphics.Path())
