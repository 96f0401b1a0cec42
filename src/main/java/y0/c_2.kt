package y0

/** A rectangle (left, top, right, bottom), under its shrunk name. */
typealias c_2 = androidx.compose.ui.geometry.Rect
