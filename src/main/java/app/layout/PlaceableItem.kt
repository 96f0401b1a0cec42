package app.layout

/** A measured child, ready to place. */
class PlaceableItem(val placeable: androidx.compose.ui.layout.Placeable)
