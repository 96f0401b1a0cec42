package C

import androidx.compose.runtime.DisposableEffectResult

/**
 * Undoes a registration when its effect ends: kind 7 ends an interaction of a u.ComponentInteractions, kind 8 removes a child node,
 * kind 10 an entry; kind 9 held a reference only.
 */
class UnregisterEffect(val kind: Int, val holder: Any, val value: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            7 -> {
                val interactions = holder as u.ComponentInteractions
                interactions.a.items.remove(value)
                interactions.b.value = interactions.a.items.isNotEmpty()
            }
            8 -> (holder as u.RegistryNode).children.remove(value)
            10 -> (holder as u.RegistryNode).entries.remove(value)
            else -> {}
        }
    }
}
