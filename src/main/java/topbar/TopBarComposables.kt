/*
 * Holds two composable lambdas that each draw one filled icon (search, then download) without a
 * content description. It exposes them as plain functions that take a composer and an int, for
 * callers that invoke them that way.
 */
package topbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The top bar's action icons: search, then downloads. */
object TopBarComposables {
    private val search: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = null) }
    private val downloads: @Composable () -> Unit = { Icon(Icons.Filled.Download, contentDescription = null) }

    /**
     * The cast goes through Any, so it is not checked when the field is created; a mismatch would
     * only fail when the function is called.
     */
    @Suppress("UNCHECKED_CAST")
    val firstActionIcon: Function2<Composer, Int, Unit> = search as Any as Function2<Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    val secondActionIcon: Function2<Composer, Int, Unit> = downloads as Any as Function2<Composer, Int, Unit>
}
