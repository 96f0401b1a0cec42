package y0

import androidx.compose.ui.geometry.Size

/** Width, height and emptiness of a size, callable from Java, where a size is its packed Long. */
object e_2 {
    @JvmStatic
    @JvmName("d")
    fun d(size: Size): Float = size.width

    @JvmStatic
    @JvmName("b")
    fun b(size: Size): Float = size.height

    @JvmStatic
    @JvmName("e")
    fun e(size: Size): Boolean = size.isEmpty()
}
