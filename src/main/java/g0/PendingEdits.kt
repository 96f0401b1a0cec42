package g0

/** The edits waiting to be applied to a composition. */
class PendingEdits {
    val edits = ArrayList<Any?>()
}
