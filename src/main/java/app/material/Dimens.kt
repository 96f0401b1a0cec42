package app.material

import androidx.compose.ui.unit.dp

/** Material sizes: [strokeWidth] is a radio button's ring. */
object Dimens {
    val strokeWidth = 2.dp
}
