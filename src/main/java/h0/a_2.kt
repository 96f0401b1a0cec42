package h0

/** A list of recorded composition changes. */
class a_2 {
    val changes = ArrayList<Any?>()
}
