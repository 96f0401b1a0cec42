package H3

/** A back stack entry, under its shrunk name. */
typealias k = androidx.navigation.NavBackStackEntry
