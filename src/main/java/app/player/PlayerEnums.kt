package app.player

/** How the video fills the player view; the aspect-ratio button cycles through these in order. */
enum class AspectRatio { BEST_FIT, FIT_SCREEN, FILL, RATIO_16_9, RATIO_4_3 }

/** The side of a double-tap seek and of its label. */
enum class SeekDirection { FORWARD, REWIND }

/** What a vertical drag changes: the volume (right half) or the window brightness (left half). */
enum class TrackKind { AUDIO, BRIGHTNESS }
