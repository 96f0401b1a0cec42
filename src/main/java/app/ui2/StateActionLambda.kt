/*
 * Wraps one MutableState and a kind number in a zero-argument action that either reads the state's
 * value, converting or checking it, or writes a fixed value into it. Readers cast the value to the
 * type their kind expects, so a mismatched value fails with ClassCastException. Writers other than
 * kinds 11 and 27 never read the old value.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import b0.ReplacementRecord
import b0.b1_2

class StateActionLambda(
    private val state: MutableState<Any?>,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 wrap the stored function as list or grid intervals, built fresh on
                // each call.
                val fn = state.value as Function1<Any?, Any?>
                return E.LazyListIntervals(fn)
            }
            1 -> {
                val fn = state.value as Function1<Any?, Any?>
                return F.LazyGridIntervals(fn)
            }
            2 -> {
                val fn = state.value as Function0<Any?>
                return fn.invoke() as G.z_2
            }
            9 -> {
                state.value = false
                return Unit
            }
            10 -> {
                state.value = Unit
                return Unit
            }
            8, 13, 14, 15 -> {
                state.value = true
                return Unit
            }
            7 -> {
                // A null value is handed to B.Failures.d with the message instead of being returned.
                val v = state.value as androidx.compose.ui.layout.LayoutCoordinates?
                    ?: B.Failures.d("Required value was null.")
                return v
            }
            3 -> {
                val items = state.value as List<Any?>
                val filtered = ArrayList<Any?>()
                // Keeps, in order, the entries whose destination navigator name is exactly
                // composable. For example, entries named composable, dialog and composable give a
                // two-element list.
                for (item in items) {
                    if ((item as androidx.navigation.NavBackStackEntry).destination.navigatorName == "composable") {
                        filtered.add(item)
                    }
                }
                return filtered
            }
            4 -> {
                // A null value fails here, since the cast is to a non-null Boolean.
                return (state.value as Boolean)
            }
            5, 6 -> {
                val v = state.value as androidx.compose.ui.layout.LayoutCoordinates?
                    ?: B.Failures.d("Required value was null.")
                return v
            }
            11 -> {
                val record = state.value as ReplacementRecord
                val value = b1_2.a
                // Replaces the state with a new ReplacementRecord instance. The previous record is not kept.
                state.value = ReplacementRecord()
                return Unit
            }
            16, 17, 18, 19, 20, 21, 23, 24 -> {
                state.value = false
                return Unit
            }
            22, 26, 28 -> {
                state.value = true
                return Unit
            }
            12 -> {
                // Unlike kinds 5, 6 and 7, this kind returns a null value as is.
                return (state.value as androidx.compose.ui.layout.LayoutCoordinates?)
            }
            25 -> {
                state.value = null
                return Unit
            }
            27 -> {
                // Flips the stored Boolean. A null value makes the cast fail.
                state.value = !(state.value as Boolean)
                return Unit
            }
            else -> {
                // Any kind not listed behaves like kind 9 and stores false.
                state.value = false
                return Unit
            }
        }
    }
}
