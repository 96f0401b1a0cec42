package proxy

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.AndroidViewModel
import app.api.ApiConfig
import app.settings.SettingsStore
import app.settings.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * View model of the server address sheet: the saved address, and saving a new one. It takes only the application,
 * so the default view-model factory that the sheet's `viewModel()` uses can create it.
 */
class ItemsListBuilderState(application: Application) : AndroidViewModel(application) {

    private val settingsStore = SettingsStore(application)

    /** The saved server address; empty while none is saved. */
    val settings: Flow<String> = settingsStore.addressFlow.map { it ?: "" }

    /** Saves [url] as the server address and uses it for the following calls. */
    suspend fun saveSettings(url: String) {
        settingsStore.appContext.dataStore.edit { it[SettingsStore.addressKey] = url }
        ApiConfig.baseUrl = url
    }
}
