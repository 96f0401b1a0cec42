package app.player2

/** The playback actions of the mini player's buttons. */
interface PlayerController {
    fun togglePlayPause()
    fun skipToNext()
    fun stop()
}
