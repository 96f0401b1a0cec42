package com.alrolio.jellywave.di

import android.content.Context
import api.ItemsApi
import app.api.items.ItemsRepository
import app.settings.SettingsStore
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** What the app's classes are built from: the settings store, the HTTP client and the server API. */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun settingsStore(@ApplicationContext context: Context) = SettingsStore(context)

    @Provides
    @Singleton
    fun okHttpClient(): OkHttpClient = OkHttpClient.Builder().build()

    /** Every call passes its full URL, so the base URL here is never used. */
    @Provides
    @Singleton
    fun itemsApi(client: OkHttpClient): ItemsApi = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()
        .create(ItemsApi::class.java)

    @Provides
    @Singleton
    fun itemsRepository(api: ItemsApi) = ItemsRepository(api)
}
