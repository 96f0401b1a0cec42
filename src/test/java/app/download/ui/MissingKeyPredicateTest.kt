/*
 * Checks MissingKeyPredicate against a deep link with an {id} path argument and a {query} query
 * argument: those two keys count as present, and any other key, here page, counts as missing.
 */
package app.download.ui

import H3.DeepLinkMatcher
import androidx.navigation.NavDeepLink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MissingKeyPredicateTest {
    @Test
    fun keysOutsideTheDeepLinkAreMissing() {
        val link = DeepLinkMatcher(NavDeepLink("app://items/{id}?q={query}"))
        assertEquals(false, MissingKeyPredicate(link, 0).invoke("id"))
        assertEquals(false, MissingKeyPredicate(link, 1).invoke("query"))
        assertEquals(true, MissingKeyPredicate(link, 0).invoke("page"))
    }
}
