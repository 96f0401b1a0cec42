package app.items.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController

/** One entry of a lazy row: the card [ItemRowContent] draws for [item] under its class id [kind]. */
@Composable
fun LazyItemScope.LazyRowItem(item: Any?, navController: NavController, onItemClick: (Any?) -> Unit, kind: Int) {
    ItemRowContent(listOf(item), navController, onItemClick, kind).invoke(this, 0, currentComposer, 0)
}

/** One entry of a lazy row that only navigates: the [ItemListLambda] entry of [kind] for [item]. */
@Composable
fun LazyItemScope.LazyRowNavItem(item: Any?, navController: NavController, kind: Int) {
    ItemListLambda(listOf(item), navController, kind)(this, 0)
}
