package P0

import androidx.compose.ui.layout.Placeable

/** The scope children are placed in. */
class PlacementScopeHolder(val scope: Placeable.PlacementScope) {
    companion object {
        /** Places [placeable] at [x], [y], mirrored in right-to-left layouts, on its own layer. */
        fun o(scope: PlacementScopeHolder, placeable: MeasuredChild, x: Int, y: Int, layer: Any?, defaults: Int) {
            with(scope.scope) {
                placeable.placeable.placeRelativeWithLayer(x, y)
            }
        }
    }
}
