package app.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

/**
 * While [visible], asks the user to confirm. Confirm closes the dialog, then runs [task] and after it [onDone] in
 * the dialog's scope; Cancel and a tap outside only call [onDismiss].
 */
@Composable
fun ConfirmationDialog(visible: Boolean, onDismiss: () -> Unit, task: suspend () -> Unit, onDone: () -> Unit) {
    val scope = rememberCoroutineScope()
    if (!visible) return

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                scope.launch {
                    task()
                    onDone()
                }
            }) { Text(text = "Confirm") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(text = "Cancel") } },
        text = { Text(text = "Are you sure?") }
    )
}
