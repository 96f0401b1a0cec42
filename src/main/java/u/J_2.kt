package u

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The interactions [a] going on at a component, and whether any is ([b]). */
class J_2 {
    val a = Interactions()
    val b: MutableState<Boolean> = mutableStateOf(false)
}

/** A list of running interactions. */
class Interactions {
    val items = ArrayList<G_2>()

    /** Adds [interaction]. */
    fun b(interaction: G_2) {
        items.add(interaction)
    }
}
