package app.options

/** The lock object of a registry built without an owner. */
object OptionDefaults {
    val DEFAULT: Any = Any()
}
