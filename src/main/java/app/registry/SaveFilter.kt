package app.registry

/** Tells whether a value can be saved in a bundle. */
typealias SaveFilter = (Any) -> Boolean
