package app.player2

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable with a null default, so any key may be absent.
 */
data class LyricsApiLine(
    @field:b_2("Start") val Start: Long? = null,
    @field:b_2("Text") val Text: String? = null,
    @field:b_2("Cues") private val Cues: List<Any>? = null,
)
