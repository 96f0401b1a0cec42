package app.runtime

/** A Compose state that is read, under a readable name. */
typealias ReadState = androidx.compose.runtime.State<Any?>
