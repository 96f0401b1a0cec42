package app.saveable

import androidx.compose.runtime.DisposableEffectResult

/** Ends a view callback when its effect leaves the composition; [kind] 7 is the only one. */
class TaggedDisposable(val kind: Int, val callback: app.material.ViewCallback) : DisposableEffectResult {
    override fun dispose() {
        callback.dispose()
    }
}
