package H7

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.ui.graphics.vector.ImageVector

/** Collection, unit and icon helpers. */
object MiscHelpers {
    /** The value in sp, packed as a text unit: the sp type in the high word, the float bits below. */
    fun sp(value: Int): Long = 0x100000000L or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

    /** The Pause icon. */
    fun pauseIcon(): ImageVector = Icons.Filled.Pause

    /** A list of the elements. */
    fun <T> asList(elements: Array<T>): List<T> = elements.asList()

    /** The app's navigation host at the start route (login when none); changed is recomputed. */
    @Suppress("UNUSED_PARAMETER")
    fun appNavHost(
        navController: androidx.navigation.NavHostController, contentPadding: androidx.compose.foundation.layout.PaddingValues,
        startRoute: String?, musicPlayer: app.player2.MusicPlayerViewModel, modifier: androidx.compose.ui.Modifier,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) = g0.Composables.run(composer) {
        app.items.screen.AppNavHost(navController, contentPadding, startRoute ?: "login", musicPlayer, modifier)
    }

    /** A list of the one element. */
    fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)
}
