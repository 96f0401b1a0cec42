package app.player2

/** The music player's view model, under its shrunk name. */
typealias J_2 = MusicPlayerViewModel
