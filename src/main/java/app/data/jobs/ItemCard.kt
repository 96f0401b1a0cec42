/*
 * Draws one grid card for an Item: a poster fetched from the server, an optional overlay, then the
 * title and year. showSelection decides the overlay. When it is true, a tinted layer and a filled
 * or empty circle reflect selected. Otherwise a small check appears only when the user has played
 * the item. The card itself handles no clicks.
 */
package app.data.jobs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.api.ApiConfig as ServerSession
import coil.compose.SubcomposeAsyncImage
import com.alrolio.jellywave.data.models.items.Item

@Composable
fun ItemCard(
    item: Item,
    showSelection: Boolean,
    selected: Boolean
) {
    // Children stack top to bottom, centered horizontally. The title below is kept to one line
    // ending in an ellipsis, and a null name shows as empty text.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Poster with selection indicator or watched status on top
        Box(Modifier.fillMaxWidth().aspectRatio(0.6666667f)) {
            // Requests a 320 by 480 image at quality 90. That is the same 2:3 shape as the box,
            // whose width is 0.6666667 of its height. PosterLoading is shown until the image
            // arrives.
            SubcomposeAsyncImage(
                model = "${ServerSession.baseUrl}/Items/${item.id}/Images/Primary?fillHeight=480&fillWidth=320&quality=90",
                contentDescription = "Poster for ${item.name}",
                modifier = Modifier.fillMaxSize(),
                loading = PosterLoading
            )
            // Selection takes priority: while showSelection is true, the played mark is not drawn,
            // even for watched items.
            if (showSelection) {
                // Show whether this item is selected
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(
                            if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
                            else Color.Black.copy(alpha = 0.2f)
                        )
                )
                // Box draws its children in order, so this icon sits above the tint layer, which
                // in turn covers the poster.
                Icon(
                    imageVector = if (selected) Icons.Filled.CheckCircle else Icons.Outlined.Circle,
                    contentDescription = if (selected) "Selected" else "Not selected",
                    modifier = Modifier.align(Alignment.TopStart).padding(8.dp).size(32.dp),
                    tint = if (selected) MaterialTheme.colorScheme.primary else Color.Gray.copy(alpha = 0.7f)
                )
            } else if (item.userData?.played == true)
            // Mark as already watched
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = "Seen",
                    modifier = Modifier.align(Alignment.TopEnd).padding(6.dp).size(24.dp),
                    tint = Color.White
                )
        }
        // Title and release year
        Text(
            text = item.name ?: "",
            modifier = Modifier.padding(8.dp).fillMaxWidth(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium
        )
        // A null productionYear becomes an empty string; otherwise its value is turned into text
        // with toString.
        Text(
            text = (item.productionYear ?: "").toString(),
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp, bottom = 4.dp),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
