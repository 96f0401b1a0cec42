/*
 * Shows a screen's error message as full-width text in the theme's error colour.
 */
package app.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A screen's error text. */
@Composable
fun ErrorMessage(message: String) {
    // The 16 dp padding sits inside the full width, so the text wraps within it.
    Text(
        text = message,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        color = MaterialTheme.colorScheme.error,
    )
}
