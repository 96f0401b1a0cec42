package app.push

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The latest user-data change pushed by the server (played state, favourites, positions of a user's
 * items), for screens to collect; null until the first one arrives.
 */
object UserDataChanges {
    val latest = MutableStateFlow<UserDataChangeInfo?>(null)
}
