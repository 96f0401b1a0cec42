/*
 * Draws a small form: a single-line text field bound to textState and, 16 dp below, a switch bound
 * to checkedState with a make-public label. Each control reports changes through an
 * ItemClickAction built with its own holder, so the caller owns both values and reads the edits
 * from them. The kind value chooses the label set and the action codes; 0 picks one set and every
 * other value picks the other.
 */
package app.itemdetail

import com.alrolio.jellywave.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.ItemClickAction

class StatusRowContent(
    private val textState: MutableState<String>,
    private val checkedState: MutableState<Boolean>,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading textState.value here subscribes this composable to it, so each text change
        // recomposes the field with the new value.
        val str = this@StatusRowContent.textState.value
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        ) {
            // kind 0 and the other kind differ only in their labels and click actions
            TextField(
                value = str,
                onValueChange = ItemClickAction(this@StatusRowContent.textState, if (this@StatusRowContent.kind == 0) 6 else 18),
                modifier = Modifier.fillMaxWidth(),
                label = if (this@StatusRowContent.kind == 0) defaultFieldLabel else alternateFieldLabel,
                placeholder = if (this@StatusRowContent.kind == 0) defaultFieldPlaceholder else alternateFieldPlaceholder,
                singleLine = true,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The checked value comes only from checkedState, so a toggle shows only if the
                // action passed here writes a new value into that holder.
                Switch(
                    checked = this@StatusRowContent.checkedState.value,
                    onCheckedChange = ItemClickAction(this@StatusRowContent.checkedState, if (this@StatusRowContent.kind == 0) 7 else 19),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = stringResource(R.string.make_public), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
