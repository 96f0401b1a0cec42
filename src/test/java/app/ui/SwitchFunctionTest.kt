/*
 * SwitchFunction's constructor argument picks the conversion that invoke applies. Kind 0 throws
 * with the argument as its message, and kind 5 formats a key-value node. Kinds 7 and 12 rebuild
 * LazyListState and PagerState from saved lists, and kinds 13 and 17 unwrap contexts. Kinds 19 and
 * 28 walk a navigation graph, and kind 20 sets launchSingleTop.
 */
package app.ui

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavigatorProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tree.KeyValueNode

@RunWith(RobolectricTestRunner::class)
class SwitchFunctionTest {
    @Test
    fun savedStatesContextsAndDestinations() {
        assertEquals("7", runCatching { SwitchFunction(0).invoke(7) }.exceptionOrNull()!!.message)
        assertEquals("k=v", SwitchFunction(5).invoke(KeyValueNode("k", "v", null)))

        // The saved list holds the first visible item index, then its scroll offset.
        val list = SwitchFunction(7).invoke(listOf(3, 120)) as LazyListState
        assertEquals(3, list.firstVisibleItemIndex)
        assertEquals(120, list.firstVisibleItemScrollOffset)
        // The pager list holds the current page, a float and the page count; only the first and
        // last are checked.
        val pager = SwitchFunction(12).invoke(listOf(2, 0.25f, 5)) as PagerState
        assertEquals(2, pager.currentPage)
        assertEquals(5, pager.pageCount)

        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertSame(context, SwitchFunction(13).invoke(ContextWrapper(context)))
        // Kind 17 returns the context only when it is an Activity: the application context gives
        // null.
        assertNull(SwitchFunction(17).invoke(context))
        val activity = org.robolectric.Robolectric.buildActivity(Activity::class.java).get()
        assertSame(activity, SwitchFunction(17).invoke(activity))

        val navigator = NavGraphNavigator(NavigatorProvider())
        val graph = NavGraph(navigator)
        val inner = NavGraph(navigator).apply { id = 2 }
        val start = NavDestination("composable").apply { id = 3 }
        inner.addDestination(start)
        inner.setStartDestination(3)
        graph.addDestination(inner)
        graph.setStartDestination(2)
        // Kind 19 gives a graph's start destination and null for a plain destination; kind 28
        // gives a destination's parent graph.
        assertSame(inner, SwitchFunction(19).invoke(graph))
        assertNull(SwitchFunction(19).invoke(start))
        assertSame(inner, SwitchFunction(28).invoke(start))
        assertSame(graph, SwitchFunction(28).invoke(inner))

        val options = NavOptionsBuilder()
        SwitchFunction(20).invoke(options)
        assertTrue(options.launchSingleTop)
    }
}
