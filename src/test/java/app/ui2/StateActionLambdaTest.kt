/*
 * Drives StateActionLambda over one MutableState: role 26 writes true, 27 writes false and 25
 * clears it to null. Role 0 turns a stored LazyListScope lambda into intervals, and role 7 fails
 * on a null value. ReceiverPropertyReference reads a named property of its receiver.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

class StateActionLambdaTest {
    @Test
    fun actionsChangeTheStateAndReferencesReadIt() {
        val state = mutableStateOf<Any?>(null)
        StateActionLambda(state, 26).invoke()
        assertEquals(true, state.value)
        StateActionLambda(state, 27).invoke()
        assertEquals(false, state.value)
        StateActionLambda(state, 13).invoke()
        StateActionLambda(state, 27).invoke()
        assertEquals(false, state.value)
        StateActionLambda(state, 25).invoke()
        assertEquals(null, state.value)

        state.value = { scope: Any? -> (scope as androidx.compose.foundation.lazy.LazyListScope).items(4) {} }
        val content = StateActionLambda(state, 0).invoke() as E.LazyListIntervals
        assertEquals(4, content.intervals.single().count)

        // The message matches Kotlin's standard one for a missing required value.
        val failure = runCatching { StateActionLambda(mutableStateOf<Any?>(null), 7).invoke() }.exceptionOrNull()
        assertEquals("Required value was null.", failure!!.message)

        val held: MutableState<Any?> = mutableStateOf("held")
        val reference = ReceiverPropertyReference(0, 3, MutableState::class.java, held, "value", "getValue()Ljava/lang/Object;")
        assertEquals("held", reference.get())
        // Role 9 yields the receiver's simple class name rather than the property's value.
        assertEquals(held.javaClass.simpleName, ReceiverPropertyReference(0, 9, null, held, "value", "").invoke())
    }
}
