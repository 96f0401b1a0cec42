package compact

/** A map kept in small arrays, first sized for [initialCapacity] entries. */
class CompactMap(val initialCapacity: Int)
