package g0

/** Writes a slot table: [groups] holds each group's slot value, [t] is the current group. */
class SlotWriter(val groups: List<Any?>) {
    var t: Int = 0

    /** The group index [anchor] points at. */
    fun c(anchor: Anchor): Int = anchor.location

    /** Moves the current group on by [amount]. */
    fun a(amount: Int) {
        t += amount
    }
}
