package app.ui.screens

import androidx.compose.runtime.State
import app.api.ApiConfig
import app.player2.MusicPlayerViewModel
import com.alrolio.jellywave.MainActivity

/** The route the activity's navigation host starts at. */
val MainActivity.currentRoute: State<String> get() = _startRoute

/** The activity's music player view model. */
val MainActivity.musicPlayerViewModel: Lazy<MusicPlayerViewModel> get() = lazyOf(viewModel)

/** The state's value. */
fun <T> State<T>.getValue(): T = value

/** The lazy value. */
fun <T> Lazy<T>.getValue(): T = value

/** The saved server address. */
val ApiConfig.serverUrl: String get() = baseUrl
