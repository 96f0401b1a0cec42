package g0

/** The edits waiting to be applied to a composition. */
class F0_2 {
    val edits = ArrayList<Any?>()
}
