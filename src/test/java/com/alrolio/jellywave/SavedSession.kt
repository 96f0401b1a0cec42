package com.alrolio.jellywave

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.settings.SettingsStore
import app.settings.dataStore
import kotlinx.coroutines.runBlocking
import stubs.server.MediaServer

/** Saves the demo user's session on [server] as the login does, so that the app's start opens at "main". */
fun saveDemoSession(server: MediaServer) = runBlocking {
    ApplicationProvider.getApplicationContext<App>().dataStore.edit {
        it[SettingsStore.addressKey] = server.baseUrl()
        it[SettingsStore.tokenKey] = server.login("demo", "demo")
        it[SettingsStore.myIdKey] = server.userId("demo")
    }
}
