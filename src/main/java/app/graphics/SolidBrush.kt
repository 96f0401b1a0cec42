package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** A brush of the one colour [packed] (packed as Compose packs colours). */
class SolidBrush(val packed: Long) {
    val brush = SolidColor(Color(packed.toULong()))
}
