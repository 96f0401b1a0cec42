package app.material

/** A collapsing header: the [layout] it measured. */
class HeaderState {
    val layout = HeaderLayout()
}

/** The measured header: its [height] in pixels, NaN before the first measure. */
class HeaderLayout {
    val height = PixelHeight()
}

/** A height in pixels. */
class PixelHeight(var value: Float = Float.NaN) {
    /** The height. */
    fun floatValue(): Float = value
}
