package P0

/** A measured child, ready to place. */
class MeasuredChild(val placeable: androidx.compose.ui.layout.Placeable)
