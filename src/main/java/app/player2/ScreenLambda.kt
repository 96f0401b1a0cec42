/*
 * Builds either the mini player or the home feed from untyped constructor slots, casting each slot
 * at its point of use to whatever the chosen kind expects. A slot of the wrong type fails with
 * ClassCastException only when that branch composes, not at construction. In the player branch,
 * playback buttons call the PlayerController directly and the row click runs the supplied
 * callback. In the feed branch, one NavHostController is shared by all four sections, and three of
 * them share one item click callback.
 */
package app.player2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.components.ErrorMessage
import common.LoadingIndicator
import app.home.ArtistsSection
import app.home.PlaylistsSection
import app.home.RecentlyAddedSection
import app.home.RecentlyPlayedSection
import app.widget.compat.NetworkState.Error as ErrorInfo
import app.state.ItemsState
import coil.compose.AsyncImage
import com.alrolio.jellywave.data.models.items.Item

/**
 * Composable content shared by two call sites.
 * Kind 0 = mini player (progress bar, artwork, title/artist and playback buttons),
 * any other kind = scrollable pull-to-refresh content, which reads the same slots
 * as loading flag, error state, navigation controller, section states and item click callback.
 */
class ScreenLambda(
    val onClick: Any,
    val duration: Any,
    val position: Any,
    val controller: Any,
    val albumArtState: Any,
    val titleState: Any,
    val artistState: Any,
    val playbackState: Any,
    val kind: Int,
) {

    /**
     * The suppression covers the generic casts below; casts such as State<String> check only the
     * outer type at runtime, so a wrong type argument surfaces later, when the value is read.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // In this kind, duration and position must hold MutableLongState; both are
                    // read during composition, so the progress bar redraws as they change.
                    val durationState = duration as MutableLongState
                    // Progress is position over duration: 30000 ms of 120000 ms gives 0.25. A zero
                    // or negative duration gives 0 instead of dividing by zero, and a position
                    // past the duration is not clamped here.
                    val progress = if (durationState.longValue > 0L)
                        (position as MutableLongState).longValue.toFloat() / durationState.longValue else 0f
                    LinearProgressIndicator(
                        progress = { progress },
                        modifier = Modifier.fillMaxWidth().height(2.dp),
                        color = MaterialTheme.colorScheme.primary,
                        trackColor = MaterialTheme.colorScheme.surfaceVariant,
                    )

                    // The whole row is clickable through onClick, which in this kind must be a ()
                    // -> Unit; the icon buttons inside handle their own clicks.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                            .clickable(onClick = onClick as () -> Unit)
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Album art drawn over a placeholder icon
                        Box(
                            modifier = Modifier
                                .size(44.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(MaterialTheme.colorScheme.surfaceVariant),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The note icon is drawn first and shows through when no art URL is
                            // set or no image has been drawn yet, because AsyncImage is stacked on
                            // top of it in the Box.
                            Icon(
                                imageVector = com.bumptech.glide.StaticHelpers.musicNoteIcon(),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                            val albumArt = (albumArtState as State<String>).value
                            // An empty string means there is no artwork, so no image request is
                            // made.
                            if (albumArt.isNotEmpty()) {
                                AsyncImage(
                                    model = albumArt,
                                    contentDescription = "Album Art",
                                    modifier = Modifier.fillMaxSize(),
                                )
                            }
                        }

                        Spacer(modifier = Modifier.width(12.dp))

                        // weight(1f) gives the text column the leftover width, so the three
                        // buttons keep their size and long titles ellipsize to one line.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = (titleState as State<String>).value,
                                color = MaterialTheme.colorScheme.onSurface,
                                fontWeight = FontWeight.SemiBold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            Text(
                                text = (artistState as State<String>).value,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }

                        // controller must be a PlayerController here; the button lambdas capture
                        // it.
                        val playerController = controller as PlayerController
                        IconButton(
                            onClick = { playerController.togglePlayPause() },
                            modifier = Modifier.size(40.dp),
                        ) {
                            // playbackState true means playing, so the icon offers Pause; false
                            // shows PlayArrow.
                            Icon(
                                imageVector = if ((playbackState as State<Boolean>).value)
                                    Icons.Default.Pause else Icons.Default.PlayArrow,
                                contentDescription = null,
                            )
                        }
                        IconButton(
                            onClick = { playerController.skipToNext() },
                            modifier = Modifier.size(40.dp),
                        ) {
                            Icon(imageVector = Icons.Default.SkipNext, contentDescription = null)
                        }
                        IconButton(
                            onClick = { playerController.stop() },
                            modifier = Modifier.size(36.dp),
                        ) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    }
                }
            }
            else -> {
                // The feed scrolls as one Column, so every section is composed at once rather than
                // lazily.
                Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    // In this kind, onClick holds the loading flag as State<Boolean>; the
                    // indicator appears above the sections, which still render while loading.
                    if ((onClick as State<Boolean>).value) {
                        LoadingIndicator()
                    }
                    // duration holds the error state here; an error whose message is null shows no
                    // text.
                    val errorState = duration as State<ErrorInfo?>
                    if (errorState.value != null) {
                        val message = errorState.value?.message?.asString()
                        if (message != null) {
                            ErrorMessage(message)
                        }
                    }
                    // position holds the NavHostController passed to every section; controller
                    // holds the recently played ItemsState, which gets no item click callback.
                    val navController = position as NavHostController
                    RecentlyPlayedSection(controller as ItemsState, navController)
                    val onItemClick = titleState as (Item) -> Unit
                    // The remaining slots map in order: albumArtState to recently added,
                    // artistState to playlists and playbackState to artists, each sharing
                    // titleState's click callback.
                    RecentlyAddedSection(albumArtState as ItemsState, navController, onItemClick)
                    PlaylistsSection(artistState as ItemsState, navController, onItemClick)
                    ArtistsSection(playbackState as ItemsState, navController, onItemClick)
                }
            }
        }
    }
}
