package u

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The interactions [a] going on at a component, and whether any is ([b]); a piece of content drawn in the composer by a(changed, composer). */
open class ComponentInteractions {
    val a = Interactions()
    val b: MutableState<Boolean> = mutableStateOf(false)

    /** Draws the content; a plain holder has none. */
    open fun a(changed: Int, composer: Composer) {}
}

/** A list of running interactions. */
class Interactions {
    val items = ArrayList<Interaction>()

    /** Adds [interaction]. */
    fun b(interaction: Interaction) {
        items.add(interaction)
    }
}
