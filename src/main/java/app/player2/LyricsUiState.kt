package app.player2

/** The lyrics of the current track: its lines, and whether their times follow the playback. */
data class LyricsUiState(
    val lines: List<LyricLine>,
    val isSynced: Boolean,
)
