package episodes

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.itemdetail.ItemCardContent
import com.alrolio.jellywave.data.models.items.Item

/**
 * One episode of a season's list as a list row (poster, run time, rating, overview): a tap gives the episode to
 * [onClick], a long press calls [onLongClick].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EpisodeCard(item: Item, modifier: Modifier?, onClick: (Item) -> Unit, onLongClick: () -> Unit) {
    androidx.compose.foundation.layout.Box(
        modifier = (modifier ?: Modifier).combinedClickable(onClick = { onClick(item) }, onLongClick = onLongClick)
    ) {
        ItemCardContent(item, 4)
    }
}
