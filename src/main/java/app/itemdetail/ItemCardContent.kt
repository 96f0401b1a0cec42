/*
 * Renders one Item as card content in one of several layouts, chosen by an integer kind. Kinds 0
 * and 1 hand the item to OverviewSection and MediaStreamSummary. Kind 2 draws a 16:9 image tile
 * with a collection icon fallback. Kind 3 and any value outside 0 to 4 draw a 16:9 image, a
 * progress bar and two text lines. Kind 4 draws a horizontal row with a portrait poster, runtime,
 * rating and overview. Each fetched image comes from the Items/{id}/Images/Primary path under
 * ServerConfig.baseUrl through PosterImage, each image layout draws a green check over it when the
 * user has played the item, and the composable keeps no state of its own.
 */
package app.itemdetail

import com.alrolio.jellywave.R
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.api.ApiConfig as ServerConfig
import app.image.PosterImage
import app.items.compose.MediaStreamSummary
import app.items.compose.ItemOverview as OverviewSection
import app.items.compose.ExpandableText as OverviewText
import app.util.formatRunTime
import com.alrolio.jellywave.data.models.items.CollectionType
import com.alrolio.jellywave.data.models.items.Item

/**
 * Content shown for [item] inside a list entry or a card; [kind] selects the layout.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ItemCardContent(
    item: Item,
    kind: Int
) {
    // with(item) puts the item's properties in scope, so bare names such as id, name, userData and
    // type below all read from item; the when falls to the episode-style card for any kind other
    // than 0 to 4.
    with(item) {
        when (kind) {
            // Kinds 0 and 1 pass the whole item to a shared composable and draw nothing else here.
            0 -> OverviewSection(item)
            1 -> MediaStreamSummary(item)

            2 ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The 16:9 box holds either the fetched image or a collection icon, with the
                    // played check drawn over either one.
                    Box(
                        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                        contentAlignment = Alignment.Center
                    ) {
                        // The image is requested only when imageTags has a non-empty primary tag;
                        // a null imageTags or a null or empty tag falls to the collection icon
                        // branch instead.
                        if (imageTags?.primary.orEmpty().isNotEmpty() != false) {
                            // The requested fill size of 1280 by 720 matches the 16:9 box the
                            // image fills.
                            PosterImage(
                                "${ServerConfig.baseUrl}/Items/$id/Images/Primary?fillHeight=720&fillWidth=1280&quality=96",
                                "Poster for $name",
                                Modifier.fillMaxSize()
                            ) {
                                // The trailing block given to PosterImage is a plain
                                // surfaceVariant box of the same size.
                                Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surfaceVariant))
                            }
                        } else {
                            Box(
                                modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surfaceVariant),
                                contentAlignment = Alignment.Center
                            ) {
                                // Drawable resource ids of the collection icons
                                val iconRes = when (collectionType) {
                                    CollectionType.movies -> R.drawable.collection_movies
                                    CollectionType.tvshows -> R.drawable.collection_tvshows
                                    CollectionType.music -> R.drawable.collection_music
                                    CollectionType.musicvideos -> R.drawable.collection_musicvideos
                                    CollectionType.trailers -> R.drawable.collection_trailers
                                    CollectionType.homevideos -> R.drawable.collection_homevideos
                                    CollectionType.boxsets -> R.drawable.collection_boxsets
                                    CollectionType.books -> R.drawable.collection_books
                                    CollectionType.photos -> R.drawable.collection_photos
                                    CollectionType.livetv -> R.drawable.collection_livetv
                                    CollectionType.playlists -> R.drawable.collection_playlists
                                    // Because this when is used as a value over a nullable enum,
                                    // it must cover every CollectionType plus null; folders and
                                    // null share the folder drawable, and a new enum value will
                                    // not compile until it gets a branch here.
                                    CollectionType.folders, null -> R.drawable.collection_folders
                                }
                                // The description uses the enum's name, or "Folder" when
                                // collectionType is null, matching the folder drawable chosen
                                // above.
                                Icon(
                                    painter = painterResource(iconRes),
                                    contentDescription = collectionType?.name ?: "Folder",
                                    modifier = Modifier.size(80.dp),
                                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                        }

                        // Box draws its children in order, so the check placed after the image
                        // sits on top at the top-right corner; it appears only when played is
                        // exactly true, so a null userData or a null played draws nothing.
                        if (userData?.played == true)
                            Icon(
                                imageVector = Icons.Filled.CheckCircle,
                                contentDescription = "Seen",
                                modifier = Modifier.align(Alignment.TopEnd).padding(6.dp).size(24.dp),
                                tint = Color.Green
                            )
                    }
                    // A missing name shows as empty text, and basicMarquee scrolls a title longer
                    // than the single line instead of cutting it off.
                    val title = name ?: ""
                    Text(
                        text = title,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp).fillMaxWidth().basicMarquee(),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

            // Kind 3 stacks an image, a progress bar, a title and a subtitle; the bar's fraction
            // is playedPercentage divided by 100, so 42.5 gives 0.425 and a missing value gives an
            // empty bar.
            3 ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Box(modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
                        // Unlike the other layouts, this request carries no fill size or quality
                        // parameters.
                        PosterImage(
                            "${ServerConfig.baseUrl}/Items/$id/Images/Primary",
                            "Poster for $name",
                            Modifier.fillMaxSize()
                        ) {
                            Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surfaceVariant))
                        }

                        if (userData?.played == true)
                            Icon(
                                imageVector = Icons.Filled.CheckCircle,
                                contentDescription = "Seen",
                                modifier = Modifier.align(Alignment.TopEnd).padding(6.dp).size(24.dp),
                                tint = Color.Green
                            )
                    }
                    // Watch progress of the item
                    LinearProgressIndicator(progress = { (userData?.playedPercentage?.toFloat() ?: 0f) / 100f })
                    // The main label depends on the type string: a "Movie" shows its own name, an
                    // "Episode" shows its series name, and any other type shows empty text.
                    val label = if (type == "Movie") name ?: "" else if (type == "Episode") seriesName ?: "" else ""
                    Text(
                        text = label,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp).fillMaxWidth().basicMarquee(),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The second line shows the production year for a movie, or season, episode
                    // and name for an episode, so season 2, episode 5 named Pilot reads "S2:E5 -
                    // Pilot"; other types get empty text.
                    Text(
                        text = if (type == "Movie") "$productionYear" else if (type == "Episode") "S$parentIndexNumber:E$indexNumber - $name" else "",
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp).fillMaxWidth().basicMarquee(),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall
                    )
                }

            // Kind 4 lays out a rounded portrait poster on the left, with the text details taking
            // the rest of the width on a raised surface colour.
            4 ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The box is 120 dp wide with a 2:3 ratio, and clip rounds the corners of both
                    // the poster and the check overlay drawn inside it.
                    Box(
                        modifier = Modifier
                            .width(120.dp)
                            .fillMaxHeight()
                            .aspectRatio(2f / 3f)
                            .clip(RoundedCornerShape(8.dp))
                    ) {
                        // The 360 by 540 request keeps the same 2:3 ratio as the box; the null
                        // description leaves the poster unannounced to accessibility services,
                        // while the name appears as text beside it.
                        PosterImage(
                            "${ServerConfig.baseUrl}/Items/$id/Images/Primary?fillHeight=540&fillWidth=360&quality=96",
                            null,
                            Modifier.fillMaxSize()
                        ) {
                            Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surfaceVariant))
                        }

                        if (userData?.played == true)
                            Icon(
                                imageVector = Icons.Filled.CheckCircle,
                                contentDescription = "Seen",
                                modifier = Modifier.align(Alignment.TopEnd).padding(6.dp).size(24.dp),
                                tint = Color.Green
                            )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    // weight(1f) gives this column all the width left after the 120 dp poster and
                    // the 8 dp spacer, so a long name scrolls in place rather than squeezing the
                    // poster.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = name ?: "",
                            modifier = Modifier.fillMaxWidth().basicMarquee(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The runtime text comes from formatRunTime applied to the item's
                            // runTimeTicks and is drawn before any rating.
                            Text(text = formatRunTime(runTimeTicks, false))
                            Spacer(modifier = Modifier.width(8.dp))
                            // The star and rating appear only when communityRating is non-null;
                            // the spacer after the number keeps a gap at the end of the row.
                            communityRating?.let { rating ->
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Icon(
                                        imageVector = Icons.Filled.Star,
                                        contentDescription = null,
                                        modifier = Modifier.size(16.dp),
                                        tint = Color.Yellow
                                    )
                                    Text(text = rating.toString())
                                    Spacer(modifier = Modifier.width(8.dp))
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        // An absent overview is passed on as empty text.
                        OverviewText(overview ?: "", 4)
                    }
                }

            else ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The default card mirrors kind 3 but always formats as an episode, whatever
                    // the type: series name on the first line and season, episode and name on the
                    // second, with the same played check and progress bar.
                    Box(modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
                        PosterImage(
                            "${ServerConfig.baseUrl}/Items/$id/Images/Primary?fillHeight=720&fillWidth=1280&quality=96",
                            "Poster for $name",
                            Modifier.fillMaxSize()
                        ) {
                            Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surfaceVariant))
                        }

                        if (userData?.played == true)
                            Icon(
                                imageVector = Icons.Filled.CheckCircle,
                                contentDescription = "Seen",
                                modifier = Modifier.align(Alignment.TopEnd).padding(6.dp).size(24.dp),
                                tint = Color.Green
                            )
                    }
                    // Watch progress of the episode
                    LinearProgressIndicator(progress = { (userData?.playedPercentage?.toFloat() ?: 0f) / 100f })
                    Text(
                        text = seriesName ?: "",
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp).fillMaxWidth().basicMarquee(),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        text = "S$parentIndexNumber:E$indexNumber - $name",
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp).fillMaxWidth().basicMarquee(),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
        }
    }
}
