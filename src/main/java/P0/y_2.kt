package P0

/** The coordinates of a placed layout. */
typealias y_2 = androidx.compose.ui.layout.LayoutCoordinates
