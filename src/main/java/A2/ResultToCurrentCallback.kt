package A2

import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State

/** Hands an activity result to the callback that [current] holds at the time the result arrives. */
class ResultToCurrentCallback(val kind: Int, val current: State<Any?>) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (current.value as (Any?) -> Unit)(result)
    }
}
