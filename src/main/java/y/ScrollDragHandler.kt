package y

/** A scrollable's drag handler: drags scroll through [logic]. */
class ScrollDragHandler(val logic: DragScroller) {
    /** Scrolls by the packed offset [offset]; [source] tells what moved (1 a touch drag). */
    fun a(source: Int, offset: Long) {
        logic.g(logic.e(offset))
    }
}
