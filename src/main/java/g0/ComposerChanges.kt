package g0

/**
 * The parts of a composer that a change-list swap touches: [M] records changes, [G] holds the pending edits,
 * [o] and [v] the current change and group.
 */
class ComposerChanges {
    val M = ChangeRecorder()
    var G: PendingEdits? = null
    var o: Any? = null
    var v: Any? = null
}

/** Where a composer records its changes: the change list [b], and [e] whether it reads slots as it records. */
class ChangeRecorder {
    var b: h0.ChangeList? = null
    var e: Boolean = true
}
