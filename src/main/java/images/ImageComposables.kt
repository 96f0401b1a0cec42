package images

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The remote image card's pieces: the icon of its apply button. */
object ImageComposables {
    private val apply: @Composable () -> Unit = { Icon(Icons.Filled.Check, contentDescription = "Apply") }

    @Suppress("UNCHECKED_CAST")
    val actionButtonIcon: Function2<Composer, Int, Unit> = apply as Any as Function2<Composer, Int, Unit>
}
