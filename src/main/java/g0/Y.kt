package g0

/** A mutable Compose state, under its shrunk name. */
typealias Y = androidx.compose.runtime.MutableState<Any?>
