/*
 * Draws one lazy-list row from items[index], choosing both the cast of that element and the
 * meaning of payload by kind. The list, payload and kind are fixed at construction and shared by
 * every row this instance draws. Kind 0 shows a person as a circular avatar with name and role,
 * and opens the person on click. Kinds 1 and 2 show an Item card: kind 1 clicks through
 * ItemClickHandler, and kind 2 wraps ItemCardContent in a Card that opens the item's detail
 * screen. Any other kind draws a ServerCard that reports the clicked server to the payload
 * callback.
 */
package app.items.compose

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.api.ApiConfig as ServerConfig
import app.home.ui.ItemCardContent
import app.image.PosterImage
import app.settings.JellyfinServer
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.People

// Row content for lazy lists; kind selects which list this instance renders.
internal class ItemListLambda(private val items: List<Any?>, private val payload: Any?, private val kind: Int) {
    /**
     * index must be within items, and the element at it must match the kind's expected type, or
     * the cast throws ClassCastException.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Kinds 0 to 2 need a NavController payload; every other kind expects JellyfinServer elements and
        // a (JellyfinServer) -> Unit payload.
        when (kind) {
            0 -> {
                val p = items[index] as People
                val navigator = payload as NavController
                // A 136dp width with 8dp padding on every side leaves 136 - 16 = 120dp of content,
                // which matches the 120dp avatar below.
                val mod3 = Modifier.width(136.dp).padding(8.dp)
                // remember keeps the same interaction source across recompositions, so the ripple
                // state is not reset on each redraw.
                val mod2 = mod3.clickable(remember { MutableInteractionSource() }, ripple()) {
                    navigator.navigatePerson(p)
                }
                Column(modifier = mod2) {
                    // Requests the person's primary image sized 360x540 at quality 96 from the
                    // configured server, then clips it to a 120dp circle.
                    PosterImage(
                        url = "${ServerConfig.baseUrl}/Items/${p.id}/Images/Primary?fillHeight=540&fillWidth=360&quality=96",
                        contentDescription = "Poster for ${p.name}",
                        modifier = Modifier.width(120.dp).height(120.dp).clip(CircleShape),
                        loading = { CircularProgressIndicator() })
                    // A null name or role shows as empty text; long values scroll by marquee
                    // within a single line.
                    Text(
                        text = p.name ?: "", modifier = Modifier.fillMaxWidth().basicMarquee(),
                        fontSize = 12.sp, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1)
                    Text(
                        text = p.role ?: "", modifier = Modifier.fillMaxWidth().basicMarquee(),
                        fontSize = 12.sp, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1)
                }
            }

            1 -> {
                val p = items[index] as Item
                val navigator = payload as NavController
                // Kind 8 makes the handler open the item as a collection rather than as a detail
                // page.
                val onNavigation = ItemClickHandler(navigator, p, 8)
                ItemCard(p, null, onClick = onNavigation)
            }

            2 -> {
                val p = items[index] as Item
                val mod = Modifier.width(160.dp)
                // Padding sits inside the 160dp width, so the card itself is 160 - 16 = 144dp
                // wide.
                val mod2 = mod.padding(8.dp).fillMaxWidth()
                val navigator = payload as NavController
                Card(onClick = { navigator.navigateToItem(p) }, modifier = mod2, shape = RoundedCornerShape(8.dp)) {
                    ItemCardContent(p, null)
                }
            }

            else -> {
                val p = items[index] as JellyfinServer
                // The function type is erased at runtime, so this cast is not checked against
                // JellyfinServer.
                val onServerClick = payload as (JellyfinServer) -> Unit
                // Binds this row's server into a no-argument click lambda for ServerCard.
                val onNavigation = { onServerClick(p) }
                ServerCard(p, onClick = onNavigation)
            }
        }
    }
}
