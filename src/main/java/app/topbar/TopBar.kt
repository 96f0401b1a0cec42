package app.topbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterListOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** The list filters a top bar can clear at once. */
class TopBarViewModel : ViewModel() {
    val filters = List(5) { mutableStateOf<Any?>(null) }
}

/** A top-bar button action; kind 1 clears every filter of [viewModel]. */
class TopBarAction(private val viewModel: TopBarViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.filters.forEach { it.value = null }
    }
}

/** Icons of the top-bar buttons. */
object TopBarComposables {
    val actionIcon: @Composable () -> Unit = { Icon(Icons.Filled.FilterListOff, contentDescription = "Clear filters") }
}
