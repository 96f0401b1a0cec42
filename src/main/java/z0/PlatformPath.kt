package z0

/** A path to draw, over the platform [path]. */
class PlatformPath(val path: android.graphics.Path = android.graphics.Path())
