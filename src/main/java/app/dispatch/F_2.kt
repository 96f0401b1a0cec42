package app.dispatch

/** A typeface resolved at once: [value], cacheable when [cacheable]. */
class F_2(override val value: Any?, val cacheable: Boolean) : G_2() {
    override fun a(): Boolean = cacheable
}
