package app.info

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alrolio.jellywave.R

/**
 * Info dialog of the login screen: the app's name. OK runs
 * [onConfirm] and closes the dialog.
 */
@Composable
fun InfoDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onConfirm()
                onDismiss()
            }) {
                Text(stringResource(R.string.ok))
            }
        },
        title = { Text(stringResource(R.string.info)) },
        text = { Text(stringResource(R.string.app_name)) },
    )
}
