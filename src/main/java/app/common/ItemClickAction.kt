package app.common

import androidx.compose.runtime.MutableState

/** Puts the value a field or a switch reports into [state]. */
class ItemClickAction(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
