package app.graphics

/** A path to draw. */
class DrawPath(val path: androidx.compose.ui.graphics.Path = androidx.compose.ui.graphics.Path())
