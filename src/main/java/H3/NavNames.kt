package H3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import kotlinx.coroutines.flow.Flow

/** The controller's state: its navigator provider (s) and its current-entry flow (z). */
val NavController.b: NavController get() = this

/** The navigators the controller knows. */
val NavController.s: NavigatorProvider get() = navigatorProvider

/** The back-stack entry that is current, each time it changes. */
val NavController.z: Flow<NavBackStackEntry> get() = currentBackStackEntryFlow

/** Adds the navigator. */
fun NavigatorProvider.a(navigator: Navigator<*>) {
    addNavigator(navigator)
}

/** The entry's destination. */
val NavBackStackEntry.b: NavDestination get() = destination

/** The destination's own data: its route (e). */
val NavDestination.b: NavDestination get() = this

/** The destination's route. */
val NavDestination.e: String? get() = route
