package app.state

import app.widget.compat.NetworkState

/** A screen section's request state whose data the section casts to what it shows. */
typealias ContentState = NetworkState<Any?>
