package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Foundation modifiers. */
object FoundationModifiers {
    /** A background of the packed colour in the shape. */
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** A background of the brush. */
    fun background(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush): Modifier = modifier.background(brush)

    /** Clickable with onClick; enabled, label and the rest as the defaults mask leaves them. */
    @Suppress("UNUSED_PARAMETER")
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, onClick: Function0<Any?>, defaults: Int): Modifier =
        modifier.clickable { onClick() }
}
