/*
 * Holds a discovered server's name, address and id as a value.
 */
package app.settings

data class JellyfinServer(
	val name: String,
	val address: String,
	val id: String
)
