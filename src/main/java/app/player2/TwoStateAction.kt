package app.player2

import androidx.compose.runtime.MutableState

/** The StateSetterLambda of [kind] on two states of any value type. */
@Suppress("UNCHECKED_CAST")
fun TwoStateAction(valueState: MutableState<*>, errorState: MutableState<*>, kind: Int) =
    StateSetterLambda(valueState as MutableState<Any?>, errorState as MutableState<Any?>, kind)
