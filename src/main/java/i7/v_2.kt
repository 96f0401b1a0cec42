/*
 * Renders an item's info card body. invoke gets the column scope, composer and changed flags as
 * untyped arguments, casts them, and runs Body in that composer. Body shows the item's name as a
 * title, a scrolling column with each stream of the three lists, and a close button that calls
 * onDismiss.
 */
package i7

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.itemdetail.StreamSettingsLambda
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.MediaStream
import g0.Composables

/**
 * The item info card's body (column scope, composer, changed): the item's name, the fields of its [videos],
 * [audios] and [subtitles] streams, and a button that runs [onDismiss].
 */
class v_2(
    private val item: Item,
    private val onDismiss: () -> Any?,
    private val videos: List<*>,
    private val audios: List<*>,
    private val subtitles: List<*>,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val column = scope as ColumnScope
        // The changed flags are dropped; Composables.run always invokes with 1.
        Composables.run(composer as Composer) { column.Body() }
    }

    @Composable
    private fun ColumnScope.Body() {
        // A null name shows as an empty title.
        Text(item.name ?: "", Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
        // weight(1f) gives the stream list the height left between the title and the button; the
        // list scrolls when its streams need more.
        Column(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp).verticalScroll(rememberScrollState())) {
            // The list's position becomes the kind (0 videos, 1 audios, 2 subtitles), passed as
            // the last argument with each stream and its index within its own list.
            listOf(videos, audios, subtitles).forEachIndexed { kind, streams ->
                streams.forEachIndexed { index, stream ->
                    StreamSettingsLambda(stream as MediaStream, index, 0, kind).invoke(currentComposer, 0)
                }
            }
        }
        TextButton(onClick = { onDismiss() }, modifier = Modifier.align(Alignment.End).padding(8.dp)) { Text("Close") }
    }
}
