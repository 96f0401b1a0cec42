package g0

/** A read-only Compose state, under its shrunk name. */
typealias E_2<T> = androidx.compose.runtime.State<T>
