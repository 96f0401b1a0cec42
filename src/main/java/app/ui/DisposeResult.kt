package app.ui

import android.view.View
import androidx.compose.runtime.DisposableEffectResult

/**
 * Undoes an effect when it leaves the composition: kind 0 releases the insets of a view, 1 drops a key of a
 * saveable holder, 3 completes the shown entries of a navigation host, 4 cancels a press still held.
 */
class DisposeResult(val kind: Int, val first: Any?, val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                val holder = first as InsetsHolder
                holder.accessCount--
                if (holder.accessCount == 0) {
                    holder.insetsListener.remove(second as View)
                }
            }
            1 -> (first as app.saveable.SaveableHolder).activeKeys.remove(second)
            3 -> (second as app.navhost.NavEntryState).complete((first as app.runtime.ReadState).value as? List<*> ?: emptyList<Any?>())
            else -> {
                val pressed = first as app.runtime.WritableState
                val press = pressed.value
                if (press != null) {
                    (second as app.interaction.PressTracker).cancel(press)
                    pressed.value = null
                }
            }
        }
    }
}
