/*
 * Forwards a destination registration to navigation-compose, turning a null argument list into an
 * empty one; every other composable parameter keeps the library's defaults.
 */
package dispatch

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** Registers a composable destination (navigation-compose's `composable`, with its defaults bitmask). */
object ComposableRoutes {
    @JvmStatic
    fun composable(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<NamedNavArgument>?,
        content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        defaults: Int
    ) = builder.composable(route, arguments ?: emptyList(), content = content)
}
