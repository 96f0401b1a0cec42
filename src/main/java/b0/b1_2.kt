package b0

/** Shared values under their shrunk names. */
object b1_2 {
    val a: Any = Unit
}
