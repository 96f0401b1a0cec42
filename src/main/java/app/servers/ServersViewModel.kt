package app.servers

import app.dispatch.LambdaDispatcher
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.settings.JellyfinServer
import app.settings.ServerDiscoveryTask
import app.settings.SettingsStore
import d2.ServerDiscovery
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Server finder: searches the local network for servers and saves the one picked as the server address. */
@HiltViewModel
class ServersViewModel @Inject constructor(val settingsStore: SettingsStore) : ViewModel() {

    val servers: MutableState<ServersResult> = mutableStateOf(ServersEmpty)

    private val discovery = ServerDiscovery()

    /** Runs one discovery on IO, showing LoadingState, then the servers found (or ServersEmpty) or the error. */
    fun discoverServers(context: Context): Job {
        servers.value = LoadingState
        return viewModelScope.launch {
            servers.value = try {
                val found = withContext(Dispatchers.IO) { ServerDiscoveryTask(discovery).discover() }
                if (found.isEmpty()) ServersEmpty else ServersSuccess(found)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ServersError(e.message ?: e.toString())
            }
        }
    }

    /** Saves the server's address on IO and goes back to the previous screen. */
    fun selectServer(server: JellyfinServer, navController: NavController) {
        LambdaDispatcher(4, this, navController).invoke(server)
    }
}
