/*
 * Composables for the home screen, which is made of vertical sections of horizontally scrolling
 * item cards. The navController-only HomeScreen reads the view model's categories,
 * continue-watching, latest, next-up and user states during composition. On first entry it
 * requests every section that has not yet loaded, and it requests next-up each time categories
 * change to a loaded state. Each section draws only a successful, non-empty state; its loading and
 * error cases draw nothing. The card composables share ItemCardContent, which loads each item's
 * primary image from a server URL. The parameterised HomeScreen overload instead takes every state
 * from its caller and wraps HomeContent in pull-to-refresh, with an options menu and message
 * dialog driven by the shared MutableStates.
 */
package app.home.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.dialogs.ListDialog
import app.hint.showEmptyState
import app.items.compose.ItemClickHandler
import app.items.compose.ItemOptionsMenu
import com.alrolio.jellywave.data.models.items.Item
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.state.ContentState
import app.widget.compat.NetworkState.Error as ErrorState
import app.widget.compat.NetworkState.Loading as LoadingState
import app.widget.compat.NetworkState.Success as NetworkSuccess
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.items.CategoryLatestItems
import com.alrolio.jellywave.data.models.items.Items
import java.util.Locale
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import com.google.android.gms.internal.measurement.RequestHelpers

/**
 * The home layout has pull-to-refresh content, an options menu while an item is selected, a dialog
 * driven by showMessage, and an optional empty-state hint.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    scope: CoroutineScope,
    viewModel: HomeViewModel,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    showHint: Boolean,
    refreshing: MutableState<Boolean>,
    hasError: State<Any?>,
    firstError: State<Any?>,
    navController: NavHostController,
    recentItems: ContentState,
    nextUpItems: ContentState,
    onOpenItem: (Item) -> Unit,
    resumeItems: ContentState,
    libraryItems: ContentState,
    selectedItem: MutableState<Item?>,
    message: MutableState<String>,
    showMessage: MutableState<Boolean>,
    paddingValues: PaddingValues
) {
    // ShowLoadingCoroutine sets refreshing true, starts the
    // four fetches and clears it after 500 ms.
    PullToRefreshBox(
        isRefreshing = refreshing.value,
        onRefresh = { scope.launch { ShowLoadingCoroutine(viewModel, refreshing).run() } },
        modifier = Modifier.fillMaxSize().padding(paddingValues)
    ) {
        // hasError and firstError are forwarded unread, so HomeContent decides whether the error
        // line shows.
        HomeContent(hasError, firstError, navController, recentItems, nextUpItems, onOpenItem, resumeItems, libraryItems)
    }

    // The menu exists only while a selection is held; the value is read again for the menu's item
    // argument within the same composition.
    if (selectedItem.value != null) {
        // Dismissing clears the selection, which removes the menu on the next composition. The
        // kind 0 handler marks the item played and the kind 1 handler marks it unplayed.
        ItemOptionsMenu(
            selectedItem.value!!,
            { selectedItem.value = null },
            ItemPressHandler(viewModel, 0),
            ItemPressHandler(viewModel, 1),
            { item -> openItemExternally(context, launcher, item) },
            { text ->
                message.value = text
                // The text is written before the flag. Both writes land before the next
                // composition, so the dialog opens showing this message.
                showMessage.value = true
            }
        )
    }

    // Always composed, with visibility following showMessage. Dismissing also resets the message
    // text.
    ListDialog(
        showMessage.value,
        listOf(message.value),
        {
            // Clearing both the flag and the text means a later open never briefly shows the
            // previous message.
            showMessage.value = false
            message.value = ""
        },
        null
    )

    // The hint is composed last, after the content, menu and dialog.
    if (showHint) {
        showEmptyState()
    }
}

/**
 * Screen entry point that gets its HomeViewModel through Hilt and builds its own local UI state.
 */
@Composable
fun HomeScreen(
    navController: NavController,
) {
    // The context is taken from the composition so that it belongs to the hosting activity.
    val context = LocalContext.current
    val viewModel: HomeViewModel = hiltViewModel()

    // Reading .value here subscribes this composable to each view model state, so any change to
    // them recomposes the whole screen with fresh snapshots.
    val categoriesState = viewModel.categories.value
    val continueState = viewModel.continueWatching.value
    val latestState = viewModel.latest.value
    val nextUpState = viewModel.nextUp.value
    val userState = viewModel.user.value
    val isLoading = viewModel.isLoading.value

    val showHint = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val selectedItem = remember { mutableStateOf<Item?>(null) }
    val showSearch = remember { mutableStateOf(false) }
    val pendingItem = remember { mutableStateOf<Item?>(null) }

    // The result callback clears the selection for any result, whether the launched activity
    // returned OK or was cancelled.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        selectedItem.value = null
    }

    // Remembering the lambda keeps one instance across recompositions, so the sections that
    // receive it don't see a changed parameter each time.
    val onItemLongPress: (Item) -> Unit = remember { { item: Item -> selectedItem.value = item } }

    // Keyed on Unit, this runs once each time the screen enters composition, using the states
    // captured by that first composition. Only sections that have not loaded are requested. For
    // example, if continue-watching failed earlier and categories succeeded, returning to the
    // screen refetches continue-watching but not categories.
    LaunchedEffect(Unit) {
        if (categoriesState !is NetworkSuccess) viewModel.getCategories()
        if (continueState !is NetworkSuccess) viewModel.getContinueWatching()
        if (latestState !is NetworkSuccess) viewModel.getLatest()
    }

    // The effect restarts whenever categoriesState changes, so next-up is requested only after
    // categories have loaded. A switch from Loading to Success triggers one request, and a later,
    // different successful value triggers another.
    LaunchedEffect(categoriesState) {
        if (categoriesState is NetworkSuccess) viewModel.getNextUp()
    }

    // The Scaffold's padding is applied to the column so that the sections start below the top
    // bar.
    Scaffold(
        topBar = {
            HomeTopBar(
                navController = navController,
                title = stringResource(R.string.home),
                userState = userState
            )
        }
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {

            // The sections stack top to bottom in this order. Each one collapses to nothing while
            // it is not loaded or is empty.
            ContinueWatchingSection(navController, continueState, onItemLongPress)

            NextUpSection(navController, nextUpState, onItemLongPress)

            LatestSection(navController, latestState, onItemLongPress)

            // Categories get no long-press callback; their cards respond only to taps.
            CategoriesSection(navController, categoriesState)

        }

    }

}


/**
 * A top app bar showing the title, fixed search and downloads actions, and a profile action that
 * depends on the user state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeTopBar(
    navController: NavController,
    title: String,
    userState: ContentState,
) {

    // Actions are laid out in declaration order: search, downloads, then profile when it is shown.
    TopAppBar(
        title = { Text(text = title) },
        actions = {
            // The search and downloads routes are reached from here.
            IconButton(onClick = { navController.navigate("search") }) {
                Icon(Icons.Default.Search, contentDescription = null)
            }
            IconButton(onClick = { navController.navigate("download_manager") }) {
                Icon(Icons.Default.Download, contentDescription = null)
            }
            if (userState is NetworkSuccess) {
                // The profile button appears only once the user state has loaded successfully;
                // while it is loading or has failed, no placeholder takes its place.
                IconButton(onClick = { navController.navigate("profile") }) {
                    Icon(Icons.Default.AccountCircle, contentDescription = null)
                }
            }
        }
    )
}

/**
 * A titled row of next-up items; a tap opens the item's details and a long press goes to
 * onItemPress.
 */
@Composable
fun NextUpSection(
    navController: NavController,
    nextUpState: ContentState,
    onItemPress: (Item) -> Unit,
) {
    // Only the success branch draws anything; error, loading and any other state leave this
    // section empty.
    when (nextUpState) {
        is NetworkSuccess -> {
            // A null items list is not treated as empty: null?.isEmpty() == true is false, so the
            // header still shows and orEmpty() gives a row with zero cards.
            val items: Items? = nextUpState.value as Items?
            if (items?.items?.isEmpty() == true)
                // Returning early skips both the header and the row, so an empty section leaves no
                // gap.
                return

            // The padding is start 16, top 14, end 0, bottom 0.
            Text(
                text = stringResource(R.string.next_up),
                modifier = Modifier.padding(
                    16.dp,
                    14.dp,
                    0.dp,
                    0.dp
                )
            )


            LazyRow(
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {

                // Each card navigates to "movie_details/{id}/{type}". For example, an item with id
                // abc and type Episode opens "movie_details/abc/Episode".
                items(items?.items.orEmpty()) { item ->

                    ItemCard(
                        item = item,
                        onLongClick = onItemPress,
                        onClick = { navController.navigate("movie_details/${it.id}/${it.type}") }
                    )

                }

            }
        }

        is ErrorState -> {}

        is LoadingState -> {}

        else -> {}
    }
}

/**
 * A fixed-width card whose click and long press both pass this card's item. The played-fraction
 * bar is shown through a supplier built with kind 0.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ItemCard(
    item: Item,
    modifier: Modifier = Modifier,
    onLongClick: (Item) -> Unit,
    onClick: (Item) -> Unit
) {

    // combinedClickable puts both gestures on the whole card, including its padded area inside the
    // width.
    Card(
        modifier = modifier
            .width(250.dp)
            .padding(8.dp)
            .combinedClickable(
                onLongClick = { onLongClick(item) },
                onClick = { onClick(item) }
            ),
        shape = RoundedCornerShape(8.dp)
    ) {
        ItemCardContent(item, PlayedFractionSupplier(item, 0))
    }

}

/**
 * A card that fills the available width instead of a fixed 250 dp and shows no progress bar;
 * otherwise its gestures match ItemCard.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ItemPosterCard(
    item: Item,
    modifier: Modifier = Modifier,
    onClick: (Item) -> Unit,
    onLongClick: (Item) -> Unit
) {

    Card(
        modifier = modifier
            .padding(8.dp)
            .fillMaxWidth()
            .combinedClickable(
                onLongClick = { onLongClick(item) },
                onClick = { onClick(item) }
            ),
        shape = RoundedCornerShape(8.dp)
    ) {
        ItemCardContent(item, null)
    }

}

/**
 * A 250 dp card that turns off long press for audio items.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AudioAwareItemCard(
    item: Item,
    modifier: Modifier = Modifier,
    onLongClick: (Item) -> Unit,
    onClick: (Item) -> Unit
) {

    // The comparison is exact and case-sensitive, so only the type strings "Audio" and
    // "MusicAlbum" count. A type such as "audio" or "MusicVideo" keeps its long press.
    val isAudio = item.type == "Audio" || item.type == "MusicAlbum"

    // Passing null as onLongClick makes combinedClickable handle no long press at all, rather than
    // call an empty lambda.
    Card(
        modifier = modifier
            .width(250.dp)
            .padding(8.dp)
            .combinedClickable(
                // Audio items have no long-press action
                onLongClick = if (isAudio) null else ({ onLongClick(item) }),
                onClick = { onClick(item) }
            ),
        shape = RoundedCornerShape(8.dp)
    ) {
        ItemCardContent(item, null)
    }
}

/**
 * A titled row of resume items, built like NextUpSection but from continueState and with the
 * continue-watching header.
 */
@Composable
fun ContinueWatchingSection(
    navController: NavController,
    continueState: ContentState,
    onItemPress: (Item) -> Unit,
) {

    // As in the other sections, error and loading states are ignored here; HomeContent shows the
    // first error separately.
    when (continueState) {
        is NetworkSuccess -> {
            // A null items list passes the emptiness check, so the header is drawn over an empty
            // row.
            val items: Items? = continueState.value as Items?
            if (items?.items?.isEmpty() == true)
                return

            Text(
                text = stringResource(R.string.continue_watching),
                modifier = Modifier.padding(
                    16.dp,
                    14.dp,
                    0.dp,
                    0.dp
                )
            )


            // contentPadding keeps an 8 dp margin before the first card and after the last, in
            // addition to the 8 dp spacing between cards.
            LazyRow(
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {

                items(items?.items.orEmpty()) { item ->

                    ItemCard(
                        item = item,
                        onLongClick = onItemPress,
                        onClick = { navController.navigate("movie_details/${it.id}/${it.type}") }
                    )

                }

            }
        }

        is ErrorState -> {}

        is LoadingState -> {}

        else -> {}
    }
}

/**
 * One row per latest-items category, stacked with 16 dp between rows.
 */
@Composable
fun LatestSection(
    navController: NavController,
    latestState: ContentState,
    onItemPress: (Item) -> Unit,
) {

    when (latestState) {
        is NetworkSuccess -> {
            // The value is cast unchecked to a list of CategoryLatestItems. Unlike the other
            // sections, it is not nullable.
            val items = latestState.value as List<CategoryLatestItems>
            if (items.isEmpty())
                return

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Categories whose item lists are empty are skipped, so no header is drawn without
                // cards under it. If every category is empty, the column is composed but has no
                // children.
                items.forEach { item ->
                    if (item.items.isNotEmpty()) {
                        LatestCategoryRow(
                            navController = navController,
                            items = item,
                            onClick = onItemPress
                        )
                    }
                }
            }
        }

        is ErrorState -> {}

        is LoadingState -> {}

        else -> {}
    }
}

/**
 * A header plus a horizontal row of AudioAwareItemCards for one category.
 */
@Composable
fun LatestCategoryRow(
    navController: NavController,
    items: CategoryLatestItems,
    onClick: (Item) -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {

        // The type is lower-cased with Locale.ROOT, so the match does not depend on the device
        // language. For example, "TvShows" becomes "tvshows" and selects latest_tv_shows. A null
        // or unknown type falls to the else branch, which formats the generic latest string with
        // categoryName.
        Text(
            text = when(items.categoryType?.lowercase(Locale.ROOT)) {
                "music" ->
                    stringResource(R.string.latest_music)
                "movies" ->
                    stringResource(R.string.latest_movie)
                "playlists" ->
                    stringResource(R.string.latest_playlists)
                "boxsets" ->
                    stringResource(R.string.latest_box_sets)
                "musicvideos" ->
                    stringResource(R.string.latest_music_videos)
                "tvshows" ->
                    stringResource(R.string.latest_tv_shows)
                else ->
                    stringResource(R.string.latest, items.categoryName)
            },
            modifier = Modifier.padding(
                16.dp,
                0.dp,
                0.dp,
                8.dp
            ),
            style = MaterialTheme.typography.titleMedium
        )

        // Only horizontal padding is used here, because the header above already adds 8 dp of
        // bottom padding.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            // The onClick parameter becomes the cards' long-press action; taps always navigate to
            // the details route.
            items(items.items) { item ->

                AudioAwareItemCard(
                    item = item,
                    onLongClick = onClick,
                    onClick = { navController.navigate("movie_details/${it.id}/${it.type}") }
                )

            }

        }

    }

}

/**
 * A titled row of categories in which each card gets its own click handler built for that item and
 * the nav controller.
 */
@Composable
fun CategoriesSection(
    navController: NavController,
    categoriesState: ContentState,
) {

    when (categoriesState) {
        is NetworkSuccess -> {

            // A null items list passes the emptiness check, so the header shows above an empty
            // row.
            val items: Items? = categoriesState.value as Items?
            if (items?.items?.isEmpty() == true)
                return

            Text(
                text = stringResource(R.string.categories),
                modifier = Modifier.padding(
                    16.dp,
                    14.dp,
                    0.dp,
                    0.dp
                )
            )

            LazyRow(
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {

                items(items?.items.orEmpty()) {

                    // A new ItemClickHandler is built for each item on every composition of the
                    // row.
                    CategoryItemCard(
                        it,
                        Modifier,
                        ItemClickHandler(navController, it, 8)
                    )

                }

            }

        }

        is ErrorState -> {}

        is LoadingState -> {}

        else -> {}
    }
}

/**
 * A 250 dp category card clicked through the Card onClick overload, so it has only a tap action
 * and shows no progress bar.
 */
@Composable
fun CategoryItemCard(
    categoryItem: Item,
    modifier: Modifier = Modifier,
    onClick: (Item) -> Unit
) {

    Card(
        modifier = modifier
            .width(250.dp)
            .padding(8.dp),
        shape = RoundedCornerShape(8.dp),
        onClick = { onClick(categoryItem) }
    ) {
        ItemCardContent(categoryItem, null)
    }
}

/**
 * The home rows in one scrolling column, with the first failed section's message above them while
 * any section failed.
 */
@Composable
fun HomeContent(
    hasError: State<Any?>,
    firstError: State<Any?>,
    navController: NavHostController,
    recentItems: ContentState,
    nextUpItems: ContentState,
    onOpenItem: (Item) -> Unit,
    resumeItems: ContentState,
    libraryItems: ContentState
) {
    // The whole home body scrolls as one column, which lets PullToRefreshBox see the pull gesture
    // at the top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The check is against true, so false, null or any other value hides the error line.
        if (hasError.value == true) {
            // A missing first error, or one with no message, gives an empty string rather than
            // failing.
            Text(
                text = (firstError.value as ErrorState?)?.error?.asString().orEmpty(),
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier.padding(16.dp)
            )
        }

        // The order matches the navController-only screen: resume, next up, latest, then library
        // categories.
        ContinueWatchingSection(navController, resumeItems, onOpenItem)

        NextUpSection(navController, nextUpItems, onOpenItem)

        LatestSection(navController, latestState = recentItems, onItemPress = onOpenItem)

        CategoriesSection(navController, libraryItems)
    }
}

/**
 * A titled row of the items in [content] once they have loaded; a tap opens the item.
 */
@Composable
fun TitledSection(
    navController: NavHostController,
    title: String,
    content: ContentState
) {
    // Nothing is drawn, not even the title, until the content has loaded.
    if (content !is NetworkSuccess)
        return

    Column {
        Text(
            text = title,
            modifier = Modifier.padding(16.dp, 14.dp, 0.dp, 0.dp)
        )

        // HomeRowContent kind 0 is handed an empty press callback along with the nav controller.
        LazyRow(
            contentPadding = PaddingValues(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = HomeRowContent(content, {}, navController, 0)
        )
    }
}

/**
 * A full-width row card: the item's image beside its title and played-fraction bar. Click and
 * long-press both pass this card's item.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ItemListCard(
    item: Item,
    modifier: Modifier,
    onClick: (Item) -> Unit,
    onLongClick: (Item) -> Unit
) {

    // Click and long press are both attached to the whole card.
    Card(
        modifier = modifier
            .padding(8.dp)
            .fillMaxWidth()
            .combinedClickable(
                onLongClick = { onLongClick(item) },
                onClick = { onClick(item) }
            ),
        shape = RoundedCornerShape(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The request asks the server for a 640x360 image at quality 96, which is then cropped
            // into a 120 dp wide 16:9 box.
            AsyncImage(
                model = RequestHelpers.serverUrl("Items/${item.id}/Images/Primary?fillHeight=360&fillWidth=640&quality=96"),
                contentDescription = item.name,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .width(120.dp)
                    .aspectRatio(16f / 9f)
            )
            // The title can wrap to two lines here, unlike the one-line title in ItemCardContent.
            Column(modifier = Modifier.padding(8.dp)) {
                Text(text = item.name.orEmpty(), maxLines = 2, overflow = TextOverflow.Ellipsis)
                // The progress lambda is read when the bar draws. It uses the supplier with kind 1
                // and casts the result to Float.
                LinearProgressIndicator(
                    progress = { PlayedFractionSupplier(item, 1).invoke() as Float },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * A card's body: the item's primary image, its title, and the played-fraction bar when
 * [playedFraction] is given.
 */
@Composable
fun ItemCardContent(item: Item, playedFraction: (() -> Any?)?) {
    // The image fills the card width at 16:9, and Crop fills the box without letterboxing.
    AsyncImage(
        model = RequestHelpers.serverUrl("Items/${item.id}/Images/Primary?fillHeight=360&fillWidth=640&quality=96"),
        contentDescription = item.name,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
    )
    // Long titles are cut to one line with an ellipsis.
    Text(
        text = item.name.orEmpty(),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.padding(8.dp)
    )
    // Only ItemCard passes a supplier; the poster, audio-aware and category cards pass null and so
    // draw no bar.
    if (playedFraction != null) {
        LinearProgressIndicator(
            progress = { playedFraction() as Float },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
