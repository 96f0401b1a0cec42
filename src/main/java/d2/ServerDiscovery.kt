package d2

import app.settings.JellyfinServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.URI

/** Reads the servers' replies to the discovery broadcast. */
class ServerDiscovery(val gson: Gson = Gson()) {

    companion object {
        /**
         * Turns one reply {Name, Id, Address} into a server reached at [senderIp], keeping the scheme and port of the
         * reply's Address (http and 8096 when it has none); null when the reply is not such an object.
         */
        fun parseServer(repository: ServerDiscovery, json: String, senderIp: String?): JellyfinServer? = try {
            val reply = repository.gson.fromJson(json, JsonObject::class.java)
            val id = reply.get("Id")?.asString
            val name = reply.get("Name")?.asString
            if (id == null || name == null || senderIp == null) {
                null
            } else {
                val address = reply.get("Address")?.asString?.let { URI(it) }
                val scheme = address?.scheme ?: "http"
                val port = address?.port?.takeIf { it != -1 } ?: 8096
                val host = if (senderIp.contains(':')) "[$senderIp]" else senderIp
                JellyfinServer(name, "$scheme://$host:$port", id)
            }
        } catch (e: Exception) {
            null
        }
    }
}
