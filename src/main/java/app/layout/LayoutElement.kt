package app.layout

/** An element laid out at a depth (z index) and in a placement order. */
class LayoutElement(val zIndex: Float, val placeOrder: Int) {
    companion object {
        /** Orders elements by z index, then by the order they were placed in. */
        val orderComparator: Comparator<LayoutElement> =
            compareBy<LayoutElement> { it.zIndex }.thenBy { it.placeOrder }
    }
}
