/*
 * Drives SavedStateRestarter with a hand-made owner whose lifecycle is a LifecycleRegistry created
 * without main-thread checks, and whose savedStateRegistry throws if read. attach runs the init
 * callback once and then follows the owner's lifecycle: the restarter is enabled after ON_START
 * and disabled after ON_STOP. A second attach fails with the initialization-stage message. The
 * same test checks PaddingValuesImpl: start and end swap with layout direction, equal values
 * compare and hash equal, and negative padding is rejected.
 */
package app.savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import app.ui.PaddingValuesImpl
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SavedStateRestarterTest {
    @Test
    fun attachFollowsTheOwnerAndPaddingFollowsDirection() {
        val owner = object : SavedStateRegistryOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
            // Because this getter throws, the test shows that attach and the lifecycle checks
            // never read the saved-state registry.
            override val savedStateRegistry: SavedStateRegistry get() = throw UnsupportedOperationException()
        }
        var initialized = 0
        val restarter = SavedStateRestarter(owner) { initialized++ }
        restarter.attach()
        assertEquals(1, initialized)
        assertTrue(restarter.attached)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertTrue(restarter.enabled)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertFalse(restarter.enabled)
        assertEquals("Restarter must be created only during owner's initialization stage", runCatching { restarter.attach() }.exceptionOrNull()?.message)

        val padding = PaddingValuesImpl(1f, 2f, 3f, 4f)
        assertEquals(1f, padding.calculateLeftPadding(LayoutDirection.Ltr))
        assertEquals(3f, padding.calculateLeftPadding(LayoutDirection.Rtl))
        assertEquals(PaddingValuesImpl(1f, 2f, 3f, 4f), padding)
        assertEquals(PaddingValuesImpl(1f, 2f, 3f, 4f).hashCode(), padding.hashCode())
        assertEquals("PaddingValues(start=1.0.dp, top=2.0.dp, end=3.0.dp, bottom=4.0.dp)", padding.toString())
        assertEquals("Padding must be non-negative", runCatching { PaddingValuesImpl(-1f, 0f, 0f, 0f) }.exceptionOrNull()?.message)
    }
}
