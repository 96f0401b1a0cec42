/*
 * Checks KeyComparator ordering. When the key comparator finds all keys equal, nodes fall back to
 * their LayoutElement: 0f sorts before 1f, and with equal floats 1 comes before 2, giving b, a, c.
 * Kind 1 orders by node id, so id 1 sorts before id 2. Kind 2 sorts entries by the string the
 * selector returns.
 */
package app.sort

import app.entries.Entry
import app.layout.LayoutElement
import org.junit.Assert.assertEquals
import org.junit.Test

class KeyComparatorTest {
    private class Named(val name: String) : Entry

    @Test
    fun ordersByKeyThenLayoutThenId() {
        val a = TreeNode(LayoutElement(0f, 2), 7)
        val b = TreeNode(LayoutElement(0f, 1), 3)
        val c = TreeNode(LayoutElement(1f, 0), 5)
        val byNothing = KeyComparator(Comparator<Any?> { _, _ -> 0 })
        assertEquals(listOf(b, a, c), listOf(a, b, c).sortedWith(byNothing))

        val byId = KeyComparator(1, KeyComparator(Comparator<Any?> { _, _ -> 0 }))
        assertEquals(-1, byId.compare(TreeNode(LayoutElement(0f, 0), 1), TreeNode(LayoutElement(0f, 0), 2)))

        val bySelector = KeyComparator(2, { e: Any? -> (e as Named).name })
        assertEquals(listOf("a", "b", "c"), listOf(Named("c"), Named("a"), Named("b")).sortedWith(bySelector).map { it.name })
    }
}
