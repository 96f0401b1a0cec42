/*
 * Renders the pieces of an item detail screen in Jetpack Compose: a top bar with back navigation
 * and an options menu, a hero area with a blurred backdrop and a poster, metadata and chip rows,
 * the cast, an expandable overview, a resume button and horizontal rows of related items. Most
 * list sections take a NetworkState and branch the same way: nothing for Idle, a loading
 * indicator, an error message, or on Success a cast of the value to Items followed by a header and
 * a LazyRow of ItemCard. Navigation goes through navigateToSection, and per-item taps are handed
 * back to callers through lambdas. Person items get birth and death lines from two private helpers
 * that parse UTC timestamps with SimpleDateFormat.
 */
@file:OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@file:JvmName("DetailsScreensKt")

package app.items.compose

import com.alrolio.jellywave.R
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.SubcomposeAsyncImage
import com.alrolio.jellywave.data.models.items.ExternalUrl
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.Items
import com.alrolio.jellywave.data.models.items.People
import common.ItemsErrorState
import common.LoadingIndicator
import app.api.ApiConfig as ServerConfig
import app.download.DownloadActions
import episodes.EpisodeCard
import navigation.navigate
import app.itemdetail.ItemDetailViewModel
import app.widget.compat.NetworkState
import util.formatRemaining
import util.formatTicks
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Draws a section title on the left and, only when isEnabled is true, a clickable view-all label
 * on the right. SpaceBetween pushes the two to opposite edges, so with the label hidden the title
 * sits alone at the start.
 */
@Composable
fun SectionHeader(title: String, isEnabled: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 10.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        // When this is false the row has no tap target, so onClick can never be reached.
        if (isEnabled) {
            Text(
                text = stringResource(R.string.view_all),
                modifier = Modifier
                    .padding(end = 10.dp)
                    .clickable { onClick() },
                color = MaterialTheme.colorScheme.primary,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * Chooses the app-bar title by item type. Episode and Season show the series name, underlined and
 * clickable, and a tap opens the series through navigateToSection with seriesId and seriesName.
 * Every other type shows its own name with no click handler. A null item draws nothing, and a
 * missing name falls back to an empty string, so the Text is still laid out but shows nothing.
 */
@Composable
fun ItemHeader(item: Item?, navController: NavController) {
    if (item == null) return

    when (item.type) {
        "Episode" -> {
            val seriesName = item.seriesName ?: ""
            Text(
                text = seriesName,
                modifier = Modifier
                    .basicMarquee()
                    .clickable { navigateToSection(navController, item.seriesId, item.seriesName) },
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Visible,
                maxLines = 1,
                style = TextStyle(textDecoration = TextDecoration.Underline)
            )
        }
        "Season" -> {
            val seriesName = item.seriesName ?: ""
            Text(
                text = seriesName,
                modifier = Modifier
                    .basicMarquee()
                    .clickable { navigateToSection(navController, item.seriesId, item.seriesName) },
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = TextStyle(textDecoration = TextDecoration.Underline)
            )
        }
        else -> {
            Text(
                text = item.name ?: "",
                modifier = Modifier.basicMarquee(),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        }
    }
}

/**
 * Shows one line each for the first video, audio and subtitle stream in mediaStreams, matched by
 * the exact type strings. A null item, null streams or an empty list draw nothing. A type with no
 * matching stream, or a stream whose displayTitle is null, yields null, and LabeledText then skips
 * that line; an item with only an audio stream shows one row.
 */
@Composable
fun MediaStreamSummary(item: Item?) {
    val streams = item?.mediaStreams ?: return
    if (streams.isEmpty()) return

    LabeledText(stringResource(R.string.video), streams.firstOrNull { it.type == "Video" }?.displayTitle)

    LabeledText(stringResource(R.string.audio), streams.firstOrNull { it.type == "Audio" }?.displayTitle)

    LabeledText(stringResource(R.string.subtitle), streams.firstOrNull { it.type == "Subtitle" }?.displayTitle)
}

/**
 * Thin wrapper over the NavController navigate extension that every tap in this file goes through.
 * The first argument is passed as seriesId whether it is a real item id or a fixed key such as
 * "Similar", "Episodes", "Movies", "MusicVideos" or "Series"; the second is passed as sectionName
 * and may be null.
 */
fun navigateToSection(
    navController: NavController,
    seriesId: String?,
    seriesName: String?
) {
    navController.navigate(
        seriesId = seriesId,
        sectionName = seriesName
    )
}

/**
 * Hands the item and context straight to DownloadActions; nothing else is done here.
 */
fun startItemDownload(context: Context, item: Item) {
    DownloadActions.startDownload(context = context, item = item)
}

/**
 * Offers two full-width actions for a list of tracks. Both pass the entire list unchanged to their
 * callback, so any selection or filtering is up to the caller. An empty list renders nothing, so
 * neither action can fire without tracks.
 */
@Composable
fun AlbumTracksSection(
    tracks: List<Item>,
    onDownloadAlbum: (List<Item>) -> Unit,
    onPlayOffline: (List<Item>) -> Unit
) {
    if (tracks.isEmpty()) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Button(
            onClick = { onDownloadAlbum(tracks) },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer
            )
        ) {
            Text("Download")
        }

        TextButton(
            onClick = { onPlayOffline(tracks) },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("Play offline")
        }
    }
}

/**
 * Lays out each person's name in a lazily composed horizontal row. A null name shows as an empty
 * but still clickable cell, and a tap passes the whole People object to navigatePerson.
 */
@Composable
fun PeopleRow(
    people: List<People>,
    navController: NavController
) {
    LazyRow {
        items(people) { person ->
            Text(text = person.name ?: "", modifier = Modifier.padding(horizontal = 10.dp).clickable { navController.navigatePerson(person) })
        }
    }
}

/**
 * Follows the shared NetworkState pattern with a fixed "Movies" title and no view-all link. Item
 * taps are forwarded unchanged to onItemClick, which does nothing by default.
 */
@Composable
fun MoviesSection(
    moviesState: NetworkState<*>,
    navController: NavController,
    onItemClick: (Item) -> Unit = {}
) {
    when (moviesState) {
        // Idle draws nothing, so the section takes no space until loading starts.
        NetworkState.Idle -> Unit
        NetworkState.Loading -> {
            LoadingIndicator()
        }
        is NetworkState.Error -> {
            ItemsErrorState(moviesState.message)
        }
        is NetworkState.Success -> {
            // The Success value must be an Items instance or this cast throws; an empty list
            // returns early, so neither the title nor the row appears.
            val items = (moviesState.value as Items).items
            if (items.isEmpty()) return

            Text(
                text = "Movies",
                modifier = Modifier.padding(horizontal = 10.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
            LazyRow(
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(items) { item ->
                    ItemCard(
                        item = item,
                        navController = navController,
                        onClick = { onItemClick(item) }
                    )
                }
            }
        }
    }
}

/**
 * Builds the hero block: a blurred, faded image filling the box behind a row holding the poster
 * and text details. The box height is the top inset from paddingValues plus 200dp, and the same
 * paddingValues is applied to the inner row, so the content sits below that inset. On Success the
 * state must hold an Item; Idle, Loading and Error are shown centred in the same box.
 */
@Composable
fun ItemHeroDetails(
    context: Context,
    navController: NavController,
    itemState: NetworkState<*>,
    paddingValues: PaddingValues
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(paddingValues.calculateTopPadding() + 200.dp),
        contentAlignment = Alignment.Center
    ) {
        when (itemState) {
            NetworkState.Idle -> Unit
            NetworkState.Loading -> {
                LoadingIndicator()
            }
            is NetworkState.Error -> {
                ItemsErrorState(itemState.message)
            }
            is NetworkState.Success -> {
                val item = itemState.value as Item
                // Episodes use their season's id for the background image, so an episode's hero
                // shows the season artwork rather than its own.
                val imageItemId = if (item.type == "Episode") item.seasonId else item.id
                // People, Person, Season and Episode request the Primary image and every other
                // type the Backdrop; a Movie with id abc, for example, becomes
                // baseUrl/Items/abc/Images/Backdrop.
                val imageType = if (item.type == "People" ||
                    item.type == "Person" ||
                    item.type == "Season" ||
                    item.type == "Episode"
                ) "Primary" else "Backdrop"
                val imageUrl = "${ServerConfig.baseUrl}/Items/$imageItemId/Images/$imageType"

                // matchParentSize sizes this image to the Box after the other children are
                // measured, so it fills the hero area without changing its height; blur and 0.3
                // alpha keep it behind the foreground text.
                SubcomposeAsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .matchParentSize()
                        .blur(10.dp)
                        .alpha(0.3f)
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(paddingValues)
                        .padding(10.dp)
                ) {
                    // The poster asks the server for a 360 by 540 fill at quality 96, the same 2:3
                    // shape as the 120 by 180 dp slot. While it loads, the item name is shown in
                    // its place, and a tap navigates with the item's own id and name.
                    SubcomposeAsyncImage(
                        model = "${ServerConfig.baseUrl}/Items/${item.id}/Images/Primary?fillHeight=540&fillWidth=360&quality=96",
                        contentDescription = "Poster for ${item.name}",
                        modifier = Modifier
                            .width(120.dp)
                            .height(180.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { navigateToSection(navController, item.id, item.name) },
                        loading = {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(text = item.name ?: "")
                            }
                        }
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // weight(1f) gives this column all the width left after the poster and the
                    // 16dp spacer.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Center
                    ) {
                        PersonDetails(
                            context = context,
                            navController = navController,
                            item = item
                        )
                        // The year line appears only when productionYear is set; the formatTicks
                        // result is appended directly after the year, with no separator added
                        // here.
                        item.productionYear?.let { year ->
                            Text(
                                text = "$year${formatTicks(item.runTimeTicks, true)}",
                                fontSize = 12.sp
                            )
                        }
                        item.officialRating?.let { rating ->
                            Text(text = rating, fontSize = 12.sp)
                        }
                        // Remaining time is runtime minus saved position: with ticks 1000 and
                        // position 400, formatRemaining receives 600. A null position passes the
                        // full runtime, and a null runtime yields an empty string, so the Text is
                        // always present but may be blank.
                        val remainingTime = item.runTimeTicks?.let { ticks ->
                            item.userData?.playbackPositionTicks?.let { position ->
                                formatRemaining(context, ticks - position)
                            } ?: formatRemaining(context, ticks)
                        } ?: ""
                        Text(text = remainingTime, fontSize = 12.sp)
                    }
                }
            }
        }
    }
}

/**
 * Lists episodes vertically in a plain Column rather than a lazy list, so every episode card is
 * composed at once. The Success value must hold Items, and an empty list returns before any
 * heading is drawn.
 */
@Composable
fun EpisodesColumn(
    episodesState: NetworkState<*>,
    navController: NavController,
    onItemClick: (Item) -> Unit
) {
    when (episodesState) {
        NetworkState.Idle -> Unit
        NetworkState.Loading -> {
            LoadingIndicator()
        }
        is NetworkState.Error -> {
            ItemsErrorState(episodesState.message)
        }
        is NetworkState.Success -> {
            val items = (episodesState.value as Items).items
            if (items.isEmpty()) return

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
            ) {
                // The heading is the first episode's seasonName, falling back to "Episodes" when
                // that item has none.
                val title = items.firstOrNull()?.seasonName ?: "Episodes"
                Text(
                    text = title,
                    modifier = Modifier.padding(vertical = 8.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each EpisodeCard gets the episode, a null second argument and two callbacks:
                    // the first navigates with the id and name of the item the card passes back,
                    // and the second reports this episode to onItemClick.
                    items.forEach { item ->
                        EpisodeCard(
                            item,
                            null,
                            { navigateToSection(navController, it.id, it.name) },
                            { onItemClick(item) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the season name, a separator string and the series name on one line. The season text uses
 * weight 0.5 with fill false, so it takes at most half the row and only as much as it needs; the
 * series name fills the rest. Both marquee when too long, and only the season name is clickable.
 */
@Composable
fun SeasonCard(
    seasonName: String,
    seriesName: String,
    onSeasonClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = seasonName,
            modifier = Modifier
                .weight(0.5f, fill = false)
                .basicMarquee()
                .clickable { onSeasonClick() },
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            style = TextStyle(textDecoration = TextDecoration.Underline)
        )
        Text(
            text = stringResource(R.string.separator),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = seriesName,
            modifier = Modifier
                .weight(0.5f)
                .basicMarquee(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            maxLines = 1
        )
    }
}

/**
 * Shared NetworkState pattern with the localized seasons title and no view-all link; the Success
 * value must hold Items, and an empty list draws nothing.
 */
@Composable
fun SeasonsSection(
    seasonsState: NetworkState<*>,
    navController: NavController,
    onItemClick: (Item) -> Unit
) {
    when (seasonsState) {
        NetworkState.Idle -> Unit
        NetworkState.Loading -> {
            LoadingIndicator()
        }
        is NetworkState.Error -> {
            ItemsErrorState(seasonsState.message)
        }
        is NetworkState.Success -> {
            val items = (seasonsState.value as Items).items
            if (items.isEmpty()) return

            Text(
                text = stringResource(R.string.seasons),
                modifier = Modifier.padding(horizontal = 10.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
            LazyRow(
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(items) { item ->
                    ItemCard(
                        item = item,
                        navController = navController,
                        onClick = { onItemClick(item) }
                    )
                }
            }
        }
    }
}

/**
 * Shows related items under a more-like-this header whose view-all link is always enabled. The
 * link navigates with the fixed key "Similar" and the caller's title as section name, so title is
 * used only for that navigation, never as the visible heading.
 */
@Composable
fun SimilarSection(
    title: String,
    similarState: NetworkState<*>,
    navController: NavController,
    onItemClick: (Item) -> Unit
) {
    when (similarState) {
        NetworkState.Idle -> Unit
        NetworkState.Loading -> {
            LoadingIndicator()
        }
        is NetworkState.Error -> {
            ItemsErrorState(similarState.message)
        }
        is NetworkState.Success -> {
            val items = (similarState.value as Items).items
            if (items.isEmpty()) return

            SectionHeader(
                title = stringResource(R.string.more_like_this),
                isEnabled = true,
                onClick = { navigateToSection(navController, "Similar", title) }
            )
            LazyRow(
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(items) { item ->
                    ItemCard(
                        item = item,
                        navController = navController,
                        onClick = { onItemClick(item) }
                    )
                }
            }
        }
    }
}

/**
 * Draws up to three chip rows. The first uses the item's own genres and opens a genre through the
 * view model, and a null or empty list skips it. The second and third come from the genres and
 * tags parameters; each chip navigates with its own text as the id and a null section name. A null
 * parameter skips its row, and ChipGroup also skips an empty one.
 */
@Composable
fun ItemMetadata(
    navController: NavController,
    metadataHolder: ItemDetailViewModel,
    item: Item?,
    genres: ArrayList<String>?,
    tags: ArrayList<String>?
) {
    val itemGenres = item?.genres?.takeIf { it.isNotEmpty() }
    if (itemGenres != null) {
        ChipGroup(
            title = stringResource(R.string.genres),
            list = itemGenres,
            getName = { it },
            onSelect = { genre -> metadataHolder.openGenre(navController, genre) }
        )
    }

    if (genres != null) {
        ChipGroup(
            title = stringResource(R.string.directors),
            list = genres,
            getName = { it },
            onSelect = { name -> navigateToSection(navController, name, null) }
        )
    }

    if (tags != null) {
        ChipGroup(
            title = stringResource(R.string.writers),
            list = tags,
            getName = { it },
            onSelect = { name -> navigateToSection(navController, name, null) }
        )
    }
}

/**
 * Top app bar for the detail screen: ItemHeader as the title, a back arrow that pops the back
 * stack, an optional text action and the overflow button with its menu. The caller owns all menu
 * state: showOptions decides whether ModalMenu is open, onOptionsClick is the caller's hook for
 * opening it, and onClose receives false when it closes.
 */
@Composable
fun ItemOptionsMenu(
    navController: NavController,
    item: Item?,
    title: String,
    onOptionsClick: () -> Unit,
    showOptions: Boolean,
    menuOptions: Array<ItemMenuOption>,
    isVisible: Boolean,
    isExpanded: Boolean,
    onDismiss: () -> Unit,
    onClose: (Boolean) -> Unit
) {
    TopAppBar(
        title = {
            ItemHeader(item = item, navController = navController)
        },
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        actions = {
            if (isVisible) {
                // Shown only when isVisible is true, and disabled while isExpanded is true, so
                // onDismiss cannot fire in that state.
                TextButton(onClick = onDismiss, enabled = !isExpanded) {
                    Text(text = title)
                }
            }
            IconButton(onClick = onOptionsClick) {
                Icon(
                    imageVector = Icons.Filled.MoreVert,
                    contentDescription = null
                )
            }
            ModalMenu(
                menuOptions = menuOptions,
                expanded = showOptions,
                onClose = onClose
            )
        }
    )
}

/**
 * Lists each option as a dropdown entry. A tap first reports onClose(false) and then runs the
 * option's own action, so the caller is asked to close the menu before the action starts. Tapping
 * outside the menu also reports false.
 */
@Composable
fun ModalMenu(
    menuOptions: Array<ItemMenuOption>,
    expanded: Boolean,
    onClose: (Boolean) -> Unit
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onClose(false) }
    ) {
        menuOptions.forEach { option ->
            DropdownMenuItem(
                text = { Text(text = option.title) },
                onClick = {
                    onClose(false)
                    option.onClick()
                }
            )
        }
    }
}

/**
 * Shows text cut to maxLines with an ellipsis and a more or less toggle below it. The latest
 * layout result is kept in state, and the toggle appears while collapsed text reports visual
 * overflow. Expanding lifts maxLines to Int.MAX_VALUE, so overflow turns false and the expanded
 * flag alone keeps the toggle visible. animateContentSize animates the height change, and the
 * duration parameter sets the font size of both texts.
 */
@Composable
@JvmName("ExpandableText")
fun ExpandableText(
    text: String,
    maxLines: Int = 3,
    duration: TextUnit = 14.sp,
    visible: Boolean = true
) {
    // remember keeps the expansion across recompositions; a new text value does not reset it,
    // because the call has no keys.
    var expanded by remember { mutableStateOf(false) }
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    // The toggle is only offered while the collapsed text is cut off
    val isOverflowing = remember(textLayoutResult, expanded) {
        val layout = textLayoutResult
        layout != null && !expanded && layout.hasVisualOverflow
    }

    Column(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .animateContentSize()
    ) {
        Text(
            text = text,
            fontSize = duration,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (expanded) Int.MAX_VALUE else maxLines,
            onTextLayout = { textLayoutResult = it }
        )
        // Text that fits within maxLines reports no overflow while expanded stays false, so no
        // toggle is drawn at all.
        if (isOverflowing || expanded) {
            Text(
                text = stringResource(if (expanded) R.string.less else R.string.more),
                modifier = Modifier
                    .padding(top = 4.dp)
                    .clickable { expanded = !expanded },
                color = MaterialTheme.colorScheme.primary,
                fontSize = duration
            )
        }
    }
}

/**
 * Picks a drawable from the link name, compared in lower case so "IMDb" and "imdb" match. Both
 * "tmdb" and "themoviedb" share one icon, and a null or unknown name gets the generic icon. The
 * raw name serves as the content description.
 */
@Composable
fun ExternalLinkIcon(
    externalUrl: ExternalUrl,
    onClick: () -> Unit
) {
    val name = externalUrl.name?.lowercase()
    val iconRes = when (name) {
        "imdb" -> R.drawable.link_imdb
        "tmdb" -> R.drawable.link_tmdb
        "themoviedb" -> R.drawable.link_tmdb
        else -> R.drawable.link_generic
    }

    Image(
        painter = painterResource(id = iconRes),
        contentDescription = externalUrl.name,
        modifier = Modifier
            .size(48.dp)
            .clickable { onClick() }
    )
}

/**
 * Renders a bold "title: " label followed by the value on one marquee line. Only a null value
 * hides the row; an empty string still draws the label with nothing after it.
 */
@Composable
fun LabeledText(
    title: String,
    value: String?
) {
    if (value == null) return

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
    ) {
        Text(
            text = "$title: ",
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = value,
            modifier = Modifier
                .fillMaxWidth()
                .basicMarquee(),
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Generic chip row: a bold title followed by one AssistChip per element, with getName supplying
 * each label and onSelect receiving the element itself. The chips sit in a horizontally scrolling
 * Row, so long lists scroll instead of wrapping. Null or empty lists render nothing, so callers
 * can pass optional lists directly.
 */
@Composable
fun <T> ChipGroup(
    title: String,
    list: List<T>?,
    getName: (T) -> String,
    onSelect: (T) -> Unit
) {
    if (list == null || list.isEmpty()) return

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "$title:",
            modifier = Modifier.padding(end = 6.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every element is composed eagerly, and duplicate elements produce duplicate chips.
            list.forEach { value ->
                AssistChip(
                    onClick = { onSelect(value) },
                    label = { Text(text = getName(value)) },
                    modifier = Modifier.padding(end = 6.dp)
                )
            }
        }
    }
}

/**
 * Adds the cast heading and PeopleRow only when the item has a non-empty people list; otherwise
 * nothing is drawn, not even the heading.
 */
@Composable
fun PeopleSection(
    item: Item?,
    navController: NavController
) {
    val people = item?.people ?: return
    if (people.isEmpty()) return

    Text(
        text = stringResource(R.string.cast),
        modifier = Modifier.padding(horizontal = 10.dp),
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold
    )

    PeopleRow(
        people = people,
        navController = navController
    )
}

/**
 * Dialog of actions for one item, built from its type and played state. Exactly one of mark-played
 * and mark-unplayed is offered, chosen by userData.played; a null userData or a null flag counts
 * as not played. Download appears for Movie, Episode, Audio and MusicAlbum, and add-to-playlist
 * only for Audio and MusicAlbum. The confirm slot is empty, so Cancel is the only dialog button.
 */
@Composable
fun ItemActionsSheet(
    item: Item,
    onDismiss: () -> Unit,
    onMarkAsSeen: (Item) -> Unit,
    onMarkAsUnseen: (Item) -> Unit,
    onDownload: (Item) -> Unit,
    onAddToPlaylist: (Item) -> Unit
) {
    val isPlayed = item.userData?.played == true
    val isVideo = item.type == "Movie" || item.type == "Episode"
    val isMusic = item.type == "Audio" || item.type == "MusicAlbum"

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = "Cancel")
            }
        },
        title = {
            Text(text = item.name ?: "")
        },
        text = {
            Column {
                // Each action calls its callback with the item first and then onDismiss, so the
                // caller learns of the action before the dialog is told to close.
                if (isPlayed) {
                    TextButton(onClick = {
                        onMarkAsUnseen(item)
                        onDismiss()
                    }) {
                        Text(text = "Mark as unplayed")
                    }
                } else {
                    TextButton(onClick = {
                        onMarkAsSeen(item)
                        onDismiss()
                    }) {
                        Text(text = "Mark as played")
                    }
                }
                if (isVideo || isMusic) {
                    TextButton(onClick = {
                        onDownload(item)
                        onDismiss()
                    }) {
                        Text(text = "Download")
                    }
                }
                if (isMusic) {
                    TextButton(onClick = {
                        onAddToPlaylist(item)
                        onDismiss()
                    }) {
                        Text(text = "Add to playlist")
                    }
                }
            }
        }
    )
}

/**
 * Shows the item's tags as chips and opens a tag through the view model. A null item, null tags or
 * an empty list render nothing.
 */
@Composable
fun TagsSection(
    navController: NavController,
    metadataHolder: ItemDetailViewModel,
    item: Item?
) {
    val tags = item?.tags ?: return
    if (tags.isEmpty()) return

    ChipGroup(
        title = stringResource(R.string.tags),
        list = tags,
        getName = { it },
        onSelect = { tag -> metadataHolder.openTag(navController, tag) }
    )
}

/**
 * Shared NetworkState pattern with a fixed "Next Up" title and no view-all link; the Success value
 * must hold Items, and an empty list draws nothing.
 */
@Composable
fun NextUpSection(
    nextUpState: NetworkState<*>,
    navController: NavController,
    onItemClick: (Item) -> Unit
) {
    when (nextUpState) {
        NetworkState.Idle -> Unit
        NetworkState.Loading -> {
            LoadingIndicator()
        }
        is NetworkState.Error -> {
            ItemsErrorState(nextUpState.message)
        }
        is NetworkState.Success -> {
            val items = (nextUpState.value as Items).items
            if (items.isEmpty()) return

            Text(
                text = "Next Up",
                modifier = Modifier.padding(horizontal = 10.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
            LazyRow(
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(items) { item ->
                    ItemCard(
                        item = item,
                        navController = navController,
                        onClick = { onItemClick(item) }
                    )
                }
            }
        }
    }
}

/**
 * Horizontal episodes row under the localized episodes header. showHeader controls only the
 * view-all link, and the header title is always drawn. The link navigates with the key "Episodes"
 * and title as the section name, which is null by default.
 */
@Composable
fun EpisodesSection(
    title: String? = null,
    showHeader: Boolean,
    episodesState: NetworkState<*>,
    navController: NavController,
    onItemClick: (Item) -> Unit = {}
) {
    when (episodesState) {
        NetworkState.Idle -> Unit
        NetworkState.Loading -> {
            LoadingIndicator()
        }
        is NetworkState.Error -> {
            ItemsErrorState(episodesState.message)
        }
        is NetworkState.Success -> {
            val items = (episodesState.value as Items).items
            if (items.isEmpty()) return

            SectionHeader(
                title = stringResource(R.string.episodes),
                isEnabled = showHeader,
                onClick = { navigateToSection(navController, "Episodes", title) }
            )
            LazyRow(
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(items) { item ->
                    ItemCard(
                        item = item,
                        navController = navController,
                        onClick = { onItemClick(item) }
                    )
                }
            }
        }
    }
}

/**
 * Like MoviesSection but with the localized movies header and an always-enabled view-all link that
 * navigates with the key "Movies" and the caller's title. onItemClick has no default here, so
 * callers must supply it.
 */
@Composable
fun MoviesRow(
    title: String,
    moviesState: NetworkState<*>,
    navController: NavController,
    onItemClick: (Item) -> Unit
) {
    when (moviesState) {
        NetworkState.Idle -> Unit
        NetworkState.Loading -> {
            LoadingIndicator()
        }
        is NetworkState.Error -> {
            ItemsErrorState(moviesState.message)
        }
        is NetworkState.Success -> {
            val items = (moviesState.value as Items).items
            if (items.isEmpty()) return

            SectionHeader(
                title = stringResource(R.string.movies),
                isEnabled = true,
                onClick = { navigateToSection(navController, "Movies", title) }
            )
            LazyRow(
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(items) { item ->
                    ItemCard(
                        item = item,
                        navController = navController,
                        onClick = { onItemClick(item) }
                    )
                }
            }
        }
    }
}

/**
 * Music videos row in the shared pattern; showHeader toggles only the view-all link, which
 * navigates with the key "MusicVideos" and the caller's title. The Success value must hold Items.
 */
@Composable
fun MusicVideosSection(
    title: String,
    showHeader: Boolean,
    musicVideoState: NetworkState<*>,
    navController: NavController,
    onItemClick: (Item) -> Unit = {}
) {
    when (musicVideoState) {
        NetworkState.Idle -> Unit
        NetworkState.Loading -> {
            LoadingIndicator()
        }
        is NetworkState.Error -> {
            ItemsErrorState(musicVideoState.message)
        }
        is NetworkState.Success -> {
            val items = (musicVideoState.value as Items).items
            if (items.isEmpty()) return

            SectionHeader(
                title = stringResource(R.string.music_videos),
                isEnabled = showHeader,
                onClick = { navigateToSection(navController, "MusicVideos", title) }
            )
            LazyRow(
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(items) { item ->
                    ItemCard(
                        item = item,
                        navController = navController,
                        onClick = { onItemClick(item) }
                    )
                }
            }
        }
    }
}

/**
 * Series row in the shared pattern; the view-all link uses the key "Series" and a title that
 * defaults to null, and showHeader toggles only that link.
 */
@Composable
fun SeriesSection(
    title: String? = null,
    showHeader: Boolean,
    seriesState: NetworkState<*>,
    navController: NavController,
    onItemClick: (Item) -> Unit = {}
) {
    when (seriesState) {
        NetworkState.Idle -> Unit
        NetworkState.Loading -> {
            LoadingIndicator()
        }
        is NetworkState.Error -> {
            ItemsErrorState(seriesState.message)
        }
        is NetworkState.Success -> {
            val items = (seriesState.value as Items).items
            if (items.isEmpty()) return

            SectionHeader(
                title = stringResource(R.string.series),
                isEnabled = showHeader,
                onClick = { navigateToSection(navController, "Series", title) }
            )
            LazyRow(
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(items) { item ->
                    ItemCard(
                        item = item,
                        navController = navController,
                        onClick = { onItemClick(item) }
                    )
                }
            }
        }
    }
}

/**
 * Pill-shaped play button showing the remaining time over a bar filled by the played percentage. A
 * null item draws nothing.
 */
@Composable
fun ResumeProgressButton(
    item: Item?,
    label: String,
    onClick: () -> Unit
) {
    if (item == null) return

    // The check reads label, not item.type, so the button appears only when the caller passes
    // exactly Movie, Episode, MusicVideo or Audio.
    val supportsResumeProgress = label == "Movie" ||
        label == "Episode" ||
        label == "MusicVideo" ||
        label == "Audio"

    if (!supportsResumeProgress) return

    // Remembered so the ripple keeps tracking the same press across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val userData = item.userData
    // A saved position of 0 or null counts as not started and shows the full runtime. With runtime
    // 36000 and position 12000 the text uses 24000; a null runtime gives null and an empty label.
    val remainingTicks = userData?.playbackPositionTicks?.takeIf { it != 0L }?.let { item.runTimeTicks?.minus(it) }
        ?: item.runTimeTicks
    // playedPercentage is on a 0 to 100 scale: 25.0 becomes 0.25 and the inner bar fills a quarter
    // of the width. A missing percentage gives 0, so no fill is drawn.
    val progress = ((userData?.playedPercentage ?: 0.0) / 100f).toFloat()

    Box(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .fillMaxWidth()
            .height(36.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = onClick
            )
    ) {
        // Clipping to an 18dp radius, half of the 36dp height, gives fully rounded ends, and the
        // progress fill inside is clipped by this box as well.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(Color.Gray)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(progress)
                    .background(Color.LightGray)
                    .clip(
                        RoundedCornerShape(
                            topStart = 10.dp,
                            topEnd = 0.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 10.dp
                        )
                    )
            )
            // The label row is drawn after the fill, so it sits on top of it at any progress.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = remainingTicks?.let { formatTicks(it, false) } ?: "",
                    color = Color.DarkGray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    imageVector = Icons.Filled.PlayArrow,
                    contentDescription = "Play",
                    tint = Color.DarkGray
                )
            }
        }
    }
}

/**
 * Passes the overview to ExpandableText with its defaults of three lines at 14sp, or an empty
 * string when the item or overview is null, in which case no toggle can appear.
 */
@Composable
fun ItemOverview(item: Item?) {
    val overview = item?.overview ?: ""
    ExpandableText(text = overview)
}

/**
 * Text details beside the poster, chosen by item type. Season shows its name. Episode shows the
 * season and series line, whose season tap invokes ItemActionLambda with the item and 2. People
 * and Person show birth, death, birth place and link icons. Any other type draws nothing here.
 */
@Composable
fun PersonDetails(
    context: Context,
    navController: NavController,
    item: Item?
) {
    if (item == null) return

    when (item.type) {
        "Season" -> {
            Text(
                text = item.name ?: "",
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
        "Episode" -> {
            SeasonCard(
                seasonName = item.seasonName ?: "",
                seriesName = item.seriesName ?: "",
                onSeasonClick = { ItemActionLambda(navController, item, 2).invoke() }
            )
        }
        "People", "Person" -> {
            // The birth line also reads endDate, so the age stops at the end date; a parse failure
            // yields null and LabeledText hides the line.
            item.premiereDate?.let { premiereDate ->
                val birthDate = formatBirthDate(premiereDate, item.endDate)
                LabeledText("Born", birthDate)
            }

            item.endDate?.let { endDate ->
                val deathDate = formatDeathDate(endDate)
                LabeledText("Died", deathDate)
            }

            LabeledText(
                "Birth place",
                item.productionLocations?.firstOrNull()
            )

            Row {
                // Each external link opens through an ACTION_VIEW intent, and a null url is parsed
                // as an empty string.
                item.externalUrls?.forEach { urlItem ->
                    ExternalLinkIcon(urlItem) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlItem.url.orEmpty())))
                    }
                }
            }
        }
    }
}

/**
 * Formats a birth timestamp as dd/MM/yyyy followed by the age in years, counted up to endDate when
 * given and to the current time otherwise. Fractional seconds before the trailing Z are stripped
 * so the fixed pattern can parse the text; 1990-06-15T00:00:00.0000000Z, for example, becomes
 * 1990-06-15T00:00:00Z. Parse errors print a stack trace and return null.
 */
private fun formatBirthDate(premiereDate: String, endDate: String?): String? {
    return try {
        val dateStr = premiereDate.replace(Regex("\\.\\d+Z$"), "Z")
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        // Parsing and both calendars use UTC, so a midnight timestamp keeps the same calendar day
        // whatever the device zone.
        format.timeZone = TimeZone.getTimeZone("UTC")

        val parsedDate = format.parse(dateStr) ?: return null
        val birthDate = Calendar.getInstance(format.timeZone).apply { time = parsedDate }
        // The birth date is shown as dd/MM/yyyy in UTC, using US locale digits.
        val birthDateText = SimpleDateFormat("dd/MM/yyyy", Locale.US).apply { timeZone = format.timeZone }.format(birthDate.time)

        // Without an endDate this calendar keeps the current instant, so the age is the age today.
        val endCal = Calendar.getInstance(format.timeZone).apply {
            if (endDate != null) {
                // The end date gets the same fractional-second stripping, and because apply is
                // inline, the return on the next line leaves formatBirthDate itself.
                val endDateStr = endDate.replace(Regex("\\.\\d+Z$"), "Z")
                // Without a parsable end date the age is left out
                val parsedEnd = format.parse(endDateStr) ?: return birthDateText
                time = parsedEnd
            }
        }

        val yearsDiff = endCal.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR)
        // One year is subtracted when the end day of year comes before the birth day of year: born
        // 1990-06-15 (day 166) with an end of 2020-03-01 (day 61) gives 30 minus 1, so 29.
        val age = if (endCal.get(Calendar.DAY_OF_YEAR) < birthDate.get(Calendar.DAY_OF_YEAR)) {
            yearsDiff - 1
        } else {
            yearsDiff
        }

        "$birthDateText ($age years old)"
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

/**
 * Parses an end timestamp the same way formatBirthDate does and returns it as dd/MM/yyyy in UTC,
 * or null when parsing fails.
 */
private fun formatDeathDate(endDate: String): String? {
    return try {
        val dateStr = endDate.replace(Regex("\\.\\d+Z$"), "Z")
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        // SimpleDateFormat.parse throws ParseException on text it cannot read, and the catch below
        // turns that into null.
        val date = format.parse(dateStr)

        if (date != null) {
            SimpleDateFormat("dd/MM/yyyy", Locale.US).apply { timeZone = format.timeZone }.format(date)
        } else {
            null
        }
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}
