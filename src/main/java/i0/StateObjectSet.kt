package i0

import androidx.collection.MutableScatterSet

/**
 * A set of state objects over a scatter set; a is its slots: a.a the metadata words, a.b the elements.
 */
class StateObjectSet(val set: MutableScatterSet<Any?>) : AbstractSet<Any?>() {
    val a: Slots get() = Slots(ScatterSlots.metadata(set), ScatterSlots.elements(set))

    override val size: Int get() = set.size

    override fun iterator(): Iterator<Any?> = set.asSet().iterator()

    /** The slot arrays of the set. */
    class Slots(val a: LongArray, val b: Array<Any?>)
}
