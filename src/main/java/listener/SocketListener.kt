package listener

import app.push.PushGsonConfig
import app.push.PushModel
import app.push.WebSocketThread
import com.google.gson.GsonBuilder
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.security.InvalidKeyException

/**
 * The push socket's listener: an open socket or each text message (read into PushModel) goes to the
 * thread, and so does a failure or a close by the server; a handshake refused with 401 is reported as an InvalidKeyException.
 */
class SocketListener : WebSocketListener() {
    var thread: WebSocketThread? = null
    private val gson = GsonBuilder().setFieldNamingStrategy(PushGsonConfig()).create()

    override fun onOpen(webSocket: WebSocket, response: Response) {
        thread?.state = app.push.ConnectionState.OK
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        thread?.handleMessage(gson.fromJson(text, PushModel::class.java))
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        thread?.onFailure(null)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        thread?.onFailure(if (response?.code == 401) InvalidKeyException(response.message) else t as? Exception ?: Exception(t))
    }
}
