package P0

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.layout.times

/** Scaling a size, callable from Java, where sizes and scale factors are their packed Longs. */
object l0_2 {
    @JvmStatic
    @JvmName("j")
    fun j(size: Size, scaleFactor: ScaleFactor): Size = size * scaleFactor
}
