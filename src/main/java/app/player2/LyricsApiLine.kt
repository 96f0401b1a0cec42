/*
 * Holds one lyric line as Gson maps it from the Start, Text and Cues keys.
 */
package app.player2

import com.google.gson.annotations.SerializedName

data class LyricsApiLine(
    @field:SerializedName("Start") val Start: Long? = null,
    @field:SerializedName("Text") val Text: String? = null,
    @field:SerializedName("Cues") private val Cues: List<Any>? = null,
)
