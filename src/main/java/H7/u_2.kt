package H7

/** The empty list (a). */
object u_2 {
    val a: List<Nothing> = emptyList()
}
