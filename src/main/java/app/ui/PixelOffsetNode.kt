package app.ui

import androidx.compose.ui.Modifier
import app.layout.Placement
import app.unit.PixelOffset

/** Offsets its content by the pixels [offset] gives at placement, mirrored in right-to-left layouts when [rtlAware]. */
class PixelOffsetNode(var offset: (Placement) -> PixelOffset, var rtlAware: Boolean) : Modifier.Node()
