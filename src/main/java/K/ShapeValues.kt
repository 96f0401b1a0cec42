package K

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Shapes: circle is the circle, roundedCorners(radius) rounded corners of the radius in dp. */
object ShapeValues {
    val circle: Shape = CircleShape

    fun roundedCorners(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** Rounded corners of the percent of the shorter side. */
    fun roundedCorners(percent: Int): Shape = RoundedCornerShape(percent)
}
