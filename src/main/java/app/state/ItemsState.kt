package app.state

import app.widget.compat.NetworkState

/** A home section's request state; the section reads its data as the server's item page. */
typealias ItemsState = NetworkState<Any?>
