package app.navigation

/** A navigation destination, under a readable name. */
typealias Destination = androidx.navigation.NavDestination
