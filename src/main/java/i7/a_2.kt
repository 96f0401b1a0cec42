package i7

/** The playlist picker's dropdown box content (selection, expanded, playlists). */
typealias a_2 = app.itemdetail.PlaylistDropdownLambda
