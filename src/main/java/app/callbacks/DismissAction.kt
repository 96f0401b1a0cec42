package app.callbacks

import androidx.compose.runtime.MutableState
import app.ui2.StateActionLambda

/** The StateActionLambda of [kind] on [state] (of any value type), as a dismiss callback. */
@Suppress("UNCHECKED_CAST")
fun DismissAction(state: MutableState<*>, kind: Int): () -> Unit {
    val action = StateActionLambda(state as MutableState<Any?>, kind)
    return { action() }
}
