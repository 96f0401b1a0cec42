package app.registry

/** A registry of saveable state, under a readable name. */
typealias ParentRegistry = androidx.compose.runtime.saveable.SaveableStateRegistry
