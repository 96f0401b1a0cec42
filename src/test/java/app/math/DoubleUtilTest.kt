/*
 * Plain unit tests for three small helpers, run without Android. They cover DoubleUtil's integer,
 * power-of-two and base-2 logarithm checks. They also cover the weighted median of
 * WeightedPercentile and how LimitedInputStream enforces its declared length.
 */
package app.math

import app.stats.WeightedPercentile
import app.stream.LimitedInputStream
import java.io.ByteArrayInputStream
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DoubleUtilTest {
    @Test
    fun doubleMath() {
        assertTrue(DoubleUtil.isInteger(3.0))
        assertTrue(DoubleUtil.isInteger(0.0))
        assertFalse(DoubleUtil.isInteger(2.5))
        assertFalse(DoubleUtil.isInteger(Double.NaN))
        assertTrue(DoubleUtil.isPowerOfTwo(8.0))
        assertFalse(DoubleUtil.isPowerOfTwo(9.0))
        // log2 rounds up: 9 lies between 2^3 and 2^4 and gives 4, while the exact power 8 gives 3.
        // Double.MIN_VALUE is 2^-1074, the smallest subnormal.
        assertEquals(4, DoubleUtil.log2(9.0))
        assertEquals(3, DoubleUtil.log2(8.0))
        assertEquals(-1074, DoubleUtil.log2(Double.MIN_VALUE))
    }

    @Test
    fun weightedMedian() {
        val p = WeightedPercentile()
        assertTrue(p.median().isNaN())
        // The first argument is the weight: 3 parts at 1 outweigh 1 part at 5, so the median is 1.
        // Adding 1999 parts at 9 then moves it to 9.
        p.add(3, 1f)
        p.add(1, 5f)
        assertEquals(1f, p.median())
        p.add(1999, 9f)
        assertEquals(9f, p.median())
    }

    @Test
    fun limitedStreamCountsAndChecks() {
        val full = LimitedInputStream(ByteArrayInputStream(ByteArray(4)), 4)
        assertEquals(4, full.read(ByteArray(8)))
        assertEquals(-1, full.read())
        val short = LimitedInputStream(ByteArrayInputStream(ByteArray(2)), 5)
        // available reports the declared 5 bytes, not the 2 the source holds. Reading past those 2
        // throws, with both counts in the message.
        assertEquals(5, short.available())
        short.read(ByteArray(2))
        try {
            short.read()
            throw AssertionError("expected IOException")
        } catch (e: IOException) {
            assertEquals("Failed to read all expected data, expected: 5, but read: 2", e.message)
        }
    }
}
