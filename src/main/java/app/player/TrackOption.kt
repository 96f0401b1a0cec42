/*
 * A sealed set of choices a track picker can offer, each able to produce its own label.
 */
package app.player

sealed class TrackOption {
    fun getDisplayName(): String {
        // With no else branch, a new subclass won't compile until it gets a label here; VlcTrack
        // falls back from override to matched title, language, VLC name, then "Track <id>".
        return when (this) {
            is NoSubtitleOption -> "Disable"
            is VlcTrack -> displayNameOverride
                ?: matchedSubtitle?.displayTitle
                ?: matchedSubtitle?.language
                ?: track.name
                ?: "Track ${track.id}"
            is ExternalSubtitleOption -> subtitle.displayTitle
                ?: subtitle.language
                ?: "External Subtitle"
            is OfflineSubtitleOption -> subtitle.displayTitle
                ?: subtitle.language
                ?: "Offline Subtitle"
        }
    }
}
