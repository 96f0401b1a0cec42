package composenav

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.util.UUID

/** Keeps a back-stack entry's saveable-state key in the entry's saved state. */
class ComposeNavigationViewModel(handle: SavedStateHandle) : ViewModel() {
    val id: UUID = handle.get<UUID>(IdKey) ?: UUID.randomUUID().also { handle.set(IdKey, it) }

    private companion object {
        const val IdKey = "SaveableStateHolder_BackStackEntryKey"
    }
}
