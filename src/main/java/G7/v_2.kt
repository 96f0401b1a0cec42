package G7

/** The unit value (a). */
object v_2 {
    val a: Unit = Unit
}
