package app.ui.lambdas

import app.layout.PlaceableItem
import app.layout.Placement

/** Places every child of [items] at the origin; [kind] 0 is the only one. */
class PlaceAll(val items: List<*>, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        for (item in items) {
            Placement.place(scope as Placement, item as PlaceableItem, 0, 0)
        }
        return Unit
    }
}
