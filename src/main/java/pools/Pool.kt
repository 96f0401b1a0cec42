package pools

/** A pool that keeps at most [maxSize] entries. */
class Pool(val maxSize: Int)
