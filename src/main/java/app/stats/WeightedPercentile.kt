package app.stats

import java.util.ArrayList
import java.util.Collections

/**
 * Sliding-window **weighted** median over a fixed total sample weight.
 *
 * A new [add] evicts the oldest samples, trimming a sample's weight when the window boundary
 * falls inside it, so the window never holds more than [MAX_WEIGHT] of total weight. The median
 * is the value at which half of the total weight is reached. Evicted samples are pooled and
 * reused to avoid allocations.
 */
class WeightedPercentile {
    private class Sample {
        var value = 0f
        var weight = 0
        var seq = 0        // monotonically increasing insertion stamp (eviction order)
    }

    private val samplePool = arrayOfNulls<Sample>(POOL_SIZE)
    private var poolSize = 0
    private var nextSeq = 0

    private val samples = ArrayList<Sample>()
    private var totalWeight = 0

    // Order [samples] is currently sorted in; add() needs insertion order, median() value order.
    private var currentSortOrder = SORT_ORDER_NONE

    fun add(weight: Int, value: Float) {
        val list = samples
        // median() leaves the list sorted by value, so it must be put back into insertion order
        // before eviction can treat index 0 as the oldest sample.
        if (currentSortOrder != SORT_ORDER_BY_SEQ) {
            Collections.sort(list, seqOrder)
            currentSortOrder = SORT_ORDER_BY_SEQ
        }

        val sample = acquireSample().also {
            it.seq = nextSeq++; it.weight = weight; it.value = value
        }
        list.add(sample)
        totalWeight += weight

        // The list is in insertion order, so the oldest samples sit at the front.
        while (totalWeight > MAX_WEIGHT) {
            // Only the excess is evicted. For example, a total of 1990 plus an added 30 gives
            // 2020, so toEvict is 20. An oldest sample of weight 50 is trimmed to 30 and stays,
            // and the total becomes exactly 2000.
            val toEvict = totalWeight - MAX_WEIGHT
            val oldest = list[0]
            if (oldest.weight <= toEvict) {
                totalWeight -= oldest.weight
                list.removeAt(0)
                releaseSample(oldest)
            } else {                // partially evict the oldest: trim its weight
                oldest.weight -= toEvict
                totalWeight -= toEvict
            }
        }
    }

    /** Weighted median (≈ p50). Sorts [samples] by value, then does one weight-cumulative
     *  scan. NaN when the window is empty. */
    fun median(): Float {
        val list = samples
        if (currentSortOrder != SORT_ORDER_BY_VALUE) {
            Collections.sort(list, valueOrder)
            currentSortOrder = SORT_ORDER_BY_VALUE
        }
        // For values 1 and 5 with weights 3 and 1, the total is 4 and the target is 2. The first
        // cumulative sum, 3, already reaches it, so the result is 1.
        val target = 0.5f * totalWeight
        var cum = 0
        for (s in list) {
            cum += s.weight
            if (cum >= target) return s.value
        }
        // An empty window has no value to return, so NaN is returned.
        return if (list.isEmpty()) Float.NaN else list.last().value
    }


    /**
     * The pool holds at most POOL_SIZE samples. Samples released beyond that are dropped and left
     * to the garbage collector.
     */
    private fun acquireSample(): Sample =
        if (poolSize > 0) samplePool[--poolSize]!! else Sample()

    private fun releaseSample(sample: Sample) {
        if (poolSize < POOL_SIZE) samplePool[poolSize++] = sample
    }

    private companion object {
        const val POOL_SIZE = 5
        const val MAX_WEIGHT = 2000
        const val SORT_ORDER_NONE = -1
        const val SORT_ORDER_BY_VALUE = 0
        const val SORT_ORDER_BY_SEQ = 1
        val seqOrder = compareBy<Sample> { it.seq }
        val valueOrder = compareBy<Sample> { it.value }
    }
}
