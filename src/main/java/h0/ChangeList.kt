package h0

/** A list of recorded composition changes. */
class ChangeList {
    val changes = ArrayList<Any?>()
}
