/*
 * Acts as a one-argument callback whose kind selects how the argument is cast and what is written
 * to the two MutableState slots. Text kinds store the string and then clear, reset or compute the
 * second slot. Kinds 9 and above change a Boolean flag only while the first slot is not an
 * Uploading state. An argument of the wrong type throws ClassCastException.
 */
package app.player2

import androidx.compose.runtime.MutableState
import app.oblevik.UploadState.Uploading as UploadingState
import com.alrolio.jellywave.data.models.items.Item
import proxy.validatePort

class StateSetterLambda(
    val valueState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 sets the first slot to true and the second to the float, so errorState here
            // carries a number rather than an error.
            0 -> {
                val v = value as Float
                valueState.value = true
                errorState.value = v
            }
            1 -> {
                val v = value as String
                valueState.value = v
                errorState.value = null
            }
            2 -> {
                val v = value as String
                valueState.value = v
                errorState.value = null
            }
            3 -> {
                val v = value as String
                valueState.value = v
                errorState.value = false
            }
            // The blank check runs first, so "  " reports empty rather than containing spaces; "a
            // b" reports spaces, and any other string clears the error.
            4 -> {
                val v = value as String
                valueState.value = v
                errorState.value = when {
                    v.isBlank() -> "Host cannot be empty"
                    v.contains(" ") -> "Host must not contain spaces"
                    else -> null
                }
            }
            5 -> {
                val v = value as String
                valueState.value = v
                errorState.value = validatePort(v)
            }
            6 -> {
                // Only the pressed item's id is stored, and the flag is set to true.
                val pressedItem = value as Item
                valueState.value = pressedItem.id
                errorState.value = true
            }
            7 -> {
                val pressedItem = value as Item
                valueState.value = pressedItem.id
                errorState.value = true
            }
            8 -> {
                val v = value as String
                valueState.value = v
                errorState.value = false
            }
            9 -> {
                value as Boolean
                // Toggles are ignored while the upload runs
                if (valueState.value !is UploadingState) {
                    // errorState must already hold a Boolean, which is flipped on each accepted
                    // call: true becomes false and false becomes true.
                    errorState.value = !(errorState.value as Boolean)
                }
            }
            10 -> {
                val checked = value as Boolean
                // Kinds 10 and above set the flag to the passed value, and are likewise ignored
                // while the upload runs.
                if (valueState.value !is UploadingState) {
                    errorState.value = checked
                }
            }
            else -> {
                val checked = value as Boolean
                if (valueState.value !is UploadingState) {
                    errorState.value = checked
                }
            }
        }
    }
}
