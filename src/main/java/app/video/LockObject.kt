package app.video

/** A lock object; kind tells its users apart. */
class LockObject(val kind: Int)
