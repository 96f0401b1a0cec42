package app.runtime

/** A Compose state that is written, under a readable name. */
typealias WritableState = androidx.compose.runtime.MutableState<Any?>
