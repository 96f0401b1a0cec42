package app.dispatch

/** A typeface still loading through [loader]; until it ends, the loader's current typeface is used. */
class E_2(val loader: g1.c_2) : G_2() {
    override val value: Any? get() = loader.current

    override fun a(): Boolean = false
}
