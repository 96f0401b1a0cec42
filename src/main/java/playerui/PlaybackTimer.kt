package playerui

/** Counts the time a playback screen is shown. */
class PlaybackTimer(val host: Host) {
    var elapsedMs = 0L

    /** The screen the timer belongs to. */
    class Host(val screen: Any)
}

/** A playback screen; timeoutReached is raised after a long time without input. */
class PlaybackScreen {
    var timeoutReached = false
}
