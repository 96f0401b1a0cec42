package app.servers

import app.settings.JellyfinServer

/** The state of the server-finder screen. */
sealed class ServersResult

/** No search ran yet, or the last one found nothing. */
data object ServersEmpty : ServersResult()

/** A search is running. */
data object LoadingState : ServersResult()

/** The servers that answered the last search. */
data class ServersSuccess(val servers: List<JellyfinServer>) : ServersResult()

/** The last search failed. */
data class ServersError(val message: String) : ServersResult()
