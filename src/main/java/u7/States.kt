package u7

import app.profile.ProfileViewModel
import app.widget.compat.NetworkState

/** A request's state. */
typealias f_2 = NetworkState<*>

/** A request that succeeded; a is its data. */
typealias e_2 = NetworkState.Success<*>

/** A request under way. */
typealias d_2 = NetworkState.Loading

/** The profile's view model, which holds the user's request state. */
typealias i_2 = ProfileViewModel

/** The data of a successful request. */
val NetworkState.Success<*>.a: Any? get() = data

/** The loading state itself. */
val NetworkState.Loading.a: NetworkState.Loading get() = this

/** A request that failed; a is its message. */
typealias b_2 = NetworkState.Error

/** A request not started yet. */
typealias c_2 = NetworkState.Idle

/** The message of a failed request. */
val NetworkState.Error.a: app.state.UiText? get() = error

/** The idle state itself. */
val NetworkState.Idle.a: NetworkState.Idle get() = this

/** The text as the screen shows it, resolved in the composer (empty when there is none). */
fun app.state.UiText?.b(composer: androidx.compose.runtime.Composer): String {
    var text = ""
    g0.Composables.run(composer) { text = this?.asString() ?: "" }
    return text
}
