/*
 * Renders one page of a pager from state holders passed in at construction. Each holder's value is
 * read inside the call, so that page recomposes when its state changes. This lets the same
 * instance stay in place while the displayed text, lyrics and playback position update.
 */
package app.player2

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State

/**
 * Lambda for the lyrics pager info/lyrics panel.
 * Page 0 = track info, page 1 = lyrics section.
 */
class LyricsPagerLambda(
    val titleState: State<String>,
    val artistState: State<String>,
    val albumState: State<String>,
    val subtitleState: State<String>,
    val lyricsState: State<LyricsUiState>,
    val isPlayingState: State<Boolean>,
    val positionState: MutableLongState,
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // Any page other than 0 or 1 emits nothing.
        if (page == 0) {
            TrackInfo(
                title = titleState.value,
                artist = artistState.value,
                album = albumState.value,
                audioInfo = subtitleState.value,
            )
        } else if (page == 1) {
            LyricsSection(
                lyrics = lyricsState.value,
                isPlaying = isPlayingState.value,
                position = positionState.longValue,
            )
        }
    }
}
