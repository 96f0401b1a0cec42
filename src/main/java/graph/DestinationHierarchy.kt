package graph

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

/** A destination followed by its parents up to the root graph. */
object DestinationHierarchy {
    fun of(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy
}
