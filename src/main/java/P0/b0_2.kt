package P0

/** A measured child, ready to place. */
class b0_2(val placeable: androidx.compose.ui.layout.Placeable)
