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

/** A lazy list row's composable content, in the (content, tracked, key) form. */
@JvmName("listItems")
fun c_2(
    content: @Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit,
    tracked: Boolean,
    key: Int
): @Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit = content

/** A lazy list's single item content, in the (content, tracked, key) form. */
@JvmName("listItem")
fun c_2(
    content: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit,
    tracked: Boolean,
    key: Int
): @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = content

/** A lazy grid cell's composable content, in the (content, tracked, key) form. */
@JvmName("gridItems")
fun c_2(
    content: @Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.(Int) -> Unit,
    tracked: Boolean,
    key: Int
): @Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.(Int) -> Unit = content

/** A lazy grid's single item content, in the (content, tracked, key) form. */
@JvmName("gridItem")
fun c_2(
    content: @Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.() -> Unit,
    tracked: Boolean,
    key: Int
): @Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.() -> Unit = content

/** A lazy list row drawn by an item-list row renderer, in the (content, tracked, key) form. */
@JvmName("listRows")
internal fun c_2(
    content: app.items.compose.ItemListLambda,
    tracked: Boolean,
    key: Int
): @Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit = { index -> content(this, index) }
