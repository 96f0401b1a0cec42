package u7

import app.profile.ProfileViewModel
import app.widget.compat.NetworkState

/** The data of a successful request. */
val NetworkState.Success<*>.a: Any? get() = data

/** The message of a failed request. */
val NetworkState.Error.a: app.state.UiText? get() = error

/** The text as the screen shows it, resolved in the composer (empty when there is none). */
fun app.state.UiText?.b(composer: androidx.compose.runtime.Composer): String {
    var text = ""
    g0.Composables.run(composer) { text = this?.asString() ?: "" }
    return text
}
