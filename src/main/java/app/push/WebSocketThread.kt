package app.push

import B2.h_2
import B9.A_2
import B9.B_2
import B9.C_2
import B9.z_2
import G6.o_2
import G6.q_2
import G6.s_2
import R3.F_2
import android.os.Looper
import android.util.Log
import com.alrolio.jellywave.App
import config.ApiConfig
import listener.SocketListener
import network.HttpClients
import java.net.ProtocolException
import java.security.InvalidKeyException
import java.util.Collections
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class WebSocketThread(val client:SocketListener) : Thread() {

    val logTag = "mosixSocket"
    var state = ConnectionState.INITIAL
    /**
     * One scheduler thread, so connect() calls never overlap each other.
     */
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    fun onFailure(e: Exception?) {
        Log.d(logTag, "onFailure thread: $e")
        when(e){
            is InvalidKeyException -> {
                App.apiKey = ""
                state = ConnectionState.INITIAL
            }
            else -> {
                state = ConnectionState.ERROR
            }
        }
    }

    fun handleMessage(message: PushModel) {
        // Every message, keep-alives included, marks the connection OK before any filtering.
        state = ConnectionState.OK
        if (message.messageType == MessageType.ForceKeepAlive )return
        when (message.messageType) {
            MessageType.UserDataChangeInfo -> {

                val gsonBuilder = o_2()
                gsonBuilder.b(PushGsonConfig())
                val converter = gsonBuilder.a()
                val data = message.data

                // Convert the raw payload to a JSON tree before mapping it to UserData2
                val element: q_2 = if (data == null) s_2.a else {
                    val clazz = data::class.java
                    val writer = J6.q_2()
                    converter.j(data, clazz, writer)
                    val stack = writer.o
                    // After one value is written, no array or object may still be open in the
                    // writer.
                    if (!stack.isEmpty()) {
                        throw IllegalStateException("Expected one JSON element but was $stack")
                    }
                    writer.q
                }
                val userData: UserData2 = converter.b(element, N6.a_2.get(UserData2::class.java))

            }
            else -> {}
        }

    }
    fun connect() {
        // "http" becomes "ws", and "https" becomes "wss", because "https" begins with "http".
        val url = ApiConfig.baseUrl.replace("http", "ws") + "/socket?api_key=${App.apiKey}&deviceId=android"
        val builder = HttpClients.createBuilder()
        val unit = TimeUnit.MINUTES
        // Read timeout of five minutes, validated like any client builder duration
        val toMillis = unit.toMillis(5L)
        // 5 minutes is 300000 ms, which fits an Int and is nonzero. These checks only trip if the
        // amount or unit changes.
        if (toMillis > 2147483647L) {
            throw IllegalArgumentException("timeout too large")
        }
        if (toMillis == 0L) {
            throw IllegalArgumentException("timeout too small")
        }
        builder.x = toMillis.toInt()
        val client = A_2(builder)
        val requestBuilder = C_2(0)
        requestBuilder.M(url)
        val request = h_2(requestBuilder)
        val wsListener = F_2(17, false)
        wsListener.b = this
        val webSocket = R9.d_2(client.B, request, wsListener, Random(), 0, client.z, client.y)
        // The handshake sets this header itself, so a request that already carries it fails the
        // socket instead.
        if ((request.d as B9.s_2).c("Sec-WebSocket-Extensions") != null) {
            R9.d_2.c(webSocket, ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null, 6)
            return
        }

        // Copy of the client used for the upgrade call, limited to the WebSocket protocols
        val socketClientBuilder = z_2()
        socketClientBuilder.a = client.a
        socketClientBuilder.b = client.C
        socketClientBuilder.c.addAll(client.b)
        socketClientBuilder.d.addAll(client.c)
        socketClientBuilder.f = client.e
        socketClientBuilder.g = client.f
        socketClientBuilder.h = client.g
        socketClientBuilder.i = client.h
        socketClientBuilder.j = client.i
        socketClientBuilder.k = client.j
        socketClientBuilder.l = client.k
        socketClientBuilder.m = client.l
        socketClientBuilder.n = client.m
        socketClientBuilder.o = client.n
        socketClientBuilder.p = client.o
        socketClientBuilder.q = client.p
        socketClientBuilder.r = client.q
        socketClientBuilder.s = client.r
        socketClientBuilder.t = client.s
        socketClientBuilder.u = client.t
        socketClientBuilder.v = client.u
        socketClientBuilder.w = client.v
        socketClientBuilder.x = client.w
        socketClientBuilder.y = client.x
        socketClientBuilder.z = client.y
        socketClientBuilder.A = client.z
        socketClientBuilder.B = client.A
        socketClientBuilder.C = client.B
        socketClientBuilder.e = B2.g_2(22)
        // The upgrade client keeps only h2_prior_knowledge on its own, or a list with http/1.1.
        // http/1.0 and null are rejected, and SPDY_3 is dropped.
        val protocols = R9.d_2.w.toMutableList()
        val priorKnowledge = B_2.H2_PRIOR_KNOWLEDGE
        if (!protocols.contains(priorKnowledge) && !protocols.contains(B_2.HTTP_1_1)) {
            throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $protocols")
        }
        if (protocols.contains(priorKnowledge) && protocols.size > 1) {
            throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: $protocols")
        }
        if (protocols.contains(B_2.HTTP_1_0)) {
            throw IllegalArgumentException("protocols must not contain http/1.0: $protocols")
        }
        if ((protocols as List<Any?>).contains(null)) {
            throw IllegalArgumentException("protocols must not contain null")
        }
        protocols.remove(B_2.SPDY_3)
        if (protocols != socketClientBuilder.s) {
            socketClientBuilder.B = null
        }
        socketClientBuilder.s = Collections.unmodifiableList(protocols)
        val socketClient = A_2(socketClientBuilder)

        // Upgrade request headers for the WebSocket handshake
        val upgradeBuilder = request.y()
        upgradeBuilder.E("Upgrade", "websocket")
        upgradeBuilder.E("Connection", "Upgrade")
        upgradeBuilder.E("Sec-WebSocket-Key", webSocket.g)
        // RFC 6455 fixes the protocol version at 13.
        upgradeBuilder.E("Sec-WebSocket-Version", "13")
        upgradeBuilder.E("Sec-WebSocket-Extensions", "permessage-deflate")
        val upgradeRequest = h_2(upgradeBuilder)
        val call = F9.m_2(socketClient, upgradeRequest, true)
        webSocket.h = call
        call.d(t5.e_2(18, webSocket, upgradeRequest))
    }

    override fun run() {
        super.run()
        Looper.prepare()
        // connect() runs immediately, then 5 s after each previous run returns, whatever the
        // current state. It runs on the executor thread, not this one.
        executor.scheduleWithFixedDelay(
            Runnable{connect()},0,5, TimeUnit.SECONDS
        )
        // Blocks here, keeping this thread alive with its prepared Looper.
        Looper.loop()
    }
}
