package network

import okhttp3.OkHttpClient

/** Builders of the HTTP clients that the app makes outside dependency injection. */
object HttpClients {
    fun createBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
}
