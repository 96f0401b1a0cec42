package F0

import androidx.compose.ui.graphics.vector.ImageVector

/** A vector image. */
typealias f_2 = ImageVector
