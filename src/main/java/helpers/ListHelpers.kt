@file:JvmName("ListHelpersKt")

package helpers

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** [value] in sp, as the packed TextUnit that compiled callers pass on. */
@JvmName("sp")
fun sp(value: Int): TextUnit = value.sp

/**
 * Opens the details of the item [id] of [type] (route movie_details/{itemId}/{type}) with [navOptions]; bit 3 of
 * [defaults] (the compiled default mask) leaves the options out.
 */
fun openItemDetails(navController: NavController, id: String?, type: String?, navOptions: NavOptions?, defaults: Int) {
    navController.navigate("movie_details/$id/$type", if (defaults and 8 != 0) null else navOptions)
}

/** Opens the details of the item [id], taken as one of [type] (route movie_details/{itemId}/{type}). */
fun openItemOfType(navController: NavController, id: String?, type: String?) {
    navController.navigate("movie_details/$id/$type")
}
