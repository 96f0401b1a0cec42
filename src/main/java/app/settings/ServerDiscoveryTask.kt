package app.settings

import android.util.Log
import d2.ServerDiscovery
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException

/**
 * Broadcasts to 255.255.255.255:7359 unless the system properties app.discovery.host and
 * app.discovery.port name another target (runs and tests point them at this machine).
 */
class ServerDiscoveryTask(private val repository: ServerDiscovery) {

	suspend fun discover(): ArrayList<JellyfinServer> {
		var socket: DatagramSocket? = null
		val serversFound = ArrayList<JellyfinServer>()
		try {
			socket = DatagramSocket().apply {
				broadcast = true
				soTimeout = 5000 // Timeout after 5 seconds of waiting for responses
			}

			// Discovery message sent to Jellyfin servers
			val message = "who is JellyfinServer?".toByteArray()
			// Typically Jellyfin servers listen on UDP broadcast port 7359
			val packet =
				DatagramPacket(message, message.size, InetAddress.getByName(System.getProperty("app.discovery.host", "255.255.255.255")), Integer.getInteger("app.discovery.port", 7359))

			Log.d("JellyfinDiscovery", "Sending discovery broadcast...")
			socket.send(packet)

			val startTime = System.currentTimeMillis()
			val discoveryTimeout = 5000L // 5 seconds total discovery window
			// Replies longer than 1024 bytes are cut off, so parsing may fail.
			val buffer = ByteArray(1024)

			// The window is only checked between receives, and each receive can block 5 seconds,
			// so a run may last close to 10 seconds.
			while (System.currentTimeMillis() - startTime < discoveryTimeout) {
				try {
					// The buffer is reused; the String below copies the bytes before the next
					// receive overwrites them.
					val responsePacket = DatagramPacket(buffer, buffer.size)
					socket.receive(responsePacket) // Will throw SocketTimeoutException after 5s of no response

					val jsonResponse =
						String(
							responsePacket.data, 0, responsePacket.length
						)
					Log.d(
						"JellyfinDiscovery",
						"Received response: $jsonResponse from ${responsePacket.address}"
					)
					// The sender's IP, not anything in the reply body, is passed as the address.
					val serverAddress = responsePacket.address.hostAddress

					// Parse the response
					ServerDiscovery.parseServer(repository, jsonResponse, serverAddress)?.let { server ->
						// Prevent duplicates (only add if Id not already in the list)
						if (serversFound.none { it.id == server.id }) {
							serversFound.add(server)
							Log.d(
								"JellyfinDiscovery",
								"Found server: ${server.name} at ${server.address}"
							)
						}
					}

				} catch (e: SocketTimeoutException) {
					// No packet received by this time -> likely no more servers responding
					break
				}
			}
		} catch (e: Exception) {
			Log.e("JellyfinDiscovery", "Error during discovery", e)
		} finally {
			// Closes the socket even after an error, so the port is released.
			socket?.close()
		}
		Log.d(
			"JellyfinDiscovery", "Discovery complete. Found ${serversFound.size} server(s)"
		)
		return serversFound
	}
}
