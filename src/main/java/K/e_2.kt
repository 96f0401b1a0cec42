package K

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Shapes under their shrunk names: a is the circle, a(radius) rounded corners of the radius in dp. */
object e_2 {
    val a: Shape = CircleShape

    fun a(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** Rounded corners of the percent of the shorter side. */
    fun a(percent: Int): Shape = RoundedCornerShape(percent)
}
