/*
 * LambdaWrapper's first argument selects which library call is applied to the second. Kinds 1 to 3
 * place content in a 100 by 40 space by alignment, kind 11 tests one rectangle against another
 * under a TextInclusionRule, kinds 23 and 24 search a string for delimiter characters or strings,
 * and kind 25 runs a saver.
 */
package app.ui

import android.graphics.RectF
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dispatcher's library kinds: alignment callbacks, the rectangle test, delimiter search and the list saver. */
@RunWith(RobolectricTestRunner::class)
class LambdaWrapperTest {
    @Test
    fun libraryKindsGiveTheLibraryResults() {
        val space = IntSize(100, 40)
        assertEquals(IntOffset(50, 0), LambdaWrapper(1, Alignment.CenterHorizontally).invoke(space, LayoutDirection.Ltr))
        assertEquals(IntOffset(0, 40), LambdaWrapper(2, Alignment.Bottom).invoke(space, LayoutDirection.Ltr))
        assertEquals(IntOffset(100, 20), LambdaWrapper(3, Alignment.CenterEnd).invoke(space, LayoutDirection.Ltr))

        // Overlap counts for strategy 7; otherwise the centre (5, 5) must lie inside the other rectangle.
        val rect = RectF(0f, 0f, 10f, 10f)
        val other = RectF(6f, 6f, 20f, 20f)
        assertEquals(true, LambdaWrapper(11, V2.TextInclusionRule(7)).invoke(rect, other))
        assertEquals(false, LambdaWrapper(11, V2.TextInclusionRule(0)).invoke(rect, other))

        assertEquals(Pair(3, 1), LambdaWrapper(23, charArrayOf(',', ';')).invoke("abc,def", 0))
        // Each result is the match index and the delimiter's length: "::" at index 3 gives (3, 2),
        // a lone ";" is first found at 6, and no match gives null.
        assertEquals(Pair(3, 2), LambdaWrapper(24, listOf("::", ";")).invoke("abc::d;", 0))
        assertEquals(Pair(6, 1), LambdaWrapper(24, listOf(";")).invoke("abc::d;", 0))
        assertNull(LambdaWrapper(24, listOf("#", "%")).invoke("abc::d;", 0))

        val save: (SaverScope, Any?) -> Any? = { _, value -> (value as String).split(",").filter { it.isNotEmpty() } }
        val scope = SaverScope { it != "x" }
        assertEquals(listOf("a", "b"), LambdaWrapper(25, save).invoke(scope, "a,b"))
        // The empty string splits into an empty list, which comes back as null. A value the
        // scope's canBeSaved rejects, here "x", throws IllegalArgumentException instead.
        assertNull(LambdaWrapper(25, save).invoke(scope, ""))
        assertThrows(IllegalArgumentException::class.java) { LambdaWrapper(25, save).invoke(scope, "a,x") }
    }
}
