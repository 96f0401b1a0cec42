/*
 * Checks the drop, filter and empty sequences. Dropping again adds to the count (3 + 4 = 7,
 * leaving 8, 9 and 10), and dropping past the end yields nothing. The flag chooses between keeping
 * matches and non-matches, and the empty sequence returns itself from drop.
 */
package app.util.sequence

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SequencesTest {
    @Test
    fun dropFilterAndEmpty() {
        val drop = DropSequence((1..10).asSequence(), 3)
        assertEquals(listOf(4, 5, 6, 7, 8, 9, 10), drop.toList())
        val merged = drop.drop(4) as DropSequence
        assertEquals(7, merged.count)
        assertEquals(listOf(8, 9, 10), merged.toList())
        assertEquals(emptyList<Int>(), DropSequence(sequenceOf(1, 2), 5).toList())

        val evens = FilteringSequence((1..6).asSequence(), true) { it: Any? -> (it as Int) % 2 == 0 }
        assertEquals(listOf(2, 4, 6), evens.toList())
        assertEquals(listOf(1, 3, 5), FilteringSequence((1..6).asSequence(), false) { it: Any? -> (it as Int) % 2 == 0 }.toList())

        assertSame(EmptySequence.EMPTY, EmptySequence.EMPTY.drop(2))
        assertEquals(0, EmptySequence.EMPTY.count())
    }
}
