package L0

/** Gives the part of a child to bring into view in the child's own coordinates, or null for all of it. */
typealias d_2 = () -> androidx.compose.ui.geometry.Rect?
