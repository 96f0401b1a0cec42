package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

/** View-model helpers. */
object ViewModels {
    /** The saved-state handle of the entry the extras describe. */
    fun createSavedStateHandle(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()

    /** The view model's coroutine scope. */
    fun viewModelScope(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}
