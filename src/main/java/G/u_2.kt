package G

import androidx.compose.runtime.DisposableEffectResult

/** Unregisters the launcher that [holder] keeps when its effect leaves the composition. */
class u_2(val kind: Int, val holder: e.LauncherHolder) : DisposableEffectResult {
    override fun dispose() {
        holder.a?.unregister()
    }
}
