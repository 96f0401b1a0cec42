package u

import androidx.compose.runtime.DisposableEffectResult

/** An effect end that has nothing to undo. */
class z0_2 : DisposableEffectResult {
    override fun dispose() {}
}
