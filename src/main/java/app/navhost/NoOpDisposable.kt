package app.navhost

import androidx.compose.runtime.DisposableEffectResult

/** An effect end with nothing to undo. */
class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {}
}
