/*
 * Wraps information rows in a full-width card, set 10 dp in from the sides and 4 dp apart
 * vertically.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A card holding a column of information rows. */
@Composable
fun InfoSection(content: @Composable ColumnScope.() -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 4.dp)) {
        // The 12 dp inner padding keeps rows off the card's edges, and the content runs in a
        // column scope so the rows stack.
        Column(modifier = Modifier.padding(12.dp), content = content)
    }
}
