/*
 * Builds the item detail route: it reads the item id and type from the back-stack entry, asks
 * ItemDetailViewModel to load them, and redraws from that view model's observable states. The
 * screen keeps its own dialog, selection and pending-permission flags in remembered states and
 * hands them, with the view model's row states, to PlayerContentLambda for the top bar and to
 * DownloadScreenContent for the body. An ExoPlayer lives as long as the composition and is
 * prepared whenever the theme URL changes. Subtitle uploads run in a separate dialog whose form
 * state exists only while it is shown, and ItemInfoDialog lists an item's streams by kind.
 */
package app.itemdetail

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.items.compose.ItemMenuOption
import app.oblevik.NO_FILE_LABEL
import app.oblevik.UploadState
import app.oblevik.displayName
import app.player2.MusicPlayerViewModel
import app.widget.compat.NetworkState
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.subtitles.SubtitleRequest
import java.util.Locale

/** The item types a subtitle can be uploaded for. */
private val videoTypes = setOf("Movie", "Episode", "MusicVideo", "Video")

/** The subtitle languages offered: display name and the three-letter code the server takes. */
private val subtitleLanguages = listOf("en", "fr", "de", "es", "it", "pt", "nl", "ru", "ja", "zh", "ar")
    .map { Locale(it) }
    .map { it.displayLanguage to it.isO3Language }

/**
 * The content of the route movie_details/{itemId}/{type}: the item's details list (DownloadScreenContent) under a top
 * bar with the theme song button and the options menu (played, favourite, playlist, subtitle upload, download), and
 * the dialogs these open.
 */
@Composable
fun ItemDetailsScreen(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    // Without an item id the screen draws nothing; a missing type becomes an empty string, which
    // the loaded item's own type replaces once it is known.
    val itemId = backStackEntry.arguments?.getString("itemId") ?: return
    val routeType = backStackEntry.arguments?.getString("type") ?: ""
    val context = LocalContext.current
    val viewModel: ItemDetailViewModel = hiltViewModel()
    // Scoped to the hosting activity rather than to this back-stack entry, so this view model
    // outlives the route.
    val musicPlayerViewModel: MusicPlayerViewModel = hiltViewModel(context.findActivity())

    // Keyed on the id, so a new id restarts the effect; load returns at once for an id it already
    // loaded, so a rerun of the effect does not fetch again.
    LaunchedEffect(itemId) { viewModel.load(itemId, routeType) }

    val itemState = viewModel.itemState.value
    // Null while loading, on error, or before the first load, and every menu and dialog below
    // checks for that; the type below prefers the item's own type, so an empty route type is
    // replaced by, say, Episode once the item arrives.
    val item = (itemState as? NetworkState.Success<*>)?.data as Item?
    val type = item?.type ?: routeType

    // Screen-local state for the body and its dialogs: remember keeps these across recompositions
    // but not after the route leaves composition.
    val selectedItem = remember { mutableStateOf<Item?>(null) }
    // Holds the item waiting on the notification permission; downloadItem stores the item here
    // before it launches the request.
    val pendingDownload = remember { mutableStateOf<Any?>(null) }
    val pendingAlbum = remember { mutableStateOf<Any?>(null) }
    val downloads = remember { mutableStateOf<List<DownloadEntity>>(emptyList()) }
    val optionsShown = remember { mutableStateOf(false) }
    val playlistShown = remember { mutableStateOf(false) }
    val pickedId = remember { mutableStateOf("") }
    val pickedShown = remember { mutableStateOf(false) }
    val infoItem = remember { mutableStateOf<Item?>(null) }
    val confirmShown = remember { mutableStateOf(false) }
    val uploadShown = remember { mutableStateOf(false) }
    val streamsShown = remember { mutableStateOf(false) }

    // Each launcher asks for one runtime permission and passes the grant result to a
    // PermissionResultHandler built with its own pending state and a different kind number.
    val downloadLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        PermissionResultHandler(pendingDownload, context, 1)(it)
    }
    val albumLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        PermissionResultHandler(pendingAlbum, context, 0)(it)
    }

    // The theme song plays on demand and stops with the screen.
    val player = remember { ExoPlayer.Builder(context).build() }
    val themePlaying = remember { mutableStateOf(false) }
    // Releasing on dispose frees the player when the screen leaves composition; without it the
    // player's resources would stay held.
    DisposableEffect(player) { onDispose { player.release() } }
    // Keyed on the URL value, so this runs again when load finds a theme song; it only prepares
    // the player, and playWhenReady keeps its default, so nothing sounds from here.
    LaunchedEffect(viewModel.themeUrl.value) {
        val url = viewModel.themeUrl.value
        // A null or empty URL is skipped, including the null that load writes when a new id
        // starts.
        if (!url.isNullOrEmpty()) {
            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()
        }
    }

    // Rebuilt on each recomposition, so the labels follow the item's userData: after setFavorite
    // updates itemState, the favourite entry flips from Add to Remove.
    val menuOptions = if (item == null) emptyArray() else buildList {
        val played = item.userData?.played == true
        // The handler kind is 1 when the item is already played (the entry then reads Mark as
        // unplayed) and 0 otherwise.
        add(ItemMenuOption(if (played) "Mark as unplayed" else "Mark as played") { ItemActionHandler(viewModel, if (played) 1 else 0)(item) })
        val favorite = item.userData?.isFavorite == true
        // Passes the negation of the current flag, so each press toggles it.
        add(ItemMenuOption(if (favorite) "Remove from favourites" else "Add to favourites") { viewModel.setFavorite(item.id, !favorite) })
        add(ItemMenuOption("Add to playlist") { playlistShown.value = true })
        // Checks type, not item.type, so a null item type falls back to the route type; an Episode
        // gets this entry, a Series does not.
        if (type in videoTypes) add(ItemMenuOption("Upload subtitle") { uploadShown.value = true })
        // Media info is listed only when the item has at least one stream.
        if (!item.mediaStreams.isNullOrEmpty()) add(ItemMenuOption("Media info") { streamsShown.value = true })
        // Only Movie, Episode and Audio get Download, so a MusicVideo can take a subtitle but has
        // no download entry.
        if (type == "Movie" || type == "Episode" || type == "Audio") {
            add(ItemMenuOption("Download") { downloadItem(context, downloadLauncher, pendingDownload, item) })
        }
    }.toTypedArray()

    @Suppress("UNCHECKED_CAST")
    Scaffold(
        topBar = {
            // The top bar is drawn through the first-commit content lambda (kind 0): back, theme song, options.
            PlayerContentLambda(
                navController,
                item,
                "Theme song",
                menuOptions,
                viewModel.themeUrl.value,
                player,
                viewModel,
                context,
                downloadLauncher,
                optionsShown,
                themePlaying,
                selectedItem,
                pendingDownload,
                uploadShown,
            ).invoke(currentComposer, 0)
        },
        // The body (the details list, the item sheet, the playlist and media info dialogs) is the first-commit
        // DownloadScreenContent, called here since the compiled class lacks the plain Function3 bridge that a content
        // lambda needs.
    ) { padding ->
        DownloadScreenContent(
            itemState,
            context,
            navController,
            type,
            viewModel.seasonEpisodesState.value,
            item,
            viewModel,
            item?.people.orEmpty().filter { it.type == "Director" }.mapNotNullTo(ArrayList()) { it.name },
            item?.people.orEmpty().filter { it.type == "Writer" }.mapNotNullTo(ArrayList()) { it.name },
            viewModel.boxSetState.value,
            viewModel.seasonsState.value,
            viewModel.nextUpState.value,
            itemId,
            viewModel.personMoviesState.value,
            viewModel.personSeriesState.value,
            viewModel.personEpisodesState.value,
            viewModel.personMusicVideosState.value,
            viewModel.similarState.value,
            viewModel.tracksState.value,
            albumLauncher,
            musicPlayerViewModel,
            downloads,
            downloadLauncher,
            downloadLauncher,
            viewModel.loading.value,
            selectedItem,
            pendingAlbum,
            pendingDownload as MutableState<List<DownloadEntity>>,
            confirmShown,
            playlistShown,
            pickedId,
            pickedShown,
            streamsShown,
            infoItem,
        )(padding)
    }

    // Drawn only while an item is loaded; closing the dialog clears uploadShown, which removes the
    // dialog and drops its remembered form state.
    if (uploadShown.value && item != null) {
        SubtitleUploadDialog(item, viewModel, context) { uploadShown.value = false }
    }
}

/** The stream kinds whose fields StreamSettingsLambda draws: video (0), audio (1), subtitle (2). */
private val streamKinds = mapOf("Video" to 0, "Audio" to 1, "Subtitle" to 2)

/** The fields of each video, audio and subtitle stream of [item], in a dialog; [onDismiss]'s result is not used. */
@Composable
fun ItemInfoDialog(item: Item, onDismiss: () -> Any?) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = { TextButton(onClick = { onDismiss() }) { Text("Close") } },
        title = { Text("Media info") },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // The index passed is the stream's position in the full list, so skipped streams
                // leave gaps: streams Video, Data, Audio give rows 0 and 2. A stream whose type is
                // not Video, Audio or Subtitle has no kind and is left out.
                item.mediaStreams.orEmpty().forEachIndexed { index, stream ->
                    val kind = streamKinds[stream.type] ?: return@forEachIndexed
                    StreamSettingsLambda(stream, index, 0, kind).invoke(currentComposer, 0)
                }
            }
        }
    )
}

/** The subtitle upload form (ObleVikScreen) for the video [item], in a dialog. */
@Composable
private fun SubtitleUploadDialog(item: Item, viewModel: ItemDetailViewModel, context: Context, onDismiss: () -> Unit) {
    // Form state is remembered inside the dialog, so each opening starts with no language, no
    // file, both flags false and the state Idle.
    val scope = rememberCoroutineScope()
    val uploadState = remember { mutableStateOf<UploadState>(UploadState.Idle) }
    val selectedLanguage = remember { mutableStateOf("") }
    val isHearingImpaired = remember { mutableStateOf(false) }
    val isForced = remember { mutableStateOf(false) }
    val selectedFile = remember { mutableStateOf<Uri?>(null) }
    val fileLabel = remember { mutableStateOf(NO_FILE_LABEL) }
    val showLanguageMenu = remember { mutableStateOf(false) }
    // A cancelled pick gives null and keeps the previous file and label; a file whose name can't
    // be read shows NO_FILE_LABEL.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            selectedFile.value = uri
            fileLabel.value = displayName(context, uri) ?: NO_FILE_LABEL
        }
    }
    // Keyed on the item id, so the upload job is rebuilt only when the item changes.
    val upload = remember(item.id) { UploadSubtitleCoroutine(item.id, viewModel) }
    // Turns the upload result into Result<String?>: a success becomes null, and a failure keeps
    // its exception.
    val uploader: suspend (SubtitleRequest) -> Result<String?> = { request -> upload(request).map { null } }
    // Back or an outside tap is ignored while the state is Uploading, so a running upload keeps
    // its dialog; in every other state it closes.
    Dialog(onDismissRequest = { if (uploadState.value !is UploadState.Uploading) onDismiss() }) {
        // The form is drawn in its card through the first-commit content lambda (kind 1).
        PlayerContentLambda(
            launcher,
            onDismiss,
            uploadState,
            selectedLanguage,
            isHearingImpaired,
            isForced,
            selectedFile,
            fileLabel,
            showLanguageMenu,
            subtitleLanguages,
            scope,
            context,
            @Suppress("UNCHECKED_CAST") (uploader as Function2<Any?, Any?, Any?>),
            {},
        ).invoke(currentComposer, 0)
    }
}

/** The activity behind [this] context, the owner of the app-wide view models. */
private fun Context.findActivity(): ComponentActivity {
    // Unwraps ContextWrapper layers until a ComponentActivity is reached; each step casts to
    // ContextWrapper, so the chain has to end in a ComponentActivity.
    var context = this
    while (context !is ComponentActivity) context = (context as ContextWrapper).baseContext
    return context
}
