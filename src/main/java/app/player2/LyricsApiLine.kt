package app.player2

/**
 * Every field is nullable with a null default, so any key may be absent.
 */
data class LyricsApiLine(
    @field:H6.b_2("Start") val Start: Long? = null,
    @field:H6.b_2("Text") val Text: String? = null,
    @field:H6.b_2("Cues") private val Cues: List<Any>? = null,
)
