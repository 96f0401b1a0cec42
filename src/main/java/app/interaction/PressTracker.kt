package app.interaction

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

/** Reports presses of a component to its [source]. */
class PressTracker(val source: MutableInteractionSource) {
    /** Reports that [press] was cancelled. */
    fun cancel(press: Any) {
        source.tryEmit(PressInteraction.Cancel(press as PressInteraction.Press))
    }
}
