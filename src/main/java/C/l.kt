package C

import androidx.compose.ui.layout.Placeable

/** Placement of a measured child at the origin of its parent. */
class l(private val placeable: Placeable, private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(0, 0) }
    }
}
