package screens

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** A view model over its saved-state handle. */
class StateHandleViewModel(val handle: SavedStateHandle) : ViewModel()
