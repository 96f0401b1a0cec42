package app.video

/** A lock object; kind tells its users apart. */
class VideoQualityOption(val kind: Int)
