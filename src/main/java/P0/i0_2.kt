package P0

/** The stability flag that Compose-compiled classes carry: 0, stable. */
object i0_2 {
    @JvmField
    val a: Int = 0
}
