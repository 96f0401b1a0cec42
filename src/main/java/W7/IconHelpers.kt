package W7

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon helpers under this shrunk name. */
object IconHelpers {
    /** The CheckCircle icon. */
    fun B(): ImageVector = Icons.Filled.CheckCircle
}
