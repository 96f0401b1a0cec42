package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

/** View-model helpers under their shrunk names. */
object S_2 {
    /** The saved-state handle of the entry the extras describe. */
    fun b(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()

    /** The view model's coroutine scope. */
    fun h(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}
