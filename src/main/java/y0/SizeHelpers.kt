package y0

import androidx.compose.ui.geometry.Size

/** Width, height and emptiness of a size, callable from Java, where a size is its packed Long. */
object SizeHelpers {
    @JvmStatic
    @JvmName("width")
    fun width(size: Size): Float = size.width

    @JvmStatic
    @JvmName("height")
    fun height(size: Size): Float = size.height

    @JvmStatic
    @JvmName("isEmpty")
    fun isEmpty(size: Size): Boolean = size.isEmpty()
}
