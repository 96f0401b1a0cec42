package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex

/** The semantics properties used here: [priority] is the traversal index. */
object SemanticsKeys {
    val priority = TraversalKey()

    /** Sets the traversal index of a node. */
    class TraversalKey {
        /** Sets it on [receiver] to [value]. */
        fun setValue(receiver: SemanticsPropertyReceiver, value: Float) {
            receiver.traversalIndex = value
        }
    }
}
