/*
 * Checks the dependency descriptor's equality and text form, and the executor component's
 * dispatchers. A container maps keys to recording executors, two providers create dispatchers from
 * it, and the recorded order shows which executor each dispatcher took.
 */
package app.di

import app.state.MissingItemException
import dispatch.ExecutorComponent
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ComponentsTest {
    @Test
    fun dependenciesAndExecutors() {
        val dependency = Dependency.of(String::class.java)
        assertEquals("Dependency{anInterface=java.lang.String, type=required, injection=direct}", dependency.toString())
        // Dependency.of for a class must equal the descriptor built with 1 and 0, with the same
        // hash code; swapping to 0 and 1 gives an optional provider that is not equal.
        assertEquals(dependency, Dependency(1, 0, String::class.java))
        assertEquals(dependency.hashCode(), Dependency(1, 0, String::class.java).hashCode())
        assertNotEquals(dependency, Dependency(0, 1, String::class.java))
        assertEquals("Dependency{anInterface=java.lang.String, type=optional, injection=provider}", Dependency(0, 1, String::class.java).toString())

        val ran = ArrayList<String>()
        val executors = mapOf(
            Key(r6.a_2::class.java, Executor::class.java) to Executor { ran.add("background"); it.run() },
            Key(r6.d_2::class.java, Executor::class.java) to Executor { ran.add("ui"); it.run() },
        )
        val container = object : ComponentContainer {
            // Lookups go straight to the map, so a provider asking for any other key gets null.
            override fun get(key: Key): Any? = executors[key]
        }
        val background = ExecutorComponent.firstProvider.create(container) as CoroutineDispatcher
        background.dispatch(kotlin.coroutines.EmptyCoroutineContext, Runnable {})
        (ExecutorComponent.fourthProvider.create(container) as CoroutineDispatcher).dispatch(kotlin.coroutines.EmptyCoroutineContext, Runnable {})
        // The first provider's dispatcher must have used the executor keyed by r6.a_2 and the
        // fourth the one keyed by r6.d_2.
        assertEquals(listOf("background", "ui"), ran)
        assertEquals("@r6.a_2 java.util.concurrent.Executor", Key(r6.a_2::class.java, Executor::class.java).toString())

        // The exception's message must start with the missing feature's text form.
        assertTrue(MissingItemException(com.google.android.gms.common.Feature("push", 2L)).message!!.startsWith("Missing Feature{name=push"))
    }
}
