package app.player2

import com.google.gson.annotations.SerializedName

/** The server's lyrics answer: its lines, each with a start time in ticks when the lyrics are synced. */
data class LyricsApiResponse(
    @SerializedName("Lyrics") val cues: List<LyricsApiLine>? = null,
)
