package app.push

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.internal.bind.JsonTreeWriter
import com.google.gson.reflect.TypeToken
import android.os.Looper
import android.util.Log
import com.alrolio.jellywave.App
import app.api.ApiConfig
import listener.SocketListener
import network.HttpClients
import okhttp3.Request
import java.security.InvalidKeyException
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

                val gsonBuilder = GsonBuilder()
                gsonBuilder.setFieldNamingStrategy(PushGsonConfig())
                val converter = gsonBuilder.create()
                val data = message.data

                // Convert the raw payload to a JSON tree before mapping it to UserDataChangeInfo
                val element: JsonElement = if (data == null) JsonNull.INSTANCE else {
                    val clazz = data::class.java
                    val writer = JsonTreeWriter()
                    converter.toJson(data, clazz, writer)
                    // After one value is written, no array or object may still be open in the
                    // writer; get() throws IllegalStateException otherwise.
                    writer.get()
                }
                val userData: UserDataChangeInfo = converter.fromJson(element, TypeToken.get(UserDataChangeInfo::class.java))
                UserDataChanges.latest.value = userData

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
        if (toMillis > Int.MAX_VALUE) {
            throw IllegalArgumentException("timeout too large")
        }
        if (toMillis == 0L) {
            throw IllegalArgumentException("timeout too small")
        }
        builder.readTimeout(toMillis, TimeUnit.MILLISECONDS)
        val client = builder.build()
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        val request = requestBuilder.build()
        val wsListener = this.client
        wsListener.thread = this
        client.newWebSocket(request, wsListener)
    }

    override fun run() {
        super.run()
        Looper.prepare()
        // The check runs immediately, then 5 s after each previous run returns, on the executor
        // thread: from INITIAL it connects only with a token, from ERROR it always reconnects.
        executor.scheduleWithFixedDelay(
            Runnable{ if (state == ConnectionState.ERROR || (state == ConnectionState.INITIAL && App.apiKey.isNotEmpty())) connect() },0,5, TimeUnit.SECONDS
        )
        // Blocks here, keeping this thread alive with its prepared Looper.
        Looper.loop()
    }
}
