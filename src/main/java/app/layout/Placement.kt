package app.layout

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

/** The scope children are placed in, with the screen [density]; [approachPlacement] is set during an approach pass. */
class Placement(val scope: Placeable.PlacementScope, val density: Float) {
    var approachPlacement = false

    /** [value] in whole pixels. */
    fun roundToPx(value: Dp): Int = (value.value * density).roundToInt()

    companion object {
        /** Places [item] at [x], [y] on its own layer, set up by [layer] when given. */
        fun placeWithLayer(scope: Placement, item: PlaceableItem, x: Int, y: Int, layer: Function1<Any?, Any?>?, defaults: Int) {
            with(scope.scope) {
                if (layer == null) {
                    item.placeable.placeWithLayer(x, y)
                } else {
                    item.placeable.placeWithLayer(x, y, layerBlock = { layer(this as GraphicsLayerScope) })
                }
            }
        }

        /** Places [item] at [x], [y] on its own layer, mirrored in right-to-left layouts. */
        fun placeRelativeWithLayer(scope: Placement, item: PlaceableItem, x: Int, y: Int) {
            with(scope.scope) { item.placeable.placeRelativeWithLayer(x, y) }
        }

        /** Places [item] at [x], [y], mirrored in right-to-left layouts. */
        fun placeRelative(scope: Placement, item: PlaceableItem, x: Int, y: Int) {
            with(scope.scope) { item.placeable.placeRelative(x, y) }
        }

        /** Places [item] at [x], [y]. */
        fun place(scope: Placement, item: PlaceableItem, x: Int, y: Int) {
            with(scope.scope) { item.placeable.place(x, y) }
        }
    }
}
