package L

import androidx.compose.runtime.MutableState

/** Sets the [state] to the value it is given (kind 8: a dropdown's expanded state). */
class SetStateLambda(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}
