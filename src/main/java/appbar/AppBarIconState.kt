package appbar

import app.widget.compat.NetworkState

/** What the top bar's profile action shows: the user's request state. */
typealias AppBarIconState = NetworkState<*>
