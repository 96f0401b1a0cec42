package app.options

/** The lock object of a registry built without an owner. */
object RegistryLock {
    val DEFAULT: Any = Any()
}
