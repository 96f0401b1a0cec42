package app.hierarchy

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

/** Navigation destination helpers under readable names. */
object DestinationHierarchy {
    /** [destination] and its parent graphs, innermost first. */
    fun hierarchyOf(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy
}
