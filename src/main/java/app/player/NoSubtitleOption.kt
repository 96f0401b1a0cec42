package app.player

/** The "Disable" entry of the subtitle list. */
object NoSubtitleOption : TrackOption()
