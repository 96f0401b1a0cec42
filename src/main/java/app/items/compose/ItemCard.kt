/*
 * Draws an item as a clickable poster card: a fixed-width column with a rounded poster image,
 * corner badges taken from the item's userData, and a scrolling name. ItemMenuOption pairs a menu
 * label with its action.
 */
package app.items.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.api.ApiConfig
import app.image.PosterImage
import com.alrolio.jellywave.data.models.items.Item

/** An entry of an item's options menu: its text and what choosing it does. */
class ItemMenuOption(val title: String, val onClick: () -> Unit)

/**
 * A poster card of [item] with its name, marked when played or a favourite. A tap opens the item's details through
 * [navController]; without one, or on a long press, [onClick] gets the item.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ItemCard(item: Item, navController: NavController?, onClick: (Item) -> Unit) {
    /**
     * With a NavController a tap navigates and only a long press reaches onClick; when
     * navController is null, both gestures call onClick.
     */
    Column(
        modifier = Modifier
            .width(120.dp)
            .combinedClickable(
                onClick = { if (navController != null) navController.navigateToItem(item) else onClick(item) },
                onLongClick = { onClick(item) }
            )
    ) {
        Box(modifier = Modifier.width(120.dp).height(180.dp).clip(RoundedCornerShape(8.dp))) {
            // Asks the server for a 360 by 540 primary image, three times the card's 120 by 180 dp
            // box, at quality 96; the trailing lambda draws a box in the surfaceVariant colour
            // over the same area.
            PosterImage(
                "${ApiConfig.baseUrl}/Items/${item.id}/Images/Primary?fillHeight=540&fillWidth=360&quality=96",
                "Poster for ${item.name}",
                Modifier.fillMaxSize()
            ) {
                Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surfaceVariant))
            }
            // Null userData shows neither badge; played puts a green check at the top end and
            // favourite puts a red heart at the top start, so both can show at once.
            if (item.userData?.played == true) {
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = "Seen",
                    modifier = Modifier.align(Alignment.TopEnd).padding(6.dp).size(20.dp),
                    tint = Color.Green
                )
            }
            if (item.userData?.isFavorite == true) {
                Icon(
                    imageVector = Icons.Filled.Favorite,
                    contentDescription = "Favourite",
                    modifier = Modifier.align(Alignment.TopStart).padding(6.dp).size(20.dp),
                    tint = Color.Red
                )
            }
        }
        // Kept to one line with basicMarquee, so a long name scrolls instead of wrapping; a null
        // name shows as empty.
        Text(
            text = item.name ?: "",
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp).basicMarquee(),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}
