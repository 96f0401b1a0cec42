package z0

/** An outline of any shape: the path [e]. */
class C_2(val e: PlatformPath)
