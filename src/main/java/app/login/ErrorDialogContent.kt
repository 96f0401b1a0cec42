/*
 * Shows error details for a login flow that has two network states. The first Error found among
 * the two supplies the text shown and the text the copy button puts on the clipboard. With no
 * error it shows a spinner while either state is loading, and a placeholder message otherwise. The
 * close button always calls onDismiss.
 */
package app.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.widget.compat.NetworkState
import com.alrolio.jellywave.R

/**
 * Body of the error details dialog: the details of the last failure (from [status], or else
 * [requestStatus]) with a copy button, a spinner while loading, and a close button.
 */
@Composable
fun ErrorDialogContent(
    status: Any,
    requestStatus: Any,
    clipboardManager: ClipboardManager,
    onDismiss: () -> Unit,
) {
    // status takes precedence over requestStatus: when both are errors, only status's error is
    // shown. When neither is an error, error is null.
    val error = (status as? NetworkState.Error ?: requestStatus as? NetworkState.Error)?.error
    Surface(shape = MaterialTheme.shapes.large) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(text = stringResource(R.string.error_details), style = MaterialTheme.typography.titleLarge)
            val details = error?.asString()
            // Details are checked first, so an error from one state is shown even while the other
            // state is still loading.
            when {
                // Long details are capped at 320dp high and scroll inside that height, so the
                // buttons stay on screen.
                details != null -> Text(
                    text = details,
                    modifier = Modifier.heightIn(max = 320.dp).verticalScroll(rememberScrollState()),
                    style = MaterialTheme.typography.bodySmall,
                )
                // The spinner shows only when there is no error text and at least one state is
                // Loading.
                status is NetworkState.Loading || requestStatus is NetworkState.Loading -> CircularProgressIndicator()
                else -> Text(text = stringResource(R.string.login_no_error_details))
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // The copy button appears only when there is text to copy, and it copies exactly
                // the text shown above.
                if (details != null) {
                    TextButton(onClick = { clipboardManager.setText(AnnotatedString(details)) }) {
                        Text(text = stringResource(R.string.login_copy))
                    }
                }
                // The close button is shown in every state, including loading.
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(R.string.login_close))
                }
            }
        }
    }
}
