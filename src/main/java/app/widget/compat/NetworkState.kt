package app.widget.compat

import app.state.UiText

/** The state of one server request as the screens show it: not started, running, its data, or its error. */
sealed class NetworkState<out T> {
    data object Idle : NetworkState<Nothing>()
    data object Loading : NetworkState<Nothing>()
    data class Success<out T>(val data: T) : NetworkState<T>() {
        val value: T get() = data
    }
    data class Error(val error: UiText?) : NetworkState<Nothing>() {
        val message: UiText? get() = error
    }
}
