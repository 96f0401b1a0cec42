package app.player2

import androidx.compose.foundation.lazy.LazyListState

/** Scrolls the list so that the current track shows with up to two tracks above it. */
suspend fun scrollToTrack(startIndex: Int, listState: LazyListState) {
    if (startIndex < 0) return
    // Keeps two rows above the track: index 5 scrolls to item 3, and indices 0 and 1 both scroll
    // to 0.
    val start = (startIndex - 2).coerceAtLeast(0)
    listState.scrollToItem(start)
}
