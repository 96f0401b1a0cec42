package app.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alrolio.jellywave.R

/**
 * A dialog that lists [lines] while [visible], under [title] when one is given. Its button and a
 * tap outside call [onDismiss].
 */
@Composable
fun ListDialog(visible: Boolean, lines: List<String>, onDismiss: () -> Unit, title: String?) {
    if (!visible) return

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.ok)) }
        },
        title = title?.let { { Text(text = it) } },
        text = {
            Column {
                lines.forEach { Text(text = it) }
            }
        }
    )
}
