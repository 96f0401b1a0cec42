package app.servers

import app.api.ApiConfig
import app.settings.SettingsStore
import app.settings.dataStore
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Saves a chosen server's address as the app's server address and uses it for the following calls. */
class SaveServerCoroutine(
    private val address: String,
    private val viewModel: ServersViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutine: CoroutineScope) {
        viewModel.settingsStore.appContext.dataStore.edit { it[SettingsStore.addressKey] = address }
        ApiConfig.baseUrl = address
    }
}
