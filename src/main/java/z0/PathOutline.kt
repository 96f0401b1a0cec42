package z0

/** An outline of any shape: the path [e]. */
class PathOutline(val e: PlatformPath)
