package E

import androidx.compose.runtime.MutableState

/** A click that sets the [state] to true (kind 22: the playlist picker's add button). */
class SetTrueClick(private val state: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        state.value = true
        return Unit
    }
}
