package U

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** The text input node [a] that requests input, once attached. */
class e_2 {
    var a: TextInputOwner? = null
}

/** A text field's input node: its field state [p] and selection manager [q]. */
class TextInputOwner(val p: Any?, val q: Any?) : Modifier.Node(), CompositionLocalConsumerModifierNode
