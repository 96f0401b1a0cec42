package app.player2

/**
 * A single line of timestamped lyrics.
 */
data class LyricLine(
    val timeMs: Long,
    val text: String,
)
