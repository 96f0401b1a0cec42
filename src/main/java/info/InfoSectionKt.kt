/*
 * Draws one label-and-value row of an information section in the given composer. The changed flags
 * are ignored and the content runs through Composables.run.
 */
package info

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import g0.Composables

/** The rows of an information section. */
object InfoSectionKt {
    /** One row: the label, then the value (empty when null). */
    @Suppress("UNUSED_PARAMETER")
    fun InfoRow(label: String, value: String?, composer: Composer, changed: Int) = Composables.run(composer) {
        Row(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
            // The fixed 120 dp label width lines up the values of stacked rows in one column.
            Text(label, Modifier.width(120.dp), style = MaterialTheme.typography.bodyMedium)
            // A null value shows as empty text instead of failing.
            Text(value ?: "", style = MaterialTheme.typography.bodyMedium)
        }
    }
}
