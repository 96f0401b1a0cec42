/*
 * Provides three image routes for one item: an editor grid of its current images, a remote search
 * with filters, paging and apply-on-click, and a zoomable full-screen viewer. The screens link to
 * each other by string routes. The editor opens the viewer through fullScreenRoute and the search
 * through "remote_image_search", and the search pops itself once an applied download ends without
 * error. Each screen reads its own Hilt view model's state flow and recomposes on every emission.
 * JvmName makes the top-level functions compile into a class named ImageScreens.
 */
@file:JvmName("ImageScreens")

package app.images

import app.dispatch.LambdaDispatcher
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Upload
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.ImagesItem
import com.alrolio.jellywave.ui.image_picker.ImagePickerFullScreen
import com.google.android.gms.internal.measurement.RequestHelpers
import kotlinx.coroutines.flow.update
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

/** Image types the remote search can ask for. */
private val imageTypes = listOf("Primary", "Backdrop", "Logo", "Thumb", "Banner", "Art", "Disc", "Screenshot")

/** The full-screen viewer's route for one image. */
internal fun fullScreenRoute(itemId: String?, type: String?, imageUrl: String) =
    "image_full_screen?itemId=$itemId&type=$type&imageUrl=${Uri.encode(imageUrl)}"

/**
 * Route "edit_images/{itemId}/{type}": the item's images with their type and size, each opening full
 * screen, the remote search or the gallery picker (the list is reloaded after a pick).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditImagesScreen(navController: NavController, itemId: String, type: String) {
    val context = LocalContext.current
    val viewModel: EditImagesViewModel = hiltViewModel()
    val state by viewModel.uiState.collectAsState()
    // The launcher is registered during composition so it exists before any click launches it.
    // Every result, a cancelled one included, goes to the dispatcher with the view model and item
    // id.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        LambdaDispatcher(8, viewModel, itemId).invoke(result)
    }
    // Keyed on itemId: the load runs when the screen enters composition or the id changes, not on
    // recomposition, and a change cancels the earlier run.
    LaunchedEffect(itemId) { loadItemImages(viewModel, itemId) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.edit_images)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { navController.navigate("remote_image_search/$itemId/$type") }) {
                        Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.search_remote_images))
                    }
                }
            )
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            // Order matters: loading hides any error, and an error hides the empty-list text, so a
            // stale error is not shown while a reload runs.
            when {
                state.isLoading -> CircularProgressIndicator()
                // The branch above has already checked that error is non-null.
                state.error != null -> Text(state.error!!)
                state.images.isEmpty() -> Text(stringResource(R.string.no_images))
                else -> LazyVerticalGrid(columns = GridCells.Adaptive(160.dp), modifier = Modifier.fillMaxSize()) {
                    // Opening passes the image's own type and indexed address, while search
                    // ignores the image and uses the route's type.
                    items(state.images) { image ->
                        ImageDetailItem(
                            itemId, context, image,
                            { navController.navigate(fullScreenRoute(itemId, image.imageType, itemImageUrl(itemId, image))) },
                            { navController.navigate("remote_image_search/$itemId/$type") },
                            { picker.launch(Intent(context, ImagePickerFullScreen::class.java)) }
                        )
                    }
                }
            }
        }
    }
}

/** Address of one of the item's images. */
internal fun itemImageUrl(itemId: String, image: ImagesItem) =
    RequestHelpers.serverUrl("Items/$itemId/Images/${image.imageType}/${image.imageIndex}")

/**
 * One image of the editor: its thumbnail (click opens it full screen), its type, pixel size and file size,
 * and the search and pick actions.
 */
@Composable
fun ImageDetailItem(
    itemId: String,
    context: Context,
    image: ImagesItem,
    onOpen: () -> Unit,
    onSearch: () -> Unit,
    onPick: () -> Unit,
) {
    Column(Modifier.padding(8.dp)) {
        // Fit inside a square dark grey box shows the whole image, with grey bars where its aspect
        // differs from 1:1. The click target is the thumbnail only.
        AsyncImage(
            model = ImageRequest.Builder(context).data(itemImageUrl(itemId, image)).crossfade(true).build(),
            contentDescription = image.imageType,
            contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).background(Color.DarkGray).clickable(onClick = onOpen)
        )
        Text(text = image.imageType)
        // The file size is shown divided by 1024 and labelled KB.
        Text(text = "${image.width} × ${image.height} · ${image.size / 1024} KB")
        Row {
            // These two buttons repeat the toolbar search and the gallery picker launch for each
            // image.
            IconButton(onClick = onSearch) {
                Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.search_remote_images))
            }
            IconButton(onClick = onPick) {
                Icon(Icons.Filled.Upload, contentDescription = stringResource(R.string.upload_image))
            }
        }
    }
}

/**
 * Route "remote_image_search/{itemId}/{type}" ({type} is the item's type): the images the server's providers
 * offer, filtered by source and image type, with "load more" paging; clicking one applies it to the item.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemoteImageSearchScreen(navController: NavController, itemId: String, type: String) {
    val context = LocalContext.current
    val viewModel: RemoteImagesViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    // Records that a download has been seen to start, so the effect below goes back only after a
    // true-to-false change, not on the first composition where isDownloading is already false.
    val downloadStarted = remember { mutableStateOf(false) }
    // Source filter entries: "All" and every provider seen among the loaded images.
    val sources = remember { mutableStateListOf("All") }
    LaunchedEffect(state.images) {
        // For example, providers [A, B, A] with sources [All, A] give distinct [A, B], then the
        // filter leaves [B], and sources becomes [All, A, B].
        state.images.map { it.providerName }.distinct().filter { it !in sources }.forEach { sources.add(it) }
    }
    LaunchedEffect(itemId, type) { startRemoteImageSearch(itemId, type, viewModel) }
    // Back to the previous screen once an applied image has been downloaded without error.
    LaunchedEffect(state.isDownloading) {
        // Trace: false at start does nothing; true sets the flag; false with no error pops the
        // screen. False with an error stays on the screen, and the flag remains set, so a later
        // successful download still pops it.
        if (state.isDownloading) downloadStarted.value = true
        else if (downloadStarted.value && state.error == null) navController.popBackStack()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.search_remote_images)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Equal weights split the row evenly between the source menu and the image-type
                // menu.
                FilterMenu(1, state.selectedSource, sources, FilterSelectListener(viewModel, 0), Modifier.weight(1f))
                FilterMenu(0, state.selectedType, imageTypes, FilterSelectListener(viewModel, 1), Modifier.weight(1f))
            }
            Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // One update clears the loaded images and resets the page to 1 before
                // loadImages(false), so results for the new language setting start fresh instead
                // of being added after the old ones.
                Checkbox(
                    checked = state.includeAllLanguages,
                    onCheckedChange = { checked ->
                        viewModel.mutableState.update { it.copy(includeAllLanguages = checked, images = emptyList(), currentPage = 1) }
                        viewModel.loadImages(false)
                    }
                )
                Text(stringResource(R.string.include_all_languages))
            }
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // While images are present, a non-null error is not shown in this box; the text
                // only appears with an empty list.
                when {
                    state.isLoading -> CircularProgressIndicator()
                    state.images.isEmpty() -> Text(state.error ?: stringResource(R.string.no_images))
                    else -> LazyVerticalGrid(columns = GridCells.Adaptive(140.dp), modifier = Modifier.fillMaxSize()) {
                        items(state.images) { image ->
                            Column(Modifier.padding(8.dp).clickable(onClick = ImageClickAction(viewModel, image, itemId, state.selectedType))) {
                                AsyncImage(
                                    model = ImageRequest.Builder(context).data(image.url).crossfade(true).build(),
                                    contentDescription = image.type,
                                    contentScale = ContentScale.Fit,
                                    modifier = Modifier.fillMaxWidth().aspectRatio(1f).background(Color.DarkGray)
                                )
                                Text(text = image.providerName)
                                Text(text = "${image.width} × ${image.height}")
                            }
                        }
                        if (state.isLoadingMore) {
                            // maxLineSpan makes the spinner fill a full row below the last images
                            // instead of sitting in one cell.
                            item(span = { GridItemSpan(maxLineSpan) }) {
                                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                                    CircularProgressIndicator()
                                }
                            }
                        }
                        // Hidden while a page is loading, when there are no more pages, or before
                        // anything has loaded. The true argument asks for another page, unlike the
                        // false passed after the language reset.
                        if (!state.isLoadingMore && state.hasMorePages && state.images.isNotEmpty()) {
                            item(span = { GridItemSpan(maxLineSpan) }) {
                                TextButton(onClick = { viewModel.loadImages(true) }) {
                                    Text(stringResource(R.string.load_more))
                                }
                            }
                        }
                    }
                }
                // Drawn as the Box's last child, so this spinner is centred on top of the grid
                // during a download.
                if (state.isDownloading) CircularProgressIndicator()
            }
        }
    }
}

/** A dropdown button showing the current choice of one filter; variant 0 lists image types, 1 sources. */
@Composable
private fun FilterMenu(variant: Int, label: String, entries: List<String>, onSelect: (String) -> Unit, modifier: Modifier) {
    // Each FilterMenu call site keeps its own remembered flag, so the two menus open and close
    // independently.
    val expanded: MutableState<Boolean> = remember { mutableStateOf(false) }
    Box(modifier) {
        OutlinedButton(onClick = { expanded.value = true }, modifier = Modifier.fillMaxWidth()) {
            OutlinedButtonContent(variant, label)
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // The expanded state is handed down together with the entries and the selection
            // callback.
            DropdownMenuContent(variant, entries, onSelect, expanded)
        }
    }
}

/**
 * Route "image_full_screen?itemId=&type=&imageUrl=": one image on black, zoomable by pinch and double tap.
 * Without imageUrl the item's image of that type is shown.
 */
@Composable
fun ImageFullScreen(navController: NavController, itemId: String?, type: String?, imageUrl: String?) {
    val context = LocalContext.current
    // Without imageUrl the address is built from the item, and type defaults to Primary: type null
    // gives Items/<itemId>/Images/Primary.
    val url = imageUrl ?: RequestHelpers.serverUrl("Items/$itemId/Images/${type ?: "Primary"}")
    val zoomState = rememberZoomState()
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // onSuccess gives the zoom state the image's intrinsic size, which the zoomable modifier
        // uses for its zoom and pan bounds.
        AsyncImage(
            model = ImageRequest.Builder(context).data(url).build(),
            contentDescription = type,
            contentScale = ContentScale.Fit,
            onSuccess = { zoomState.setContentSize(it.painter.intrinsicSize) },
            modifier = Modifier.fillMaxSize().zoomable(zoomState)
        )
        // Placed after the image, so the button is drawn above it and takes touches in its area
        // before the zoomable image does; the white tint shows on the black background.
        IconButton(onClick = { navController.popBackStack() }, modifier = Modifier.padding(8.dp)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
        }
    }
}
