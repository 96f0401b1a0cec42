package o0

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** A destination's composable content, in the (content, tracked, key) form that the route graph writes. */
fun c_2(
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    tracked: Boolean,
    key: Int
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = content
