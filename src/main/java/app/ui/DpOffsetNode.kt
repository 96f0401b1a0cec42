package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Offsets its content by [x], [y], mirrored in right-to-left layouts when [rtlAware]. */
class DpOffsetNode(var x: Dp, var y: Dp, var rtlAware: Boolean) : Modifier.Node()
