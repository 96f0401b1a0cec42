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
